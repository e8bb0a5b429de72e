/*
 * When the chip selection changes, hides the empty-collection error and passes the first checked
 * chip's ID to the view model.
 */
package com.valtero.ui.collection

import androidx.core.view.isVisible
import com.valtero.R
import com.google.android.material.chip.ChipGroup

class CollectionChipCheckedListener(private val fragment: CollectionFragment) : ChipGroup.OnCheckedStateChangeListener {
    override fun onCheckedChanged(group: ChipGroup, checkedIds: MutableList<Int>) {
        fragment.binding.iEmptyCollection.containerError.isVisible = false
        // With no chip checked, it falls back to chipMyCollection.
        fragment.viewModel.chipChecked(checkedIds.getOrNull(0) ?: R.id.chipMyCollection)
    }
}
