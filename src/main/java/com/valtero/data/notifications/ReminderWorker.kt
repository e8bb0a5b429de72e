/*
 * Background job that loads a reminder by the id in its input data, updates its stored entity and
 * then posts it through RemindMeNotificationManager with the trigger "WorkManager".
 */
package com.valtero.data.notifications

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.valtero.data.repository.ReminderRepository

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.firstOrNull

@HiltWorker
class ReminderWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val remindMeNotificationManager: RemindMeNotificationManager,
    private val reminderRepository: ReminderRepository
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // A missing key or a value that is not an Int becomes -1, which is then looked up like any
        // other id.
        val reminderId = inputData.keyValueMap["REMINDER_WORKER_DATA_KEY"] as? Int
            ?: -1

        val reminder = reminderRepository
            .getReminderFlowById(reminderId)
            .firstOrNull()

        // Returns success even when no reminder is found, so WorkManager does not retry the work.
        return if (reminder == null) {
            Result.success()
        } else {
            // The entity is updated before the notification is attempted, so the update happens
            // even if nothing is posted.
            reminderRepository.updateReminderEntity(reminder.id)
            remindMeNotificationManager.notifyReminder(
                reminder = reminder,
                trigger = "WorkManager"
            )

            Result.success()
        }
    }
}
