/*
 * Checks that a subscription reported by the store removes both the home banner and the scheduled
 * reminders. Reminders are counted two ways: rows read from the reminder DAO with runBlocking, and
 * WorkManager tags 1 to 9 that still have enqueued work. Notification permission is granted before
 * launch.
 */
package com.valtero.shell

import android.Manifest
import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.revenuecat.purchases.Purchases
import com.valtero.AppHarness
import com.valtero.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PremiumStatusTest {

    private fun storedReminders() = runBlocking { AppHarness.component.reminderRepositoryProvider.get().reminderDao.getAllReminders() }

    /**
     * Looks up the tags "1" through "9" and counts the tags that have at least one ENQUEUED work
     * item. A tag with several such items counts once.
     */
    private fun enqueuedReminderWork() = (1..9).count { id ->
        WorkManager.getInstance(AppHarness.app).getWorkInfosByTag(id.toString()).get().any { it.state == WorkInfo.State.ENQUEUED }
    }

    @Test
    fun becomingPremiumTakesAwayTheBannerAndTheReminders() {
        shadowOf(AppHarness.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = ShellSteps.launch()
        ShellSteps.toHome(activity)
        val adView = activity.findViewById<View>(R.id.adView)
        // Tapping the hint background dismisses the first-start hint before the banner is checked.
        activity.findViewById<View>(R.id.vBgHint).performClick() // the first-start hint goes away
        AppHarness.idle(300)

        // A free user on home: the banner place is taken and the reminders are scheduled.
        assertEquals(View.VISIBLE, adView.visibility)
        // At least five reminders must be stored, and at least five tags enqueued; >= allows for
        // more.
        assertTrue(AppHarness.idleUntil { storedReminders().size >= 5 })
        assertTrue(enqueuedReminderWork() >= 5)

        // The store reports the subscription.
        Purchases.sharedInstance.setActiveEntitlementsForTest("premium")
        assertTrue(AppHarness.idleUntil { adView.visibility == View.GONE })
        // Once the entitlement appears, the DAO rows and the enqueued tags must both drop to zero.
        assertTrue(AppHarness.idleUntil { storedReminders().isEmpty() })
        assertEquals(0, enqueuedReminderWork())
    }
}
