/*
 * Robolectric tests of the sheet a free user meets on starting the detector, covering its
 * rewarded-video button and its subscribe button. openAccess goes from home to the detector,
 * presses its start button and returns the sheet's root view. Each test then acts on that sheet
 * and checks the navigation destination. The subscribe test relies on an order of calls: with no
 * offerings the button stays disabled, and only after offerings are set on the shared Purchases
 * instance does a reopened sheet enable it.
 */
package com.valtero.catalogue

import android.view.View
import android.widget.TextView
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Price
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.StoreProduct
import com.valtero.AppHarness
import com.valtero.MainActivity
import com.valtero.R
import com.valtero.catalogue.CatalogueKit.destination
import com.valtero.catalogue.CatalogueKit.launchHome
import com.valtero.catalogue.CatalogueKit.root
import com.valtero.catalogue.CatalogueKit.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OpenAccessTest {

    /** A free user starts the detector and gets the sheet. */
    private fun openAccess(activity: MainActivity): View {
        // It navigates only when not already on the detector, so the helper can be called again
        // after the sheet was closed back onto the detector.
        if (destination(activity) != R.id.detectorFragment) {
            activity.findViewById<View>(R.id.clDetect).performClick()
        }
        root(waitFor(activity, R.id.detectorFragment)).findViewById<View>(R.id.btnStart).performClick()
        return root(waitFor(activity, R.id.openAccess))
    }

    @Test
    fun withoutAnAdTheSheetSaysTheVideoIsNotReady() {
        val activity = launchHome()
        val sheet = openAccess(activity)
        sheet.findViewById<View>(R.id.btnWatchAd).performClick()
        // No ad is loaded in the test, so the click ends in the not-ready alert; the 500 ms idle
        // lets the alert show before it is read.
        AppHarness.idle(500)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(
            activity.getString(R.string.reward_not_ready_message),
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString()
        )
        // The alert leaves the sheet in place rather than navigating away from it.
        assertEquals(R.id.openAccess, destination(activity))
    }

    @Test
    fun subscribeWaitsForProductsThenOpensTheSubscription() {
        val activity = launchHome()
        var sheet = openAccess(activity)
        assertFalse(sheet.findViewById<View>(R.id.btnSubscribe).isEnabled)
        sheet.findViewById<View>(R.id.ibClose).performClick()
        assertTrue(AppHarness.idleUntil { destination(activity) == R.id.detectorFragment })

        val week = Package("week", "offer_first_week_0_99", StoreProduct(Price("$8.99", 8_990_000, "USD"), null))
        // Offerings are set only after the first sheet was closed, so the second openAccess sees
        // them and the button turns enabled once the products load.
        Purchases.sharedInstance.setOfferingsForTest(Offerings(mapOf("offer_first_week_0_99" to Offering("offer_first_week_0_99", listOf(week)))))
        sheet = openAccess(activity)
        val subscribe = sheet.findViewById<View>(R.id.btnSubscribe)
        assertTrue(AppHarness.idleUntil { subscribe.isEnabled })
        subscribe.performClick()
        assertTrue(AppHarness.idleUntil { destination(activity) == R.id.subscriptionFragment })
    }
}
