/*
 * Builds the level label with collection progress and picks a tier stone icon, both from
 * collectionSize.
 */
package com.valtero.ui.home

import com.valtero.R
import com.valtero.data.remote.pojo.ProfileResponse

fun updateLevel(fragment: HomeFragment, response: ProfileResponse) {
    // Shows progress towards the next collection tier (10, 20, 30 stones)
    val level = when {
        // Branches run in order, so >30 must precede >20: 25 gives "(25/30)", 35 gives a bare
        // "35", and 0 or 10 give "(…/10)".
        response.collectionSize <= 10 -> "${response.level} (${response.collectionSize}/10)"
        response.collectionSize > 30 -> "${response.level} ${response.collectionSize}"
        response.collectionSize > 20 -> "${response.level} (${response.collectionSize}/30)"
        else -> "${response.level} (${response.collectionSize}/20)"
    }
    fragment.binding.tvLevel.text = level
    // Icon tiers differ from text tiers: up to 10 is beginner, 11–20 professional, above 20
    // expert.
    val stoneRes = when {
        response.collectionSize <= 10 -> R.drawable.ic_beginner_stone
        response.collectionSize > 20 -> R.drawable.ic_expert_stone
        else -> R.drawable.ic_professional_stone
    }
    fragment.binding.ivLevel.setImageResource(stoneRes)
}
