/*
 * Reacts to the banner ad's load result by logging an event, showing or hiding the ad anchor view,
 * and setting the activity view model's banner visibility flag.
 */
package com.valtero

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class BannerAdListener(
    private val activity: MainActivity
): AdListener() {

    /**
     * Both callbacks call super first, then log, toggle the anchor and set the flag.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        activity.viewModel.log("banner_ad_error")
        activity.binding.vAdAnchor.visibility = View.GONE
        activity.activityVM.isAdBannerVisibleMSF.value = false
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        activity.viewModel.log("banner_ad_view")
        activity.binding.vAdAnchor.visibility = View.VISIBLE
        activity.activityVM.isAdBannerVisibleMSF.value = true
    }
}
