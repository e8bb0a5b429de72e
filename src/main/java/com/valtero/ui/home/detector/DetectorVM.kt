/*
 * Holds a started flag, false at first and exposed read-only, plus the premium status provider.
 */
package com.valtero.ui.home.detector

import androidx.lifecycle.ViewModel
import com.valtero.data.billing.PremiumStatusProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class DetectorVM(
    val premiumStatusProvider: PremiumStatusProvider
) : ViewModel() {
    val isStartedMSF = MutableStateFlow(false)
    val isStartedSF = isStartedMSF.asStateFlow()
}
