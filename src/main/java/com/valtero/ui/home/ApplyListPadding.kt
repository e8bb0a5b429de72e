/*
 * Gives the stone and zodiac lists identical padding: the caller's commonBottomPadding when
 * useCommonPadding is true, otherwise 16 passed through toPx.
 */
package com.valtero.ui.home

import com.valtero.extensions.setPadding
import com.valtero.extensions.toPx

fun applyListPadding(fragment: HomeFragment, commonBottomPadding: Int, useCommonPadding: Boolean) {
    if (useCommonPadding) {
        fragment.binding.rvStones.setPadding(commonBottomPadding)
        fragment.binding.rvZodiacs.setPadding(commonBottomPadding)
    } else {
        fragment.binding.rvStones.setPadding(16.toPx)
        fragment.binding.rvZodiacs.setPadding(16.toPx)
    }
}
