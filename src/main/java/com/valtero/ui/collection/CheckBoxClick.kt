/*
 * Passes a stone id and its new checked state on to the fragment's onCheckBoxClick.
 */
package com.valtero.ui.collection

internal class CheckBoxClick(private val receiver: CollectionFragment) : (Int, Boolean) -> Unit {
    override fun invoke(stoneId: Int, isFavorite: Boolean) =
        receiver.onCheckBoxClick(stoneId, isFavorite)
}
