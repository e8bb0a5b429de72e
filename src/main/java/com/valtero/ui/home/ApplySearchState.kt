/*
 * Hides the catalog title and tab chips while searching and shows them otherwise.
 */
package com.valtero.ui.home

import android.view.View
import com.valtero.MainActivity

fun applySearchState(fragment: HomeFragment, isSearching: Boolean) {
    // Every call with isSearching true logs a view event; the safe cast skips logging when the
    // host isn't a MainActivity.
    if (isSearching) {
        (fragment.activity as? MainActivity)?.log("stone_search_screen_view")
    }
    fragment.binding.tvStoneCatalog.visibility = if (!isSearching) View.VISIBLE else View.GONE
    fragment.binding.cgTabs.visibility = if (!isSearching) View.VISIBLE else View.GONE
}
