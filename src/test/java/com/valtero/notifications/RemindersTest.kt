package com.valtero.notifications

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.valtero.AppHarness
import com.valtero.MainActivity
import com.valtero.R
import com.valtero.catalogue.CatalogueKit
import com.valtero.data.local.db.entities.ReminderEntity
import com.valtero.domain.toReminderUi
import java.time.OffsetDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RemindersTest {

    /**
     * Launched on first use and kept, so newIntent reaches the same activity the test opened.
     */
    private val controller by lazy { AppHarness.launch() }

    private fun openHome(): MainActivity {
        val activity = controller.get()
        // Goes straight to home, which asks for the notification permission when it opens.
        activity.navController.navigate(R.id.homeFragment)
        AppHarness.idle(300)
        return activity
    }

    private fun answerPermissionRequest(activity: MainActivity, granted: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission
        // Only the notification permission is requested.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // A grant is recorded before the result is delivered, so the app's own permission check
        // agrees with it; a denial leaves the permission ungranted.
        if (granted) shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.onRequestPermissionsResult(
            request.requestCode,
            request.requestedPermissions,
            intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED),
        )
    }

    /**
     * Opens home, grants notifications and waits until the five default reminders have enqueued
     * work and the one-day-after-install level reminder (6) has had a work enqueued. The test
     * scheduler runs that work's first period at once, and its worker may already have removed
     * the one-shot reminder and cancelled it, so its state is not awaited.
     */
    private fun grantAndAwaitReminders(): MainActivity {
        val activity = openHome()
        answerPermissionRequest(activity, granted = true)
        val workManager = WorkManager.getInstance(activity)
        // Tags 1 to 5 each need an enqueued work. Tag 6 only needs a work to exist, in any state.
        assertTrue(AppHarness.idleUntil {
            (1..5).all { id -> workManager.getWorkInfosByTag("$id").get().any { it.state == WorkInfo.State.ENQUEUED } } &&
                workManager.getWorkInfosByTag("6").get().isNotEmpty()
        })
        return activity
    }

    @Test
    fun grantingNotificationsSchedulesRemindersWhoseWorkerPostsAndWhoseTapRoutes() {
        // The five default reminders and the one-day-after-install level reminder.
        val activity = grantAndAwaitReminders()
        val repository = AppHarness.component.reminderRepositoryProvider.get()

        // "Notify now" runs the reminder's worker through the app's worker factory.
        val functional = runBlocking { repository.reminderDao.getReminderById(1)!! }.toReminderUi()
        repository.scheduleReminderWorkOneTime(functional)
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
        assertTrue(AppHarness.idleUntil { notifications.allNotifications.isNotEmpty() })

        // The tap opens the app on the screen the reminder's phrase array names.
        val tap = shadowOf(notifications.allNotifications.first().contentIntent).savedIntent
        // Without the extra this reads 0, which falls through to home below.
        val array = tap.getIntExtra("REMINDER_TYPE_RES_ID_KEY", 0)
        // Delivers the tap's intent to the running activity.
        controller.newIntent(tap)
        AppHarness.idle(500)
        // Each phrase array routes to its own screen; any other value stays on home.
        val expected = when (array) {
            R.array.identification_features, R.array.educational_content -> R.id.libraryFragment
            R.array.subscription_benefits -> R.id.onboardingFragment
            R.array.limited_time_special_offers -> R.id.subscriptionFragment
            R.array.new_features -> R.id.recognitionFragment
            else -> R.id.homeFragment
        }
        assertEquals(expected, activity.navController.currentDestination?.id)
    }

    @Test
    fun theNewFeaturesReminderOpensRecognitionOnceAndBackStaysHome() {
        val activity = openHome()
        controller.newIntent(Intent(activity, MainActivity::class.java).putExtra("REMINDER_TYPE_RES_ID_KEY", R.array.new_features))
        assertTrue(AppHarness.idleUntil { activity.navController.currentDestination?.id == R.id.recognitionFragment })
        (CatalogueKit.current(activity) as DialogFragment).requireDialog().onBackPressed()
        AppHarness.idle(500)
        // Home is built again when the user comes back to it from the detector.
        activity.findViewById<View>(R.id.clDetect).performClick()
        AppHarness.idle(500)
        // Returning from the detector rebuilds home; it must not route to recognition a second
        // time.
        activity.navController.popBackStack()
        AppHarness.idle(1000)
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun aLevelReminderDueTodayMovesOnAtItsOwnInterval() {
        // Granted outside the app's request, nothing is enqueued, so the every-2-days reminder's
        // tag holds only the works started here.
        val activity = controller.get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val repository = AppHarness.component.reminderRepositoryProvider.get()
        val workManager = WorkManager.getInstance(activity)
        runBlocking {
            // Due one hour ago with the repository's own days, so it counts as due today.
            repository.reminderDao.insertReminder(ReminderEntity(2, "REMINDER_TYPE_LEVEL_EVERY_2_DAYS", R.drawable.ic_diamond, repository.days, OffsetDateTime.now().minusHours(1)))
        }
        val seeded = runBlocking { repository.reminderDao.getReminderById(2)!! }
        // "Notify now" is running when its worker looks for a next run time: with no work
        // enqueued, the date stays as it is. The finished work then stays under the tag.
        repository.scheduleReminderWorkOneTime(seeded.toReminderUi())
        assertTrue(AppHarness.idleUntil { workManager.getWorkInfosByTag("2").get().single().state == WorkInfo.State.SUCCEEDED })
        AppHarness.idle(1000)
        // The stored date is unchanged after "Notify now".
        assertEquals(seeded.dateTime, runBlocking { repository.reminderDao.getReminderById(2)!! }.dateTime)

        // Moves today's due reminders on by their own interval and enqueues new periodic work for
        // them.
        repository.rescheduleTodayRemindersPlusDays()
        assertTrue(AppHarness.idleUntil { workManager.getWorkInfosByTag("2").get().any { it.state == WorkInfo.State.ENQUEUED } })
        // The live work, not the finished one beside it (the test scheduler may be running it now).
        val moved = repository.getWorkManagerInfoByTag("2")!!
        assertFalse(moved.state.isFinished)
        // The every-2-days reminder repeats every 2 × 86,400,000 = 172,800,000 ms.
        assertEquals(TimeUnit.DAYS.toMillis(2), moved.periodicityInfo!!.repeatIntervalMillis)
    }

    @Test
    fun aDeniedPermissionFirstGetsTheRationaleThenTheRequest() {
        val app = AppHarness.app
        // Set before home opens, because home checks for the rationale as it opens.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        val activity = openHome()

        val text = app.getString(R.string.app_would_to_send_you_notifications)
        val rationale = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .single { it.findViewById<TextView>(android.R.id.message)?.text?.toString() == text }
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHarness.idle(200)
        // The system request comes only after the rationale is accepted.
        answerPermissionRequest(activity, granted = false)
        // The rationale is recorded as shown even though the permission was then denied.
        assertTrue(app.getSharedPreferences("stones_app_prefs", Context.MODE_PRIVATE)
            .getBoolean("IS_NOTIFICATIONS_RATIONALE_REQUEST_SHOWN_PREF", false))
    }
}
