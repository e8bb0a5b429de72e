/*
 * Each showWhenAvailable call starts its own load through AppOpenAdLoader and, when an ad arrives,
 * shows it over whichever activity the loader tracks at that moment; no ad is kept between calls.
 * displayingOpenAd turns true when an ad reaches the screen and back to false when it is dismissed
 * or fails to show.
 */
package com.valtero.data.ad.appOpen

import com.valtero.data.ad.appOpen.deferred.AppOpenAdLoader
import com.valtero.data.ad.appOpen.deferred.DeferredAppOpenSpot
import com.valtero.data.billing.PremiumStatusProvider
import com.valtero.data.metric.AnalyticsManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Shows an app-open ad to free users at a spot once it has loaded; when none loads, nothing is
 * shown and the app goes on.
 */
class AppOpenAdRepository(
    private val appOpenAdLoader: AppOpenAdLoader,
    private val premiumStatusProvider: PremiumStatusProvider,
    private val analyticsManager: AnalyticsManager,
) {
    private val _displayingOpenAd = MutableStateFlow(false)
    val displayingOpenAd: StateFlow<Boolean> = _displayingOpenAd.asStateFlow()

    fun showWhenAvailable(spot: DeferredAppOpenSpot) {
        // The flag turns true only once an ad is on screen, so it does not hold back a second call
        // made while a load is still pending.
        if (premiumStatusProvider.isPremium() || _displayingOpenAd.value) return
        analyticsManager.log("ad_open_request_${spot.name}")
        appOpenAdLoader.load { ad ->
            val activity = appOpenAdLoader.currentActivity
            if (ad == null || activity == null) {
                analyticsManager.log("ad_open_error")
                return@load
            }
            ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    _displayingOpenAd.value = true
                }

                override fun onAdDismissedFullScreenContent() {
                    _displayingOpenAd.value = false
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    _displayingOpenAd.value = false
                }
            })
            ad.show(activity)
        }
    }
}
