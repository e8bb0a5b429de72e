/*
 * Switches between the stone and zodiac lists by comparing the category with the localized zodiac
 * string; the hidden list is INVISIBLE, so it keeps its layout space.
 */
package com.valtero.ui.home

import android.view.View
import com.valtero.MainActivity
import com.valtero.R

fun onCategorySelected(fragment: HomeFragment, category: String) {
    if (category == fragment.getString(R.string.zodiac)) {
        fragment.binding.rvStones.visibility = View.INVISIBLE
        fragment.binding.rvZodiacs.visibility = View.VISIBLE
    } else {
        // Only non-zodiac categories picked during a search are logged; picking zodiac never logs.
        if (fragment.viewModel.isSearching) {
            (fragment.activity as? MainActivity)?.log("stone_search_selected_category: $category")
        }
        fragment.binding.rvZodiacs.visibility = View.INVISIBLE
        fragment.binding.rvStones.visibility = View.VISIBLE
    }
}
