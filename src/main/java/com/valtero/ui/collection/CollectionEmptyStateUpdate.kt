/*
 * Maps a CollectionScreenEmptyState onto two included layouts: the shared empty block and the
 * network-error block. The three empty variants fill the header and text of the empty block. The
 * when yields a show flag, and visibility of each container and of the retry button is then set
 * separately.
 */
package com.valtero.ui.collection

import android.view.View
import com.valtero.R
import com.valtero.domain.CollectionScreenEmptyState

/** Обновление состояния */
internal suspend fun CollectionFragment.updateEmptyState(
    emptyState: CollectionScreenEmptyState
) {
    // Any other state, such as NetworkError, yields false: the empty block is hidden but keeps
    // whatever header and text it last had.
    val show = when (emptyState) {
        CollectionScreenEmptyState.EmptyCollection -> {
            binding.iEmptyCollection.tvErrorHeader.text = getString(R.string.you_dont_have_collections)
            binding.iEmptyCollection.tvErrorText.text = getString(R.string.take_picture_of_the_stone_)
            true
        }
        CollectionScreenEmptyState.EmptyHistory -> {
            binding.iEmptyCollection.tvErrorHeader.text = getString(R.string.you_dont_have_history)
            binding.iEmptyCollection.tvErrorText.text = getString(R.string.you_dont_take_any_pictures_)
            true
        }
        CollectionScreenEmptyState.EmptyWishlist -> {
            binding.iEmptyCollection.tvErrorHeader.text = getString(R.string.you_dont_have_favourite_stones)
            binding.iEmptyCollection.tvErrorText.text = getString(R.string.click_on_the_heart_)
            true
        }
        else -> false
    }
    // Only the visibility flag leaves the when, so each branch just sets its two strings and
    // returns true.
    binding.iEmptyCollection.containerError.visibility =
        if (show) View.VISIBLE else View.GONE

    // Показываем кнопку только для EmptyCollection
    binding.iEmptyCollection.btnRetry.visibility =
        if (emptyState == CollectionScreenEmptyState.EmptyCollection) {
            View.VISIBLE
        } else {
            View.GONE
        }

    // Показываем экран ошибки сети только для NetworkError
    binding.iNetworkError.containerError.visibility =
        if (emptyState == CollectionScreenEmptyState.NetworkError) {
            // For NetworkError, the empty block and the retry button are hidden and only this
            // block shows.
            View.VISIBLE
        } else {
            View.GONE
        }
}
