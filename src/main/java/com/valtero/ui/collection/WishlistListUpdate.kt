/*
 * Passes the wishlist stones unchanged to wishlistAdapter through submitList.
 */
package com.valtero.ui.collection

/** Отображение избранного */
internal suspend fun CollectionFragment.submitWishlist(response: List<com.valtero.domain.Stone>) {
    wishlistAdapter.submitList(response)
}
