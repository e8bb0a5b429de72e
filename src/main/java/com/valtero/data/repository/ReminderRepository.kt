package com.valtero.data.repository

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.valtero.R
import com.valtero.data.local.db.dao.ReminderDao
import com.valtero.data.local.db.entities.ReminderEntity
import com.valtero.data.model.Reminder
import com.valtero.data.notifications.RemindMeAlarmManager
import com.valtero.data.notifications.ReminderReceiver
import com.valtero.data.notifications.ReminderWorker
import com.valtero.domain.toReminderUi
import com.valtero.extensions.toOffsetDateTime
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ReminderRepository(
    val context: Context,
    val reminderDao: ReminderDao,
    val remindMeAlarmManager: RemindMeAlarmManager
) {
    val _onTransactionCompleteEvent = Channel<Unit>()
    val reminderMSF = MutableStateFlow<Reminder?>(null)

    val reminderSF = reminderMSF.asStateFlow()
    val onTransactionCompleteEvent = _onTransactionCompleteEvent.receiveAsFlow()

    // Default reminder days
    val days =(1..7).toList()

    fun getAllReminders(): Flow<List<Reminder>> = AllRemindersFlow(reminderDao.getAllRemindersFlow())

    // Emits null for a reminder that is gone, so a first value always comes.
    fun getReminderFlowById(id: Int): Flow<Reminder?> =
        reminderDao.getReminderFlowById(id).map { it?.toReminderUi() }

    fun setReminderMSF(reminder: Reminder) {
        reminderMSF.value = reminder
    }

    // Runs the reminder's worker once now, under the reminder's tag.
    fun scheduleReminderWorkOneTime(reminder: Reminder) {
        val workRequest = OneTimeWorkRequestBuilder<ReminderWorker>()
            .addTag(reminder.id.toString())
            .setInputData(workDataOf("REMINDER_WORKER_DATA_KEY" to reminder.id))
            .build()
        WorkManager.getInstance(context).enqueue(workRequest)
    }

    // The platform matches the PendingIntent by request code, action and component, as
    // RemindMeAlarmManager builds it.
    fun isExistAlarm(reminder: Reminder): Boolean = PendingIntent.getBroadcast(
        context,
        reminder.id,
        Intent(context, ReminderReceiver::class.java).apply { action = "ALARM_ACTION_NOTIFY" },
        PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
    ) != null

    /**
     * Seeds the five default reminders with fixed ids 1 to 5. Running it again changes nothing for
     * work still enqueued or rows already stored.
     */
    suspend fun addReminders() {
        // Define reminder for functional competence
        val nextDateFunctional = OffsetDateTime.now().plusDays(1).plusHours(4)
        val reminderFunctional = Reminder(
            id = 1,
            type = "REMINDER_TYPE_FUNCTIONAL",
            drawableResId = R.drawable.ic_diamond,
            daysOfWeek = days,
            dateTime = nextDateFunctional
        )
        // Period 1 day with a 4-hour flex window.
        addIntervalReminder(reminderFunctional, 1, 4)

        // Define reminder for 2nd level competence
        val nextDateL2 = OffsetDateTime.now().plusDays(2)
        val reminderL2 = Reminder(
            id = 2,
            type = "REMINDER_TYPE_LEVEL_EVERY_2_DAYS",
            drawableResId = R.drawable.ic_diamond,
            daysOfWeek = days,
            dateTime = nextDateL2
        )
        addIntervalReminder(reminderL2, 2, 2)


        // Define reminder for 3nd level competence
        val nextDateL3 = OffsetDateTime.now().plusDays(3)
        val reminderL3 = Reminder(
            id = 3,
            type = "REMINDER_TYPE_LEVEL_EVERY_3_DAYS",
            drawableResId = R.drawable.ic_diamond,
            daysOfWeek = days,
            dateTime = nextDateL3
        )
        addIntervalReminder(reminderL3, 3, 3)


        // Define reminder for 4th level competence
        val nextDateL7 = OffsetDateTime.now().plusDays(7)
        val reminderL7 = Reminder(
            id = 4,
            type = "REMINDER_TYPE_LEVEL_EVERY_7_DAYS",
            drawableResId = R.drawable.ic_diamond,
            daysOfWeek = days,
            dateTime = nextDateL7 // Schedule 7 days from now
        )
        addIntervalReminder(reminderL7, 7, 4)


        // Define reminder for 5th level competence
        val nextDateL14 = OffsetDateTime.now().plusDays(14)
        val reminderL14 = Reminder(
            id = 5,
            type = "REMINDER_TYPE_LEVEL_EVERY_14_DAYS",
            drawableResId = R.drawable.ic_diamond,
            daysOfWeek = days,
            dateTime = nextDateL14
        )
        addIntervalReminder(reminderL14, 14, 5)
    }

    /*
     * Adds an interval reminder to the reminderdao and workmanager isntances.
     */
    suspend fun addIntervalReminder(
        reminder: Reminder,
        interval: Long,
        flexInterval: Long
    ) {
        // KEEP leaves an already enqueued unique work with the same name untouched, so calling
        // this again never resets its period or next run time.
        val existingWorkPolicy = ExistingPeriodicWorkPolicy.KEEP

        // The reminder id is both the tag and the unique work name, so removal by tag and lookup
        // by tag find the same work.
        val tag = reminder.id.toString()

        val workInfo = getWorkManagerInfoByTag(tag)
        // Only ENQUEUED counts as created; a RUNNING, cancelled or finished work lets a new
        // request be enqueued, which KEEP then ignores if a live work of that name is still
        // queued.
        val workIsCreated = workInfo?.state == WorkInfo.State.ENQUEUED

        val workerId = reminder.id

        if (!workIsCreated) {
            // The period is in days but the flex in hours, so (7, 4) means a 7-day period whose
            // run may fall in its last 4 hours. A 0 flex is raised by WorkManager to its minimum
            // flex.
            val workRequest = PeriodicWorkRequestBuilder<ReminderWorker>(
                interval, TimeUnit.DAYS,
                flexInterval, TimeUnit.HOURS)
                .addTag(workerId.toString())
                .setInputData(
                    workDataOf(
                        "REMINDER_WORKER_DATA_KEY" to workerId
                    )
                )
                .build()


            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                workerId.toString(),
                existingWorkPolicy,
                workRequest
            )
        }

        // The database row is written only once; an existing row with this id is left as it is,
        // even if the reminder passed in differs.
        val reminderEntity = reminderDao.getReminderById(workerId)

        if (reminderEntity != null) return

        reminderDao.insertReminder(
            ReminderEntity(
                id = reminder.id,
                type = reminder.type,
                drawableResId = reminder.drawableResId,
                daysOfWeek = reminder.daysOfWeek,
                dateTime = reminder.dateTime,
            )
        )
    }


    /**
     * Blocks on the future with get(), so it must not run on the main thread. Returns the work with
     * the tag that is not finished yet, else the first one, or null when none exists.
     */
    fun getWorkManagerInfoByTag(tag: String): WorkInfo? {
        val results = WorkManager.getInstance(context)
            .getWorkInfosByTag(tag).get()

        return results.firstOrNull { !it.state.isFinished } ?: results.getOrNull(0)
    }

    fun remove(reminder: Reminder) {
        // Fire and forget: the caller gets no signal of completion or failure except the event
        // sent at the end of removeSuspend.
        CoroutineScope(Dispatchers.IO).launch {
            removeSuspend(reminder)
        }
    }

    /**
     * Cancels the alarm and work before deleting the row so nothing fires for a reminder that is
     * gone.
     */
    suspend fun removeSuspend(reminder: Reminder) {
        remindMeAlarmManager.cancelReminder(reminder)
        WorkManager.getInstance(context).cancelAllWorkByTag(reminder.id.toString())
        reminderDao.deleteReminder(reminder.id)
        reminderMSF.value = null
        // Delivered only to a collector that is waiting, so the removal never hangs on it.
        _onTransactionCompleteEvent.trySend(Unit)
    }

    /**
     * Unlike removeSuspend, no completion event is sent.
     */
    suspend fun removeAll() {
        val reminderEntities = reminderDao.getAllReminders()

        reminderEntities.forEach {
            val reminder = it.toReminderUi()
            remindMeAlarmManager.cancelReminder(reminder)
            WorkManager.getInstance(context).cancelAllWorkByTag(it.id.toString())
            reminderDao.deleteReminder(it.id)
        }

        reminderMSF.value = null
    }

    /**
     * Moves every level-based reminder whose date is today or already past
     * to one day from now, and schedules it again.
     */
    fun rescheduleTodayRemindersPlusDays() {
        val daysToAdd = 1L
        // Runs on IO because addIntervalReminder blocks on WorkManager.
        CoroutineScope(Dispatchers.IO).launch {
            val reminderEntities = reminderDao.getAllReminders()
            reminderEntities.forEach { entity ->

                // Filter out any reminders that aren't level-based; the others keep their interval.
                val interval = when(entity.type) {
                    "REMINDER_TYPE_LEVEL_EVERY_2_DAYS" -> 2L
                    "REMINDER_TYPE_LEVEL_EVERY_3_DAYS" -> 3L
                    "REMINDER_TYPE_LEVEL_EVERY_7_DAYS" -> 7L
                    "REMINDER_TYPE_LEVEL_EVERY_14_DAYS" -> 14L
                    else -> return@forEach
                }

                val entityDate = entity.dateTime
                val hasReminderBeenScheduledForToday = entityDate.toLocalDate() == LocalDate.now()
                // A reminder dated earlier today satisfies both checks; one later today satisfies
                // only the first.
                val hasReminderBeenScheduledPastCurrentDate = entityDate.isBefore(OffsetDateTime.now())

                // if this is true, then a reminder has not been recorded
                // for the next day, yet.
                if (hasReminderBeenScheduledForToday || hasReminderBeenScheduledPastCurrentDate) {
                    // calculate the next date.
                    val newDate = OffsetDateTime.now().plusDays(daysToAdd)

                    val updatedEntity = ReminderEntity(
                        id = entity.id,
                        type = entity.type,
                        drawableResId = entity.drawableResId,
                        daysOfWeek = entity.daysOfWeek,
                        dateTime = newDate
                    )

                    // Replaces the stored row, which addIntervalReminder below would otherwise
                    // keep as it is.
                    reminderDao.insertReminder(updatedEntity)

                    val updatedReminder = updatedEntity.toReminderUi()

                    // update the reminder entity and re-schedule it.
                    remindMeAlarmManager.cancelReminder(updatedReminder)

                    // Cancelling first makes the old work no longer ENQUEUED, so
                    // addIntervalReminder enqueues a fresh one with the reminder's own interval.
                    WorkManager.getInstance(context)
                        .cancelAllWorkByTag(entity.id.toString())

                    addIntervalReminder(updatedReminder, interval, 0)
                }
            }
        }
    }

    /*
     * Updates the date the reminder will fire, based on the next schedule time
     * of its work info.
     */
    fun updateReminderEntity(reminderId: Int) {
        // Blocks on IO for the WorkManager query; only an enqueued work has a next time, so nothing
        // is written while none is enqueued.
        CoroutineScope(Dispatchers.IO).launch {
            val workInfo = WorkManager.getInstance(context).getWorkInfosByTag(reminderId.toString()).get()
                .firstOrNull { it.state == WorkInfo.State.ENQUEUED }
            val nextScheduledTime = workInfo?.nextScheduleTimeMillis?.toOffsetDateTime()

            nextScheduledTime?.let {
                reminderDao.updateReminder(reminderId, nextScheduledTime)
            }
        }
    }
}
