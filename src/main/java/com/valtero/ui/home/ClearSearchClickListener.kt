/*
 * Empties the home fragment's search input when the bound view is clicked.
 */
package com.valtero.ui.home

import android.view.View

//clear search input when clicked
class ClearSearchClickListener(private val fragment: HomeFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        fragment.binding.searchInput.setText("")
    }
}
