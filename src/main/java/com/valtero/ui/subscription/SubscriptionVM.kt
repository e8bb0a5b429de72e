/*
 * Exposes the subscriber's offer prices and subscription UI state, and the provider's countdown
 * value, to the subscription screen. Creating this ViewModel replaces the provider's timer with a
 * new one that starts at once from the stored remaining time.
 */
package com.valtero.ui.subscription

import androidx.lifecycle.ViewModel

import com.valtero.data.billing.PremiumStatusProvider
import com.valtero.data.metric.AnalyticsManager
import com.valtero.domain.Subscriber

class SubscriptionVM(
    val analyticsManager: AnalyticsManager,
    premiumStatusProvider: PremiumStatusProvider,
    val subscriber: Subscriber,
) : ViewModel() {
    val priceWeeklyOfferFirstWeek = subscriber.priceWeeklyOfferFirstWeek
    val priceOfferFirstWeek = subscriber.priceOfferFirstWeek
    val uiSubscriptionState = subscriber.uiSubscriptionState
    val timeMsSF = premiumStatusProvider.timeMsSF

    init {
        /* Resume Timer */
        premiumStatusProvider.timer = premiumStatusProvider.getCountDownTimer(premiumStatusProvider.timeMsMSF.value).apply { start() }
    }
}
