package com.valtero.ui.home

import android.view.View

/**
 * focusChangeListener in home screen: updates the search state on focus change
 */
class HomeFocusChangeListener(private val fragment: HomeFragment) :
    View.OnFocusChangeListener {
    /**
     * Gaining focus resets the filter to the "all" chip; both gaining and losing focus mirror the
     * focus state into the view model.
     */
    override fun onFocusChange(v: View, focused: Boolean) {
        if (focused) {
            fragment.binding.chipAll.isChecked = true
        }
        fragment.viewModel.isSearching = focused
        fragment.viewModel.isSearchMSF.value = focused
    }
}
