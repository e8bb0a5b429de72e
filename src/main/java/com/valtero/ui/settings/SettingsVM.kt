/*
 * Passes the premium status flow from PremiumStatusProvider to the settings screen unchanged and
 * keeps no state of its own.
 */
package com.valtero.ui.settings

import androidx.lifecycle.ViewModel
import com.valtero.data.billing.PremiumStatusProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SettingsVM @Inject constructor(
    premiumStatusProvider: PremiumStatusProvider
) : ViewModel() {

    val isPremiumSF = premiumStatusProvider.isPremiumSF
}
