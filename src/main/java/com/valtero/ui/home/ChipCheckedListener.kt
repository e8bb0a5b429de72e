/*
 * Maps a chip selection on the home screen to a search tag: it hides both error panels, turns the
 * checked chip id into a name and passes that name to the view model's chipChecked.
 */
package com.valtero.ui.home

import android.view.View
import com.valtero.R
import com.google.android.material.chip.ChipGroup

class ChipCheckedListener(private val fragment: HomeFragment) :
    ChipGroup.OnCheckedStateChangeListener {
    override fun onCheckedChanged(group: ChipGroup, checkedIds: List<Int>) {
        fragment.binding.iNetworkError.containerError.visibility = View.GONE
        fragment.binding.iEmptyStones.containerError.visibility = View.GONE
        fragment.viewModel.apply {
            // When no chip is checked, the All chip is assumed.
            val checkedId = checkedIds.getOrNull(0) ?: R.id.chipAll
            val tag = additionalRocksTagsSF.value?.find { it.chipId == checkedId }
            // Other chips use the name of the matching additional tag, or All if no tag matches.
            val searchTag = when(checkedId) {
                R.id.chipAll -> uiDataRepository.getString(R.string.all)
                R.id.chipZodiac -> uiDataRepository.getString(R.string.zodiac)
                else -> tag?.name ?: uiDataRepository.getString(R.string.all)
            }
            chipChecked(searchTag)
        }
    }
}
