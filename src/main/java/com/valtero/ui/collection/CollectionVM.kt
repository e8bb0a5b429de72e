/*
 * Gathers the collection screen's state from DataRepository into StateFlows for the fragment.
 * Profile and collections pass through as they are, while history and wish list entries are mapped
 * to Stone rows off the main thread. The selected chip and the sync state pick the empty-list
 * placeholder. refresh reloads every source in turn, and updateWishList changes a favourite and
 * then calls refresh.
 */
package com.valtero.ui.collection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valtero.R
import com.valtero.data.model.SyncState
import com.valtero.data.remote.pojo.CollectionDto
import com.valtero.data.remote.pojo.ProfileResponse
import com.valtero.data.repository.DataRepository
import com.valtero.domain.CollectionScreenEmptyState
import com.valtero.domain.Stone
import com.valtero.domain.UiDataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The collection screen: the profile header, the user's collections, the recognition history, the
 * wish list and the selected tab (a chip id).
 */
class CollectionVM(
    val dataRepository: DataRepository,
    val uiDataRepository: UiDataRepository,
) : ViewModel() {

    val profileSF: StateFlow<ProfileResponse?> = dataRepository.profileSF

    val collectionsSF: StateFlow<List<CollectionDto>> = dataRepository.collectionsSF

    /**
     * Each recognition shows its best match, with the photo the user took.
     */
    val historySF: StateFlow<List<Stone>> = dataRepository.classificationHistorySF.map { history ->
        history.mapNotNull { request ->
            val best = request.results.maxByOrNull { it.chance.removeSuffix("%").toFloatOrNull() ?: 0f }
                ?: return@mapNotNull null
            // The best match is the result with the highest chance, read from text such as "85%":
            // with "40%" and "85%" the second wins. An unreadable chance counts as 0, and a
            // request with no results is dropped from the list.
            Stone(
                id = best.stone.id,
                name = best.stone.name,
                image = request.image,
                images = listOf(),
                cost = uiDataRepository.getUpToCostString(best.stone.pricePerCaratTo, best.stone.pricePerPoundTo),
                isFavorite = best.stone.isFavorite
            )
        }
    }.flowOn(Dispatchers.Default).stateIn(viewModelScope, SharingStarted.Eagerly, listOf())

    /**
     * Wish list rows take the stone's own image, where history rows use the user's photo; both get
     * their cost from the same up-to price formatter.
     */
    val wishListSF: StateFlow<List<Stone>> = dataRepository.wishListSF.map { wishList ->
        wishList.map {
            Stone(
                id = it.stone.id,
                name = it.stone.name,
                image = it.stone.image,
                images = listOf(),
                cost = uiDataRepository.getUpToCostString(it.stone.pricePerCaratTo, it.stone.pricePerPoundTo),
                isFavorite = it.stone.isFavorite
            )
        }
    }.flowOn(Dispatchers.Default).stateIn(viewModelScope, SharingStarted.Eagerly, listOf())

    /**
     * Starts on the collection chip, so the first placeholder is judged against the collections
     * list.
     */
    private val selectedTabMSF = MutableStateFlow(R.id.chipMyCollection)
    val selectedTabSF: StateFlow<Int> = selectedTabMSF.asStateFlow()

    /**
     * The placeholder for the selected tab's list: a network error when a sync failed with the list
     * empty, the tab's empty message when the list is empty, else none. The level tab has none.
     */
    val emptyStateSF: StateFlow<CollectionScreenEmptyState> = combine(
        selectedTabMSF, collectionsSF, historySF, wishListSF, dataRepository.syncStateSF
    ) { selectedTab, collections, history, wishList, syncState ->
        val (isEmpty, emptyState) = when (selectedTab) {
            R.id.chipMyCollection -> collections.isEmpty() to CollectionScreenEmptyState.EmptyCollection
            R.id.chipMyHistory -> history.isEmpty() to CollectionScreenEmptyState.EmptyHistory
            R.id.chipWishList -> wishList.isEmpty() to CollectionScreenEmptyState.EmptyWishlist
            else -> false to CollectionScreenEmptyState.Ok
        }
        when {
            // A non-empty list never shows a placeholder, whatever the sync state. For example, an
            // empty history shows EmptyHistory after a Success sync, NetworkError after
            // GenericError, and nothing under any other sync state.
            !isEmpty -> CollectionScreenEmptyState.Ok
            syncState == SyncState.GenericError -> CollectionScreenEmptyState.NetworkError
            syncState == SyncState.Success -> emptyState
            else -> CollectionScreenEmptyState.Ok
        }
    }.flowOn(Dispatchers.Default).stateIn(viewModelScope, SharingStarted.Eagerly, CollectionScreenEmptyState.Ok)

    /**
     * Stores the checked chip id; emptyStateSF recomputes for it, and an id other than the three
     * list chips yields Ok.
     */
    fun chipChecked(chipId: Int) {
        selectedTabMSF.value = chipId
    }

    fun refresh() {
        // The four loads run one after another in this single coroutine, in the order written;
        // none of their return values is used here.
        viewModelScope.launch {
            dataRepository.getProfile()
            dataRepository.syncCollections()
            dataRepository.getClassificationHistory()
            dataRepository.getWishList()
        }
    }

    fun updateWishList(stoneId: Int, isFavorite: Boolean) {
        viewModelScope.launch {
            if (isFavorite) {
                dataRepository.addToWishList(stoneId)
            } else {
                dataRepository.removeFromWishList(stoneId)
            }
            // Reloads all four sources only after the add or remove call has returned.
            refresh()
        }
    }
}
