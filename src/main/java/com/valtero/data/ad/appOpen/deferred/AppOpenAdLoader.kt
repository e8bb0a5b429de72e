/*
 * Registers itself for the application's activity lifecycle callbacks on construction, so
 * currentActivity follows the most recently started or resumed activity. load sends a fresh
 * request on every call and hands the callback either the ad or null; nothing is cached here.
 */
package com.valtero.data.ad.appOpen.deferred

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

private const val APP_OPEN_AD_UNIT_ID = "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID"

/**
 * Loads app-open ads and keeps track of the activity in front, which an ad is shown over.
 */
class AppOpenAdLoader(
    private val application: Application,
) : Application.ActivityLifecycleCallbacks {

    var currentActivity: Activity? = null
        private set

    init {
        // Tracking starts with construction; an activity already running before then is picked up
        // only when it starts or resumes again.
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Answers with the loaded ad, or null when none loads.
     */
    fun load(onLoaded: (AppOpenAd?) -> Unit) {
        AppOpenAd.load(application, APP_OPEN_AD_UNIT_ID, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) = onLoaded(ad)

            override fun onAdFailedToLoad(loadAdError: LoadAdError) = onLoaded(null)
        })
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    /**
     * Compares identity so that destroying an older activity leaves a newer one tracked: A
     * resumed, then B started, then A destroyed keeps B.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
