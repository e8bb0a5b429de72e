package com.valtero

import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * Consent is settled: the form is shown if the user still has to answer it, then, once ads may be
 * requested, the ad SDK starts and the ad action deferred until now runs.
 */
class ConsentInfoUpdateSuccessCallback(
    private val activity: MainActivity
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {

    override fun onConsentInfoUpdateSuccess() {
        // The lambda runs once the form is closed, or at once when no form is needed.
        // canRequestAds is read only then, because the user's answer can change it.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
            if (activity.canRequestAds) {
                activity.adInitializer.initialize(activity)
                activity.onAdInitializedFun?.invoke()
                // Cleared after the call, so a later consent update cannot run the same action
                // twice.
                activity.onAdInitializedFun = null
            }
        }
    }
}
