/*
 * Adapts a downstream collector: each ReminderEntity list it receives is mapped through
 * toReminderUi and forwarded as one Reminder list, in order.
 */
package com.valtero.data.repository

import com.valtero.data.local.db.entities.ReminderEntity
import com.valtero.data.model.Reminder
import com.valtero.domain.toReminderUi
import kotlinx.coroutines.flow.FlowCollector

class AllRemindersCollector(private val downstream: FlowCollector<List<Reminder>>) :
    FlowCollector<List<ReminderEntity>> {
    override suspend fun emit(value: List<ReminderEntity>) {
        downstream.emit(value.map { it.toReminderUi() })
    }

}
