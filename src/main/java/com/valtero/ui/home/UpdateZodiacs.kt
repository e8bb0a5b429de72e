package com.valtero.ui.home

import java.util.Objects

fun updateZodiacs(fragment: HomeFragment, zodiacs: List<com.valtero.data.local.db.entities.ZodiacEntity>) {
    Objects.toString(zodiacs)
    // The zodiac adapter receives the list as given, with no filtering here.
    fragment.zodiacAdapter.submitList(zodiacs)
}
