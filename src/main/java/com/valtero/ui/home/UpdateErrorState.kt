package com.valtero.ui.home

import android.view.View
import com.valtero.domain.HomeScreenErrorState

fun updateErrorState(fragment: HomeFragment, errorState: HomeScreenErrorState) {
    // Exactly one of the three views is visible for any error state except Ok, which shows only
    // the list.
    fragment.binding.rvStones.visibility =
        if (errorState == HomeScreenErrorState.Ok) View.VISIBLE else View.GONE
    fragment.binding.iNetworkError.containerError.visibility =
        if (errorState == HomeScreenErrorState.NetworkError) {
            View.VISIBLE
        } else {
            View.GONE
        }
    fragment.binding.iEmptyStones.containerError.visibility =
        if (errorState == HomeScreenErrorState.EmptyStones) View.VISIBLE else View.GONE
}
