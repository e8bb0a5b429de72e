/*
 * Exposes a single-reminder entity flow as a Reminder flow: each collect runs the upstream through
 * a ReminderFlowByIdCollector that wraps the caller's collector.
 */
package com.valtero.data.repository

import com.valtero.data.local.db.entities.ReminderEntity
import com.valtero.data.model.Reminder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReminderFlowByIdFlow(private val upstream: Flow<ReminderEntity>) :
    Flow<Reminder> {
    override suspend fun collect(collector: FlowCollector<Reminder>) {
        upstream.collect(ReminderFlowByIdCollector(collector))
    }
}
