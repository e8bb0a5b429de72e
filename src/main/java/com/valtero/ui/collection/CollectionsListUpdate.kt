package com.valtero.ui.collection

/** Отображение списка коллекций */
internal suspend fun CollectionFragment.submitCollections(response: List<Any>) {
    // Passes the list to the adapter as is; an empty list clears it.
    collectionsAdapter.submitList(response)
}
