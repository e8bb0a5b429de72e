/*
 * Shows the clear-search icon only while a query is present.
 */
package com.valtero.ui.home

import androidx.core.view.isVisible

internal fun HomeFragment.applySearchClearVisibility(hasQuery: Boolean) {
    binding.ivClearSearch.isVisible = hasQuery
}
