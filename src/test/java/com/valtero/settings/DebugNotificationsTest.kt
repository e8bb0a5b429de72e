/*
 * Seeds reminders through the reminder repository, opens the debug notifications screen by way of
 * settings, and checks it against the reminder DAO. The test covers the list order, one reminder's
 * state panel, notify-now posting a notification, and deletion removing the row, its work and the
 * selection. Frames are paused, so the list and panel update only as AppHarness idling advances
 * the clock.
 */
package com.valtero.settings

import android.Manifest
import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.valtero.AppHarness
import com.valtero.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class DebugNotificationsTest {

    // Frames come only as the test moves the clock on.
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @Test
    fun debugNotificationsListRemindersWithTheirStateNotifyNowAndDelete() {
        // Granted before launch so the reminder worker is allowed to post.
        shadowOf(AppHarness.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = launchOnCollection(premium = false)
        val reminders = AppHarness.component.reminderRepositoryProvider.get()
        runBlocking { reminders.addReminders() }

        activity.clickAndWaitFor(R.id.ibSettings, R.id.settingsFragment)
        // The same button id appears on the collection and settings screens: the first tap opens
        // settings, the second opens debug settings.
        activity.clickAndWaitFor(R.id.ibSettings, R.id.debugSettingsFragment)
        activity.clickAndWaitFor(R.id.siNotifications, R.id.debugNotificationsFragment)

        val list = activity.findViewById<RecyclerView>(R.id.rvReminders)
        // Visible rows are ordered by adapter position, since child order may differ from it. Only
        // laid-out rows are read.
        fun shown() = (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { list.getChildAdapterPosition(it) }
            .map { it.findViewById<TextView>(R.id.tvName).text.toString() }
        // Reminder types in DAO order form the expected list.
        val stored = runBlocking { reminders.reminderDao.getAllReminders() }.map { it.type }
        assertTrue("REMINDER_TYPE_FUNCTIONAL" in stored)
        assertTrue(AppHarness.idleUntil { shown() == stored })

        // A reminder's state: its type and date, its periodic work enqueued, no alarm set.
        list.getChildAt(stored.indexOf("REMINDER_TYPE_FUNCTIONAL")).findViewById<View>(R.id.siReminder).performClick()
        assertTrue(AppHarness.idleUntil { activity.findViewById<TextView>(R.id.tvReminderType).text.toString() == "REMINDER_TYPE_FUNCTIONAL" })
        assertTrue(activity.findViewById<TextView>(R.id.tvReminderDateTime).text.startsWith("Reminder: "))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvIsWorkEnqueued).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvIsAlarmExists).visibility)

        // Notify now runs the reminder's worker, which posts its notification.
        activity.findViewById<View>(R.id.btnNotify).performClick()
        val notifications = activity.getSystemService(NotificationManager::class.java)
        // Polled because the worker runs asynchronously after the tap.
        assertTrue(AppHarness.idleUntil { notifications.activeNotifications.any { it.id == 1 } })

        // Delete removes the reminder, its work and the selection.
        activity.findViewById<View>(R.id.btnDelete).performClick()
        // Removing one type from the stored list gives the expected remaining rows, in the same
        // order.
        assertTrue(AppHarness.idleUntil { shown() == stored - "REMINDER_TYPE_FUNCTIONAL" })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btnDelete).visibility)
        // Every work item tagged "1" must be finished; a cancelled item counts as finished, and an
        // empty result also passes.
        assertTrue(WorkManager.getInstance(activity).getWorkInfosByTag("1").get().all { it.state.isFinished })
        assertEquals(null, runBlocking { reminders.reminderDao.getReminderById(1) })
    }
}
