/*
 * Adds a chip for each tag missing from the chip group, then for one reminder type checks the tag
 * whose id is 2.
 */
package com.valtero.ui.home

import android.view.LayoutInflater
import android.view.View
import com.valtero.R
import com.valtero.domain.RockTag
import com.google.android.material.chip.Chip

internal fun HomeFragment.applyRockTags(tags: List<RockTag>) {
    // Chips are looked up by chipId, so repeated calls add no duplicates.
    tags.forEach { tag ->
        if (binding.cgTabs.findViewById<View>(tag.chipId) == null) {
            (LayoutInflater.from(requireContext()).inflate(R.layout.chip_home, binding.cgTabs, false) as? Chip)?.let { chip ->
                chip.id = tag.chipId
                chip.text = tag.name
                binding.cgTabs.addView(chip)
            }
        }
    }

    // If no tag has id 2, the function returns without checking anything.
    if (args.reminderTypeId == R.array.healing_stones_features) {
        // Preselect the tag with id 2 when opened for this reminder type
        val rockId = tags.firstOrNull { it.id == 2 }?.chipId ?: return
        binding.cgTabs.check(rockId)
    }
}
