/*
 * Decides whether a reminder should be shown, picks its text and posts it as a notification that
 * opens MainActivity. notifyReminder first calls isToShowNotification, which can remove the
 * reminder from the repository, set one-time preference flags and trigger rescheduling. Only after
 * that are the text, the intent and the notification built. Because those side effects come before
 * the permission check, a one-time reminder is used up even when nothing is posted. The channel is
 * created on demand right before the first post, and every post is logged under a key built from
 * the trigger.
 */
package com.valtero.data.notifications

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.valtero.MainActivity
import com.valtero.R
import com.valtero.data.local.ShPreferences
import com.valtero.data.metric.AnalyticsManager
import com.valtero.data.model.Reminder
import com.valtero.data.repository.ReminderRepository

class RemindMeNotificationManager(
    private val context: Context,
    private val shPreferences: ShPreferences,
    private val reminderRepository: ReminderRepository,
    private val analyticsManager: AnalyticsManager
) {

    /**
     * Lazy, so the compat manager is obtained on first use and then reused.
     */
    private val notificationManagerCompat by lazy { NotificationManagerCompat.from(context) }

    /**
     * trigger becomes the prefix of the analytics event, e.g. "AlarmManager" gives
     * "AlarmManager_local_push_send".
     */
    fun notifyReminder(reminder: Reminder, trigger: String) {

        // Must run first and exactly once per call, since for the level-1 types it removes the
        // reminder whether or not it then returns true.
        if (isToShowNotification(reminder)) {

            // The array is chosen once so the phrase and the intent extra refer to the same array;
            // types other than functional get null.
            val subscriptionPageResId = when (reminder.type) {
                "REMINDER_TYPE_FUNCTIONAL" -> listOf(
                    R.array.user_retention_promotions,
                    R.array.zodiac_signs_features,
                    R.array.healing_stones_features,
                    R.array.identification_features,
                    R.array.new_features,
                    R.array.educational_content,
                    R.array.subscription_benefits,
                    R.array.new_collections,
                    R.array.limited_time_special_offers,
                    R.array.quiz
                ).random()
                else -> null
            }

            // Level types map to one fixed string each; a functional reminder takes a random item
            // from the array picked above; any other type gives null.
            val phrase = when (reminder.type) {

                "REMINDER_TYPE_LEVEL_1_DAY_AFTER_INSTALL" -> {
                    context.resources.getString(R.string.reminder_level_1_day_after_install)
                }

                "REMINDER_TYPE_LEVEL_1_DAY_AFTER_PROFESSIONAL" -> {
                    context.resources.getString(R.string.reminder_level_1_day_after_professional)
                }

                "REMINDER_TYPE_LEVEL_1_DAY_AFTER_EXPERT" -> {
                    context.resources.getString(R.string.reminder_level_1_day_after_expert)
                }

                "REMINDER_TYPE_LEVEL_1_DAY_AFTER_GURU" -> {
                    context.resources.getString(R.string.reminder_level_1_day_after_guru)
                }

                "REMINDER_TYPE_LEVEL_EVERY_2_DAYS" -> {
                    context.resources.getString(R.string.reminder_level_every_2_days)
                }

                "REMINDER_TYPE_LEVEL_EVERY_3_DAYS" -> {
                    context.resources.getString(R.string.reminder_level_every_3_days)
                }

                "REMINDER_TYPE_LEVEL_EVERY_7_DAYS" -> {
                    context.resources.getString(R.string.reminder_level_every_7_days)
                }

                "REMINDER_TYPE_LEVEL_EVERY_14_DAYS" -> {
                    context.resources.getString(R.string.reminder_level_every_14_days)
                }

                "REMINDER_TYPE_FUNCTIONAL" -> {
                    subscriptionPageResId?.let { resId ->
                        context.resources.getStringArray(resId).random()
                    }
                }

                else -> null
            }

            // A type with no text posts nothing.
            if (phrase == null) return

            val notificationIntent = Intent(
                context,
                MainActivity::class.java
            ).apply {
                action = Intent.ACTION_VIEW
                // The array id is null for non-functional types; both extras go to MainActivity
                // with the tap.
                putExtra("REMINDER_TYPE_RES_ID_KEY", subscriptionPageResId)
                putExtra("REMINDER_TYPE_KEY", reminder.type)
            }

            // The reminder id is the request code, so each reminder's notification keeps its own
            // extras; FLAG_UPDATE_CURRENT refreshes them when the same reminder fires again.
            val notificationPendingIntent = PendingIntent
                .getActivity(
                    context,
                    reminder.id,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

            // The builder is set up here but only built in the granted branch below; the channel
            // id must match the one created there.
            val reminderNotification = NotificationCompat
                .Builder(context, "STONES_REMINDER_CHANNEL_ID")
                .setSmallIcon(reminder.drawableResId)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(phrase)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
                .setContentIntent(notificationPendingIntent)
                .setCategory(NotificationCompat.CATEGORY_REMINDER)

            // Without POST_NOTIFICATIONS the user only gets a toast, and neither the analytics
            // event nor the notification is sent.
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Toast.makeText(
                    context,
                    context.getString(R.string.please_change_notification_permission_in_settings),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                // The channel is created only when it is not found, so later calls reuse it.
                if (notificationManagerCompat.getNotificationChannel(
                        "STONES_REMINDER_CHANNEL_ID"
                    ) == null
                ) {
                    val stoneReminderChannel = NotificationChannelCompat
                        .Builder(
                            "STONES_REMINDER_CHANNEL_ID",
                            NotificationManagerCompat.IMPORTANCE_HIGH
                        )
                        .setName("Stones reminder notification channel")
                        .setDescription("Stones reminder notification channel")
                        .build()
                    notificationManagerCompat.createNotificationChannel(stoneReminderChannel)
                }

                // Logged only on the posting path, after the permission check passed.
                analyticsManager.log("${trigger}_local_push_send")

                // The notification id is the reminder id, so a repeat for the same reminder
                // replaces the earlier notification rather than adding a second one.
                notificationManagerCompat.notify(
                    reminder.id,
                    reminderNotification.build()
                )
            }
        }
    }

    /**
     * Level-1 types are one-time: each is removed from the repository, then shown only when the
     * collection size is in its band (at most 10, 11 to 20, 21 to 30, above 30). The last three
     * bands also need an unset shown flag. Example: size 15 with the professional flag unset
     * returns true and sets the flag, so a later professional reminder returns false.
     */
    private fun isToShowNotification(
        reminder: Reminder
    ): Boolean {

        return when (reminder.type) {

            "REMINDER_TYPE_LEVEL_1_DAY_AFTER_INSTALL" -> {

                reminderRepository.remove(reminder)

                // show first reminder only while the collection has at most 10 stones
                shPreferences.getInt("COLLECTION_SIZE_PREF") <= 10
            }

            "REMINDER_TYPE_LEVEL_1_DAY_AFTER_PROFESSIONAL" -> {

                reminderRepository.remove(reminder)

                // show second reminder once, while the collection has 11 to 20 stones
                val shouldShow = shPreferences
                    .getInt("COLLECTION_SIZE_PREF") in 11 until 21
                        && !shPreferences.getBoolean("REMINDER_LEVEL_1_DAY_AFTER_PROFESSIONAL_SHOWN_PREF", false)

                // The flag is saved and rescheduling runs only when the reminder is shown, so one
                // that fires outside its band leaves the flag unset.
                if (shouldShow) {
                    shPreferences.save("REMINDER_LEVEL_1_DAY_AFTER_PROFESSIONAL_SHOWN_PREF", true)
                    reminderRepository.rescheduleTodayRemindersPlusDays()
                    true
                } else false
            }

            "REMINDER_TYPE_LEVEL_1_DAY_AFTER_EXPERT" -> {

                reminderRepository.remove(reminder)

                val shouldShow = shPreferences
                    .getInt("COLLECTION_SIZE_PREF") in 21 until 31
                        && !shPreferences.getBoolean("REMINDER_LEVEL_1_DAY_AFTER_EXPERT_SHOWN_PREF", false)


                if (shouldShow) {
                    shPreferences.save("REMINDER_LEVEL_1_DAY_AFTER_EXPERT_SHOWN_PREF", true)
                    reminderRepository.rescheduleTodayRemindersPlusDays()
                    true
                } else false
            }

            "REMINDER_TYPE_LEVEL_1_DAY_AFTER_GURU" -> {

                reminderRepository.remove(reminder)

                // No upper limit, so every size from 31 up qualifies.
                val shouldShow = shPreferences.getInt("COLLECTION_SIZE_PREF") > 30
                        && !shPreferences.getBoolean("REMINDER_LEVEL_1_DAY_AFTER_GURU_SHOWN_PREF", false)


                if (shouldShow) {
                    shPreferences.save("REMINDER_LEVEL_1_DAY_AFTER_GURU_SHOWN_PREF", true)
                    reminderRepository.rescheduleTodayRemindersPlusDays()
                    true
                } else false
            }

            "REMINDER_TYPE_FUNCTIONAL" -> {

                // Functional and recurring types are always shown and are not removed from the
                // repository here.
                true
            }

            "REMINDER_TYPE_LEVEL_EVERY_2_DAYS", "REMINDER_TYPE_LEVEL_EVERY_3_DAYS" -> {

                true
            }

            "REMINDER_TYPE_LEVEL_EVERY_7_DAYS" -> {

                true
            }

            "REMINDER_TYPE_LEVEL_EVERY_14_DAYS" -> {

                true
            }

            else -> false
        }
    }
}
