/*
 * Turns the upstream entity-list flow into a Reminder-list flow: each collect runs the upstream
 * through an AllRemindersCollector that wraps the caller's collector.
 */
package com.valtero.data.repository

import com.valtero.data.local.db.entities.ReminderEntity
import com.valtero.data.model.Reminder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllRemindersFlow(private val upstream: Flow<List<ReminderEntity>>) :
    Flow<List<Reminder>> {
    override suspend fun collect(collector: FlowCollector<List<Reminder>>) {
        upstream.collect(AllRemindersCollector(collector))
    }

}
