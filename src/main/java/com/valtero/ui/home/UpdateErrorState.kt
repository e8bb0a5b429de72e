package com.valtero.ui.home

import android.view.View
import com.valtero.R
import com.valtero.domain.HomeScreenErrorState

fun updateErrorState(fragment: HomeFragment, errorState: HomeScreenErrorState) {
    // Exactly one of the three views is visible for any error state except Ok, which shows only
    // the list; on the zodiac tab that list is the zodiac grid, so the stone list stays hidden.
    fragment.binding.rvStones.visibility =
        if (errorState != HomeScreenErrorState.Ok) View.GONE
        else if (fragment.viewModel.selectedTabSF.value == fragment.getString(R.string.zodiac)) View.INVISIBLE
        else View.VISIBLE
    fragment.binding.iNetworkError.containerError.visibility =
        if (errorState == HomeScreenErrorState.NetworkError) {
            View.VISIBLE
        } else {
            View.GONE
        }
    fragment.binding.iEmptyStones.containerError.visibility =
        if (errorState == HomeScreenErrorState.EmptyStones) View.VISIBLE else View.GONE
}
