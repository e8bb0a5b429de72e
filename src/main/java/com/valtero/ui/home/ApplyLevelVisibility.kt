/*
 * Shows or hides the level block; GONE frees its layout space.
 */
package com.valtero.ui.home

import android.view.View

fun applyLevelVisibility(fragment: HomeFragment, visible: Boolean) {
    fragment.binding.clLevel.visibility = if (visible) View.VISIBLE else View.GONE
}
