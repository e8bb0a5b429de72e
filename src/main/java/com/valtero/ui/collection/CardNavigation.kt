package com.valtero.ui.collection

import androidx.navigation.fragment.NavHostFragment
import com.valtero.domain.Stone
import com.valtero.extensions.navigateSafe
import com.unity3d.scar.adapter.common.Utils

internal class CardNavigation(private val receiver: CollectionFragment) : (Stone) -> Unit {
    override fun invoke(stone: Stone) {
        // Uses the controller of the host that contains receiver, so it must be attached to a
        // NavHostFragment.
        NavHostFragment.findNavController(receiver).navigateSafe(
            Utils.actionThisToCard(stone.id)
        )
    }
}
