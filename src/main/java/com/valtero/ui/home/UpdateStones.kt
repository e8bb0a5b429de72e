/*
 * Passes the given stones to the fragment's stone adapter for display.
 */
package com.valtero.ui.home

fun updateStones(fragment: HomeFragment, localStones: List<com.valtero.domain.Stone>) {
    fragment.stonesAdapter.submitList(localStones)
}
