/*
 * Opens the special offer screen from home's premium button and checks its prices and its
 * 30-minute countdown. It also checks what purchase, restore, close and missing offerings do.
 * openFromHome records the uptime just before the click. The countdown test compares the shown
 * timer with 1800 seconds minus the whole seconds elapsed since that moment. In the test store
 * purchases fail and restores find nothing, so the user stays free throughout. Error dialogs are
 * reached through ShadowDialog's latest dialog.
 */
package com.valtero.shell

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.revenuecat.purchases.Purchases
import com.valtero.AppHarness
import com.valtero.MainActivity
import com.valtero.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The countdown as shown, in seconds. */
    private fun MainActivity.countdown() = text(R.id.tvTimer).split(":").map { it.toInt() }.let { (h, m, s) -> h * 3600 + m * 60 + s }

    /**
     * Uptime at the click on the premium button, set by openFromHome and read by the countdown
     * test. JUnit creates a new instance per test, so it starts at 0 in each test.
     */
    private var openedAt = 0L

    /** A free user on home taps the premium button. */
    private fun openFromHome(offers: Boolean = true): MainActivity {
        // Without offerings the screen has no product; the last test relies on this.
        if (offers) Purchases.sharedInstance.setOfferingsForTest(ShellSteps.offerings())
        val activity = ShellSteps.launch()
        ShellSteps.toHome(activity)
        openedAt = SystemClock.uptimeMillis()
        activity.findViewById<View>(R.id.ibClosePremium).performClick()
        assertTrue(AppHarness.idleUntil { ShellSteps.destination(activity) == R.id.subscriptionFragment })
        AppHarness.idle(200)
        return activity
    }

    @Test
    fun premiumButtonOpensTheSpecialOfferWithItsPricesAndA30MinuteCountdown() {
        val activity = openFromHome()
        // Thirty minutes, less the time the screen has been open.
        fun expected() = 1_800 - (SystemClock.uptimeMillis() - openedAt) / 1_000
        // A tolerance of one second covers a tick that falls between reading the text and
        // computing the expected value.
        assertTrue(activity.text(R.id.tvTimer), abs(activity.countdown() - expected()) <= 1)
        assertTrue(activity.text(R.id.tvPriceFirstWeek).contains("$0.49"))
        assertTrue(activity.text(R.id.tvThen).contains("$7.49"))
        assertTrue(activity.findViewById<View>(R.id.btnGetOffer).isEnabled)

        AppHarness.idle(3_000)
        // Confirms that more than five seconds have passed, so the next comparison checks a
        // countdown that has moved rather than one still at its start.
        assertTrue(expected() < 1_795)
        assertTrue(activity.text(R.id.tvTimer), abs(activity.countdown() - expected()) <= 1)

        // Closed and opened again, the countdown goes on from where it was.
        activity.findViewById<View>(R.id.tvClose).performClick()
        assertTrue(AppHarness.idleUntil { ShellSteps.destination(activity) == R.id.homeFragment })
        activity.findViewById<View>(R.id.ibClosePremium).performClick()
        assertTrue(AppHarness.idleUntil { ShellSteps.destination(activity) == R.id.subscriptionFragment })
        AppHarness.idle(200)
        // The tolerance widens to two seconds after reopening. The timer must go on from the first
        // opening, not restart at 30 minutes.
        assertTrue(activity.text(R.id.tvTimer), abs(activity.countdown() - expected()) <= 2)
    }

    @Test
    fun purchaseAnswersUnpaidWithAnErrorThenLeavesAndRestoreStaysFree() {
        val activity = openFromHome()

        // Restore finds nothing: the offer stays.
        activity.findViewById<View>(R.id.tvRestore).performClick()
        AppHarness.idle(300)
        assertTrue(ShellSteps.events().contains("restoreDone"))
        // Staying on the offer after restoreDone shows that the restore found no subscription.
        assertEquals(R.id.subscriptionFragment, ShellSteps.destination(activity))

        // Buying fails at the store: an error dialog, and closing it leaves the offer.
        activity.findViewById<View>(R.id.btnGetOffer).performClick()
        AppHarness.idle(300)
        assertTrue(ShellSteps.events().contains("subscription_failed"))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.error_purchase_product_title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // The positive button closes the error dialog, and the screen then returns to home.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(AppHarness.idleUntil { ShellSteps.destination(activity) == R.id.homeFragment })
        assertFalse(AppHarness.component.premiumStatusProvider.get().isPremium())
    }

    @Test
    fun closeGoesBackAndAsksForAnInterstitial() {
        val activity = openFromHome()
        // The count is taken first, so exactly one new interstitial request is checked after
        // closing.
        val before = ShellSteps.events().count { it == "ad_inter_request" }
        activity.findViewById<View>(R.id.tvClose).performClick()
        assertTrue(AppHarness.idleUntil { ShellSteps.destination(activity) == R.id.homeFragment })
        assertTrue(ShellSteps.events().contains("click_close_subscription_screen"))
        assertEquals(before + 1, ShellSteps.events().count { it == "ad_inter_request" })
    }

    @Test
    fun withoutOffersTheOfferIsWithdrawnWithAnErrorAndTheScreenCloses() {
        val activity = openFromHome(offers = false)
        // Without offerings the offer button is disabled and the timer is hidden, even before the
        // load error dialog is answered.
        assertFalse(activity.findViewById<View>(R.id.btnGetOffer).isEnabled)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvTimer).visibility)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.error_load_product_title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(AppHarness.idleUntil { ShellSteps.destination(activity) == R.id.homeFragment })
    }
}
