/*
 * Shows or hides the banner ad view: showing attaches a new listener, logs the request and starts
 * a load, while hiding resets the nav host's bottom margin to zero.
 */
package com.valtero

import android.view.View
import com.valtero.extensions.toPx
import com.valtero.utils.updateMargin
import com.google.android.gms.ads.AdRequest

fun MainActivity.updateAdVisibility(show: Boolean) {
    if (show) {
        binding.adView.visibility = View.VISIBLE
        viewModel.log("banner_ad_request")
        binding.adView.adListener = BannerAdListener(this)
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
        // Leaves room below the nav host for the banner.
        binding.navHostFragment.updateMargin(0 ,0, 0, 70.toPx)
    } else {
        binding.adView.visibility = View.GONE
        binding.navHostFragment.updateMargin(0 ,0, 0, 0)
    }
}
