package com.valtero.data.ad

import android.content.Context
import com.valtero.data.ad.appOpen.AppOpenAdRepository
import com.valtero.data.ad.inter.InterAdRepository
import com.valtero.data.ad.rewInter.RewInterAdLoader
import com.google.android.gms.ads.MobileAds

/**
 * Holds the ad sources and starts the Mobile Ads SDK once consent allows ads to be requested.
 */
class AdInitializer(
    val interAdRepository: InterAdRepository,
    val rewInterAdLoader: RewInterAdLoader,
    val appOpenAdRepository: AppOpenAdRepository,
) {

    fun initialize(context: Context) {
        // The application context is passed, so the SDK is not handed the activity this was called
        // from.
        MobileAds.initialize(context.applicationContext)
    }
}
