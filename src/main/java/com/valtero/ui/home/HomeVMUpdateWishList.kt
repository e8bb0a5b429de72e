/*
 * Adds a stone to the wish list or removes it, then sends a refresh event so the stone list
 * reloads with current favorites.
 */
package com.valtero.ui.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun HomeVM.updateWishList(stoneId: Int, isFavorite: Boolean) {
    viewModelScope.launch {
        if (isFavorite) {
            dataRepository.addToWishList(stoneId)
        } else {
            dataRepository.removeFromWishList(stoneId)
        }
        refreshRocksEvent.send(Unit)
    }
}
