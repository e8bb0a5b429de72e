/*
 * Passes the collection list unchanged to collectionsAdapter through submitList.
 */
package com.valtero.ui.collection

/** Отображение списка коллекций */
internal suspend fun CollectionFragment.submitCollections(response: List<com.valtero.data.remote.pojo.CollectionDto>) {
    collectionsAdapter.submitList(response)
}
