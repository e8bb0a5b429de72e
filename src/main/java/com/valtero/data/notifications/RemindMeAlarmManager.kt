/*
 * Cancels a reminder's pending alarm by rebuilding a broadcast PendingIntent aimed at
 * ReminderReceiver, using the same action and bundle layout that ReminderReceiver reads, and
 * handing it to AlarmManager.cancel.
 */
package com.valtero.data.notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.valtero.data.model.Reminder

class RemindMeAlarmManager(
    private val context: Context
) {

    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    fun cancelReminder(reminder: Reminder) {

        // The reminder id is the PendingIntent request code, so reminders with different ids get
        // separate PendingIntents.
        val reminderRequestCode = reminder.id

        val intent = Intent(context, ReminderReceiver::class.java).apply {
            action = "ALARM_ACTION_NOTIFY"
            putExtra("REMINDER_BUNDLE_EXTRA_KEY", Bundle().run {
                setExtrasClassLoader(Reminder::class.java.classLoader)
                putParcelable("REMINDER_PARCELABLE_BUNDLE_KEY", reminder)
                this
            })
        }

        val pendingIntent = PendingIntent
            .getBroadcast(
                context,
                reminderRequestCode,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
                    // added only there.
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_CANCEL_CURRENT
                }
            )

        pendingIntent?.let {
            alarmManager.cancel(it)
        }
    }
}
