/*
 * Robolectric tests of the first launch through AppHarness. A fresh install walks through
 * onboarding, closes the trial offer and lands on home, where a token gets stored. A user whose
 * store entitlement is already active goes from the splash straight to home.
 */
package com.valtero

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.revenuecat.purchases.Purchases
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun freshInstallReachesOnboardingAsFreeUserThenSignsInSilently() {
        val activity = AppHarness.launch().get()
        assertTrue(AppHarness.idleUntil { activity.navController.currentDestination?.id == R.id.onboardingFragment })
        // No token exists while onboarding shows, so the later non-null check proves that home
        // stored one.
        assertNull(activity.shPreferences.getUserToken())

        // Through the pages to the trial paywall, then on with the limited version.
        val next = activity.findViewById<TextView>(R.id.btnNext)
        repeat(3) { next.performClick(); AppHarness.idle(500) }
        // Three Next taps from page 0 must land on index 3.
        assertEquals(3, activity.findViewById<ViewPager2>(R.id.viewPager2).currentItem)
        activity.findViewById<TextView>(R.id.tvClose).performClick()
        assertTrue(AppHarness.idleUntil { activity.navController.currentDestination?.id == R.id.homeFragment })

        // Home signs in: the token is stored and the server accepts it.
        val repository = AppHarness.component.dataRepositoryProvider.get()
        assertTrue(AppHarness.idleUntil { repository.profileSF.value != null })
        assertNotNull(activity.shPreferences.getUserToken())
    }

    @Test
    fun premiumUserGoesFromSplashToHome() {
        // The store reports the subscription before the activity starts.
        Purchases.sharedInstance.setActiveEntitlementsForTest("premium")
        val controller = AppHarness.launch()
        // Waiting for any destination other than the splash and then asserting home makes a wrong
        // destination fail the check instead of timing out.
        assertTrue(AppHarness.idleUntil { controller.get().navController.currentDestination?.id != R.id.splashFragment })
        assertEquals(R.id.homeFragment, controller.get().navController.currentDestination?.id)
    }
}
