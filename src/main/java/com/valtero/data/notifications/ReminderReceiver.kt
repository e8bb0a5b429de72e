/*
 * Receives alarm broadcasts and, for ALARM_ACTION_NOTIFY, reads the Reminder from the nested
 * bundle that RemindMeAlarmManager also builds. It then passes the Reminder to
 * RemindMeNotificationManager with the trigger "AlarmManager".
 */
package com.valtero.data.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import com.valtero.data.model.Reminder

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(BroadcastReceiver::class)
class ReminderReceiver : Hilt_ReminderReceiver() {

    @Inject
    lateinit var remindMeNotificationManager: RemindMeNotificationManager

    override fun onReceive(context: Context, intent: Intent?) {
        // The Hilt base class injects the fields in onReceive, so this call must come before
        // remindMeNotificationManager is used, or the lateinit field is still unset.
        super.onReceive(context, intent)

        if (intent?.action == null) return

        when (intent.action) {
            "ALARM_ACTION_NOTIFY" -> {
                // A missing bundle falls back to an empty one, so the lookup below yields null and
                // the method returns.
                val reminderBundle = intent.getBundleExtra("REMINDER_BUNDLE_EXTRA_KEY") ?: Bundle.EMPTY

                // API 33 and up use the typed getter; older versions use the untyped one and keep
                // the value only if it is a Reminder. A null result either way ends the method.
                val reminder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    reminderBundle.getParcelable(
                        "REMINDER_PARCELABLE_BUNDLE_KEY",
                        Reminder::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    when (val legacyParcelable =
                        reminderBundle.getParcelable<Parcelable>("REMINDER_PARCELABLE_BUNDLE_KEY")) {
                        is Reminder -> legacyParcelable
                        else -> null
                    }
                } ?: return

                remindMeNotificationManager.notifyReminder(reminder = reminder,
                    trigger = "AlarmManager")
            }
        }
    }
}
