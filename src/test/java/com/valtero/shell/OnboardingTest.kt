/*
 * Walks the onboarding pager with the Next button to the paywall on its fourth page (index 3),
 * then checks the paywall with and without store offerings. The offerings from ShellSteps supply
 * the weekly price shown. Without them the view model starts in a LoadProduct error, no price is
 * shown, and Next wraps back to the first page. Purchases and restores are answered by the test
 * store, and its reported entitlements decide whether the user turns premium and leaves for home.
 */
package com.valtero.shell

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.revenuecat.purchases.Purchases
import com.valtero.AppHarness
import com.valtero.MainActivity
import com.valtero.MobileNavigationDirections
import com.valtero.R
import com.valtero.domain.UISubscriptionState
import com.valtero.ui.onboarding.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    private fun MainActivity.pager() = findViewById<ViewPager2>(R.id.viewPager2)
    private fun MainActivity.next() = findViewById<TextView>(R.id.btnNext)
    /**
     * Each click is followed by 500 ms of idle so the page change settles before the current item
     * is read.
     */
    private fun MainActivity.clickNext() { next().performClick(); AppHarness.idle(500) }
    /**
     * Paywall views are looked up inside the pager, since the paywall is one of its pages.
     */
    private fun MainActivity.paywall(id: Int) = pager().findViewById<TextView>(id)

    @Test
    fun nextLeadsThroughThePagesToTheTrialOfferWhoseNextBuysAndAnswersUnpaid() {
        // Offerings are set before launch so they are already available when onboarding loads its
        // product.
        Purchases.sharedInstance.setOfferingsForTest(ShellSteps.offerings())
        val activity = ShellSteps.launch()
        assertEquals(R.id.onboardingFragment, ShellSteps.destination(activity))

        activity.clickNext()
        assertEquals(1, activity.pager().currentItem)
        activity.clickNext()
        assertEquals(2, activity.pager().currentItem)
        // The third click reaches index 3, the paywall.
        activity.clickNext()

        // The trial paywall with its price; Next now reads Continue and buys.
        assertEquals(3, activity.pager().currentItem)
        // The shown price comes from the trial offering's $4.99 product.
        assertEquals("$4.99 / week", activity.paywall(R.id.tvFeature5).text.toString())
        assertEquals(activity.getString(R.string.continue_), activity.next().text.toString())
        assertTrue(ShellSteps.events().contains("view_subscription_screen"))

        // On the paywall, Next buys. With no paid entitlement the purchase fails: the state
        // becomes a PurchaseProduct error, a subscription_failed event is logged, and the pager
        // stays on page 3.
        activity.clickNext()
        val fragment = ShellSteps.currentFragment(activity) as OnboardingFragment
        assertEquals(
            UISubscriptionState.SubError(UISubscriptionState.ErrorType.PurchaseProduct),
            fragment.viewModel.uiSubscriptionState.value,
        )
        assertTrue(ShellSteps.events().contains("subscription_failed"))
        assertEquals(R.id.onboardingFragment, ShellSteps.destination(activity))
        assertEquals(3, activity.pager().currentItem)
    }

    @Test
    fun withoutOffersThePaywallShowsNoPriceAndNextStartsThePagesAgain() {
        val activity = ShellSteps.launch()
        val fragment = ShellSteps.currentFragment(activity) as OnboardingFragment
        assertEquals(
            UISubscriptionState.SubError(UISubscriptionState.ErrorType.LoadProduct),
            fragment.viewModel.uiSubscriptionState.value,
        )

        // Three clicks reach page 3. With no offering, the price line lacks the weekly suffix and
        // the button still reads Next.
        repeat(3) { activity.clickNext() }
        assertEquals(3, activity.pager().currentItem)
        assertFalse(activity.paywall(R.id.tvFeature5).text.contains("/ week"))
        assertEquals(activity.getString(R.string.next), activity.next().text.toString())

        // On the last page without offers, Next goes back to index 0 and logs no failed purchase.
        activity.clickNext()
        assertEquals(0, activity.pager().currentItem)
        assertFalse(ShellSteps.events().contains("subscription_failed"))
    }

    @Test
    fun paywallLinksRestoreAndContinueLimited() {
        Purchases.sharedInstance.setOfferingsForTest(ShellSteps.offerings())
        val activity = ShellSteps.launch()
        repeat(3) { activity.clickNext() }

        activity.paywall(R.id.tvTermsOfUse).performClick()
        // The next started intent is read right after each click, so the terms and privacy intents
        // are taken one at a time.
        val terms = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals("https://app-vendor.example/terms.html", terms.dataString)

        activity.paywall(R.id.tvPrivacyPolicy).performClick()
        val privacy = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals("https://app-vendor.example/ai-privacypolicy.html", privacy.dataString)

        // Restoring finds nothing bought: still a free user, still on the paywall.
        activity.paywall(R.id.tvRestore).performClick()
        AppHarness.idle(300)
        assertTrue(ShellSteps.events().contains("restoreDone"))
        // Restore completes but finds no entitlement, so the premium provider stays false.
        assertFalse(AppHarness.component.premiumStatusProvider.get().isPremium())
        assertEquals(R.id.onboardingFragment, ShellSteps.destination(activity))

        // Continue limited: home, with an interstitial asked for on the way.
        val before = ShellSteps.events().count { it == "ad_inter_request" }
        activity.paywall(R.id.tvClose).performClick()
        assertTrue(AppHarness.idleUntil { ShellSteps.destination(activity) == R.id.homeFragment })
        assertTrue(ShellSteps.events().contains("onboarding_close"))
        assertEquals(before + 1, ShellSteps.events().count { it == "ad_inter_request" })
        // The bottom navigation is visible again once home is reached.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.navView).visibility)
    }

    @Test
    fun openedForTheSubscriptionBenefitsItGoesStraightToTheOffer() {
        Purchases.sharedInstance.setOfferingsForTest(ShellSteps.offerings())
        val activity = ShellSteps.launch()
        // The global action with the subscription benefits array must land on the paywall page, as
        // the following asserts check, rather than on page 0.
        activity.navController.navigate(MobileNavigationDirections.actionGlobalToOnboarding(R.array.subscription_benefits))
        AppHarness.idle(500)

        assertEquals(3, activity.pager().currentItem)
        assertEquals("$4.99 / week", activity.paywall(R.id.tvFeature5).text.toString())
        assertEquals(activity.getString(R.string.continue_), activity.next().text.toString())

        // Back in the app the offer is shown anew, and only its new button pulse runs.
        val onboarding = ShellSteps.currentFragment(activity) as OnboardingFragment
        // The running button pulse is kept before the app goes to the background. After start
        // alone (no resume), a new animator must exist and the old one must no longer be started.
        val pulse = onboarding.buttonStartValueAnimator!!
        ShellSteps.controller.pause().stop()
        ShellSteps.controller.start()
        assertTrue(onboarding.buttonStartValueAnimator !== pulse)
        assertFalse(pulse.isStarted)
    }

    @Test
    fun restoringAnEarlierSubscriptionGoesHome() {
        Purchases.sharedInstance.setOfferingsForTest(ShellSteps.offerings())
        val activity = ShellSteps.launch()
        repeat(3) { activity.clickNext() }
        // The store holds a subscription bought on another install.
        Purchases.sharedInstance.setActiveEntitlementsForTest("premium")

        // The entitlement is set before restoring, so the restore reports premium and onboarding
        // leaves for home.
        activity.paywall(R.id.tvRestore).performClick()
        assertTrue(AppHarness.idleUntil { ShellSteps.destination(activity) == R.id.homeFragment })
        assertTrue(AppHarness.component.premiumStatusProvider.get().isPremium())
    }
}
