/*
 * Serves the onboarding paywall by passing through the subscriber's trial offer price and
 * subscription state. close logs the exit and, for free users only, shows an interstitial when one
 * is ready.
 */
package com.valtero.ui.onboarding

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.valtero.data.ad.inter.InterAdRepository
import com.valtero.data.billing.PremiumStatusProvider
import com.valtero.data.metric.AnalyticsManager
import com.valtero.domain.Subscriber

class OnboardingVM(
    private val interAdRepository: InterAdRepository,
    private val analyticsManager: AnalyticsManager,
    private val premiumStatusProvider: PremiumStatusProvider,
    val subscriber: Subscriber,
) : ViewModel() {

    val priceWeeklyOffer3DaysTrial = subscriber.priceWeeklyOffer3DaysTrial
    val uiSubscriptionState = subscriber.uiSubscriptionState

    // Leaving the paywall for the limited version: a free user gets an interstitial on the way.
    fun close(activity: FragmentActivity) {
        // The event is logged before the premium check, so every close is counted, premium or not.
        analyticsManager.log("onboarding_close")
        if (premiumStatusProvider.isFree()) {
            interAdRepository.showIfAvailable(activity)
        }
    }
}
