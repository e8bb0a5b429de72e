/*
 * Passes the recognition history stones unchanged to historyAdapter through submitList.
 */
package com.valtero.ui.collection

/** Отображение истории распознавания */
internal suspend fun CollectionFragment.submitHistory(response: List<com.valtero.domain.Stone>) {
    historyAdapter.submitList(response)
}
