/*
 * Passes the given zodiac entities to the fragment's zodiac adapter for display.
 */
package com.valtero.ui.home

fun updateZodiacs(fragment: HomeFragment, zodiacs: List<com.valtero.data.local.db.entities.ZodiacEntity>) {
    fragment.zodiacAdapter.submitList(zodiacs)
}
