/*
 * Checks ad requests through the analytics events the app reports. Each placement logs a request
 * event and, when nothing is served, an error event; the tests wait until the expected names
 * appear in ShellSteps.events(). For a free user the launch, the home banner and a return from the
 * background are each followed. Separate tests check that ads may not be asked for before the
 * consent answer arrives, and that a premium user causes no ad events. Events are cleared before
 * each launch so nothing logged earlier counts.
 */
package com.valtero.shell

import android.view.View
import com.revenuecat.purchases.Purchases
import com.valtero.AppHarness
import com.valtero.MainActivity
import com.valtero.R
import io.appmetrica.analytics.AppMetrica
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    /**
     * True only when every given name was logged at least once. Order and repeats are ignored.
     */
    private fun seen(vararg names: String) = names.all { it in ShellSteps.events() }

    @Test
    fun eachPlacementAsksItsLoaderForAFreeUserAndTheAppGoesOnWithoutFill() {
        AppMetrica.reportedEvents.clear()
        val controller = AppHarness.launch()
        val activity = controller.get()

        // Splash end: the app-open ad, then the interstitial and rewarded interstitial caches.
        assertTrue(AppHarness.idleUntil { seen("ad_open_error", "ad_inter_error", "ad_rewarded_error") })
        // The request events are checked after the errors arrive, since by then every request has
        // been logged.
        assertTrue(seen("ad_open_request_AppStart", "ad_inter_request", "ad_rewarded_request"))
        assertEquals(R.id.onboardingFragment, ShellSteps.destination(activity))

        // Home's banner asks, gets nothing and keeps no space for itself.
        ShellSteps.toHome(activity)
        assertTrue(AppHarness.idleUntil { seen("banner_ad_error") })
        assertTrue(seen("banner_ad_request"))
        // With nothing served, the anchor collapses to GONE and the view model's banner flag stays
        // false.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.vAdAnchor).visibility)
        assertTrue(!activity.activityVM.isAdBannerVisibleSF.value)

        // Back to the app from elsewhere: the app-open ad is asked for again.
        controller.pause().stop()
        controller.start().resume()
        assertTrue(AppHarness.idleUntil { seen("ad_open_request_BackToApp") })
        assertEquals(R.id.homeFragment, ShellSteps.destination(activity))
    }

    @Test
    fun noAdMayBeAskedForWhileTheConsentInfoIsOnItsWay() {
        AppHarness.pointAppAtServer()
        // Started: the consent info update has been asked for, and its answer is still to come.
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().get()
        assertNotNull(activity.consentInformation)
        // Only create and start have run, so the consent answer has not been handled yet.
        // canRequestAds must stay false until idling lets the answer arrive.
        assertFalse(activity.canRequestAds)
        assertTrue(AppHarness.idleUntil { activity.canRequestAds })
    }

    @Test
    fun aPremiumUserGetsNoAdsAsked() {
        Purchases.sharedInstance.setActiveEntitlementsForTest("premium")
        AppMetrica.reportedEvents.clear()
        val controller = AppHarness.launch()
        val activity = controller.get()
        assertTrue(AppHarness.idleUntil { ShellSteps.destination(activity) == R.id.homeFragment })
        controller.pause().stop()
        controller.start().resume()
        AppHarness.idle(1_000)

        // Every event starting with ad_ or banner_ counts, except ad_open_hide. The list must be
        // empty even after the return from the background.
        assertEquals(listOf<String>(), ShellSteps.events().filter { (it.startsWith("ad_") || it.startsWith("banner_")) && it != "ad_open_hide" })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.adView).visibility)
    }
}
