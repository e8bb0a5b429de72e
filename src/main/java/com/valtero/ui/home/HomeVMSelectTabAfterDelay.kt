/*
 * Switches the selected tab after a 200 ms pause.
 */
package com.valtero.ui.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun HomeVM.chipChecked(tab: String) {
    viewModelScope.launch {
        delay(200)
        selectedTabMSF.value = tab
    }
}
