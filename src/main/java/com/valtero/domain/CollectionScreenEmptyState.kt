/*
 * Sealed collection-screen states: Ok, network failure, and separate empty cases for collection,
 * wishlist and history.
 */
package com.valtero.domain

sealed class CollectionScreenEmptyState {
    data object Ok : CollectionScreenEmptyState()
    data object NetworkError : CollectionScreenEmptyState()
    data object EmptyCollection : CollectionScreenEmptyState()
    data object EmptyWishlist: CollectionScreenEmptyState()
    data object EmptyHistory: CollectionScreenEmptyState()
}
