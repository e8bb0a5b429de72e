/*
 * For each Unit emission, sends a fragment result with a true refresh flag under two separate
 * request keys, one for the collection screen and one for the home screen.
 */
package com.valtero.ui.card

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

internal class DataChangedCollector(
    private val fragment: CardFragment,
) : suspend (Unit) -> Unit {
override suspend fun invoke(model: Unit) {
    // Помечаем, что надо обязательно перезагрузить данные в Фрагменте КОЛЛЕКЦИИ и ГЛАВНОМ
    fragment.setFragmentResult(
        "COLLECTION_FRAGMENT_REQUEST_KEY",
        bundleOf("REFRESH_DATA_EVENT_KEY" to true)
    )

    // Each listener is registered under its own request key, so each key needs its own result.
    fragment.setFragmentResult(
        "HOME_FRAGMENT_REQUEST_KEY",
        bundleOf("REFRESH_DATA_EVENT_KEY" to true)
    )
}
}
