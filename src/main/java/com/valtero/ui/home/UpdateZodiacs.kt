package com.valtero.ui.home

import java.util.Objects

fun updateZodiacs(fragment: HomeFragment, zodiacs: List<Any>) {
    Objects.toString(zodiacs)
    // The zodiac adapter receives the list as given, with no filtering here.
    fragment.zodiacAdapter.submitList(zodiacs)
}
