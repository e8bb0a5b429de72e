/*
 * Keeps at most one rewarded interstitial in rewInter for observers to show. load returns early
 * for premium users, while an ad is held, or while a request is out. A loaded ad gets a content
 * callback that clears rewInter once the ad shows, so the next load call can fetch another.
 * Nothing here reloads by itself.
 */
package com.valtero.data.ad.rewInter

import android.content.Context
import com.valtero.data.billing.PremiumStatusProvider
import com.valtero.data.metric.AnalyticsManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

private const val REW_INTER_AD_UNIT_ID = "YOUR_ADMOB_REWARDED_INTERSTITIAL_AD_UNIT_ID"

/**
 * Loads a rewarded interstitial for free users; rewInter holds it until it is shown, null while
 * none is loaded.
 */
class RewInterAdLoader(
    private val premiumStatusProvider: PremiumStatusProvider,
    private val analyticsManager: AnalyticsManager,
) {
    private val _rewInter = MutableStateFlow<RewardedInterstitialAd?>(null)
    val rewInter: StateFlow<RewardedInterstitialAd?> = _rewInter.asStateFlow()
    /**
     * Guards against overlapping requests; it is reset on both success and failure so a later call
     * can retry.
     */
    private var isLoading = false

    fun load(context: Context) {
        if (premiumStatusProvider.isPremium() || _rewInter.value != null || isLoading) return
        isLoading = true
        analyticsManager.log("ad_rewarded_request")
        RewardedInterstitialAd.load(context, REW_INTER_AD_UNIT_ID, AdRequest.Builder().build(), object : RewardedInterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedInterstitialAd) {
                isLoading = false
                // The callback is attached before the ad is published at the end of onAdLoaded, so
                // a collector that shows it at once already clears the flow.
                ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() {
                        // An ad shows once.
                        analyticsManager.log("ad_rewarded_show")
                        _rewInter.value = null
                    }
                })
                _rewInter.value = ad
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isLoading = false
                analyticsManager.log("ad_rewarded_error")
            }
        })
    }
}
