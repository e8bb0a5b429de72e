/*
 * When the flag is true, stores the first-stone preference as true with apply, which writes
 * asynchronously, then calls showStoneAdded; false does nothing.
 */
package com.valtero.ui.card

fun CardFragment.onFirstStoneFlag(flag: Boolean) {
        if (flag) {
            shPreferences.mPrefs.edit()
                .putBoolean("IS_FIRST_STONE_WAS_ADDED_PREF", true)
                .apply()
            showStoneAdded()
        }
    }
