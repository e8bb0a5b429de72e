package com.valtero.data.ad.appOpen

import com.valtero.data.billing.PremiumStatusProvider

/**
 * Flags for the back-to-app ad: the activity marks that the user left the app, and screens that
 * open the camera or a picker turn the next ad off.
 */
class BackToAppAdToggler(
    val premiumStatusProvider: PremiumStatusProvider,
) {
    var isUserLeftApp = false
    /**
     * Starts on, so a return to the app may show the ad until a screen turns it off.
     */
    var isBackToAppAdTurnedOn = true
}
