/*
 * Opens the card screen for a clicked stone, passing its id. stoneAdded is left at the factory's
 * default of false.
 */
package com.valtero.ui.collection

import androidx.navigation.fragment.NavHostFragment
import com.valtero.domain.Stone
import com.valtero.extensions.navigateSafe

internal class CardNavigation(private val receiver: CollectionFragment) : (Stone) -> Unit {
    override fun invoke(stone: Stone) {
        NavHostFragment.findNavController(receiver).navigateSafe(
            CollectionFragmentDirections.actionThisToCard(stone.id)
        )
    }
}
