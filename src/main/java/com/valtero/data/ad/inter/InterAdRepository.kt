package com.valtero.data.ad.inter

import android.app.Activity
import android.content.Context
import com.valtero.data.billing.PremiumStatusProvider
import com.valtero.data.metric.AnalyticsManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

private const val INTER_AD_UNIT_ID = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID"

/**
 * Keeps one loaded interstitial for free users; with none loaded, a show starts a load and the
 * flow goes on without an ad.
 */
class InterAdRepository(
    private val premiumStatusProvider: PremiumStatusProvider,
    private val analyticsManager: AnalyticsManager,
) {
    private var interAd: InterstitialAd? = null
    /**
     * Set while a request is pending, so repeated calls don't start parallel loads.
     */
    private var isLoading = false

    fun load(context: Context) {
        // Skipped for premium users, when an ad is already held, or while a load is pending.
        if (premiumStatusProvider.isPremium() || interAd != null || isLoading) return
        isLoading = true
        analyticsManager.log("ad_inter_request")
        InterstitialAd.load(context, INTER_AD_UNIT_ID, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                isLoading = false
                interAd = ad
            }

            // No retry here; the next load or showIfAvailable call tries again.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isLoading = false
                analyticsManager.log("ad_inter_error")
            }
        })
    }

    fun showIfAvailable(activity: Activity) {
        if (premiumStatusProvider.isPremium()) return
        val ad = interAd
        // An ad shows once; the next one is loaded for a later call.
        interAd = null
        if (ad != null) {
            analyticsManager.log("ad_inter_show")
            ad.show(activity)
        }
        // Runs either way: it refills after a show, or retries when no ad was held.
        load(activity)
    }
}
