/*
 * Forwards each ReminderEntity it receives to the downstream collector after converting it with
 * toReminderUi, one emission per upstream value.
 */
package com.valtero.data.repository

import com.valtero.data.local.db.entities.ReminderEntity
import com.valtero.data.model.Reminder
import com.valtero.domain.toReminderUi
import kotlinx.coroutines.flow.FlowCollector

class ReminderFlowByIdCollector(private val downstream: FlowCollector<Reminder>) :
    FlowCollector<ReminderEntity> {
    override suspend fun emit(value: ReminderEntity) {
        downstream.emit(value.toReminderUi())
    }

}
