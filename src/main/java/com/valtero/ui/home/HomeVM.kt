/*
 * Holds the home screen's state for the stone and zodiac tabs by mapping and combining repository
 * flows into StateFlows for the lists, the error state, the close button and level visibility, all
 * started eagerly in viewModelScope. Rocks are fetched by one combine in init that joins refresh
 * events, the search query and the selected tab. After the first refresh event, a change to any of
 * them fetches again. refresh() sends that first event, and it runs on each login event.
 */
package com.valtero.ui.home

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valtero.R
import com.valtero.data.model.SyncState
import com.valtero.data.repository.DataRepository
import com.valtero.data.repository.ReminderRepository
import com.valtero.domain.HomeScreenErrorState
import com.valtero.domain.Stone
import com.valtero.domain.UiDataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

class HomeVM(
    val dataRepository: DataRepository,
    val uiDataRepository: UiDataRepository,
    val reminderRepository: ReminderRepository,
) : ViewModel() {
    var isSearching = false
    // The reminder's page opens once, not again each time home's view comes back.
    var isReminderTypeHandled = false
    val isSearchMSF = MutableStateFlow(false)
    val isSearchSF = isSearchMSF.asStateFlow()
    val isStonesFirstPositionVisibleMSF = MutableStateFlow(true)
    val isZodiacsFirstPositionVisibleMSF = MutableStateFlow(true)
    val searchQueryMSF = MutableStateFlow("")
    private val _isSearchQueryNotEmpty = MutableStateFlow(false)
    val clearSearchButtonVisibility = _isSearchQueryNotEmpty.asStateFlow()
    val additionalRocksTagsSF = dataRepository.rocksTagsSF
    /**
     * Tabs are identified by their display strings, so this value, the tag names and the
     * R.string.all and R.string.zodiac texts are compared as plain strings.
     */
    val selectedTabMSF = MutableStateFlow(uiDataRepository.getString(R.string.all))
    val selectedTabSF = selectedTabMSF.asStateFlow()
    /**
     * On the zodiac tab only the zodiac scroll position counts, so searching while the first
     * zodiac is visible gives false. On other tabs, either searching or scrolling the stones past
     * their first item gives true.
     */
    val isCloseButtonSF = combine(
        isSearchMSF, isStonesFirstPositionVisibleMSF, isZodiacsFirstPositionVisibleMSF, selectedTabMSF
    ) { isSearch, isStonesFirstPositionVisible, isZodiacsFirstPositionVisible, selectedTab ->
        if (selectedTab == uiDataRepository.getString(R.string.zodiac)) {
            !isZodiacsFirstPositionVisible
        } else {
            isSearch || !isStonesFirstPositionVisible
        }
    }.flowOn(Dispatchers.Default).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        false
    )
    val levelVisibilitySF = combine(
        isSearchMSF, isStonesFirstPositionVisibleMSF, isZodiacsFirstPositionVisibleMSF, selectedTabMSF
    ) { isSearch, isStonesFirstPositionVisible, isZodiacsFirstPositionVisible, selectedTab ->
        !isSearch && if (selectedTab == uiDataRepository.getString(R.string.zodiac)) {
            isZodiacsFirstPositionVisible
        } else {
            isStonesFirstPositionVisible
        }
    }.flowOn(Dispatchers.Default).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        true
    )
    /**
     * A rendezvous channel: send suspends until the combine in init takes the event, which then
     * runs the fetch with the latest query and tab.
     */
    val refreshRocksEvent = Channel<Unit>()
    val zodiacListSF = dataRepository.zodiacsDao.getZodiacsFlow().flowOn(Dispatchers.IO).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        listOf()
    )
    /**
     * Each rock becomes a Stone with no images and a cost string built from its upper per-carat
     * and per-pound prices.
     */
    val stonesListSF = dataRepository.rocksSF.map { stones ->
        stones.map {
            Stone(
                id = it.id,
                name = it.name,
                image = it.image,
                images = listOf(),
                cost = uiDataRepository.getUpToCostString(it.pricePerCaratTo, it.pricePerPoundTo),
                isFavorite = it.isFavorite
            )
        }
    }.flowOn(Dispatchers.IO).stateIn(viewModelScope, SharingStarted.Eagerly, listOf())
    /**
     * The inner combine flags a zodiac network error only when sync failed and no zodiacs are
     * stored.
     */
    val errorStateSF = combine(
        combine(
            dataRepository.syncStateSF, zodiacListSF
        ) { syncState, zodiacs ->
            syncState == SyncState.GenericError && zodiacs.isEmpty()
        }.flowOn(Dispatchers.Default).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            false
        ), dataRepository.syncStateSF, stonesListSF, selectedTabMSF
    ) { isZodiacNetworkError, syncRockState, stonesList, selectedTab ->
        val zodiacTab = uiDataRepository.getString(R.string.zodiac)
        // Branches are checked in order, and on the zodiac tab only the zodiac network error
        // counts. For example, tab All with GenericError and an empty list gives NetworkError,
        // while the same empty list after a successful sync gives EmptyStones.
        val newResult: HomeScreenErrorState = when {
            selectedTab == zodiacTab && isZodiacNetworkError -> {
                HomeScreenErrorState.NetworkError
            }
            selectedTab != zodiacTab && syncRockState == SyncState.GenericError && stonesList.isEmpty() -> {
                HomeScreenErrorState.NetworkError
            }
            selectedTab != zodiacTab && _isSearchQueryNotEmpty.value && stonesList.isEmpty() -> {
                HomeScreenErrorState.EmptyStones
            }
            selectedTab != zodiacTab && stonesList.isEmpty() -> {
                HomeScreenErrorState.EmptyStones
            }
            else -> {
                HomeScreenErrorState.Ok
            }
        }
        // Error states are emitted with a short delay
        if (newResult != HomeScreenErrorState.Ok) {
            // Ok skips this wait, so recovery shows at once.
            delay(100)
        }
        newResult
    }.flowOn(Dispatchers.Default).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        HomeScreenErrorState.Ok
    )
    val profileSF = dataRepository.profileSF

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Each true login value calls refresh, which loads rocks, profile and zodiacs.
            dataRepository.isLoggedInEvent.collectLatest { isLoggedIn ->
                if (isLoggedIn) {
                    refresh()
                }
            }
        }
        viewModelScope.launch {
            searchQueryMSF.collect { query ->
                _isSearchQueryNotEmpty.value = (query.isNotEmpty())
            }
        }
        viewModelScope.launch {
            // combine emits only once every source has a value, and both StateFlows have one at
            // once, so the first refresh event starts loading.
            combine(
                refreshRocksEvent.receiveAsFlow(),
                searchQueryMSF,
                selectedTabMSF
            ) { _, searchQuery, selectedTab ->
                val additionalRocksTag = additionalRocksTagsSF.value?.firstOrNull {
                    it.name == selectedTab
                }
                // A tab other than All with no tag of the same name, as when tags are still null,
                // fetches nothing.
                if (selectedTab != uiDataRepository.getString(R.string.all)) {
                    if (additionalRocksTag != null) {
                        dataRepository.getRocksTags()
                        dataRepository.getRocks(searchQuery, additionalRocksTag.id)
                    }
                } else {
                    dataRepository.getRocksTags()
                    dataRepository.getRocks(searchQuery, null)
                }
                Log.d(
                    "HomeVM-TAG",
                    "init()" +
                            "\nsearchQuery: $searchQuery\nselectedTab: $selectedTab"
                )
            }.flowOn(Dispatchers.IO).collect()
        }
    }

    // Each new search text goes through the query function reference.
    fun onNewQuery(query: String) {
        SearchQueryFunction(1, this, HomeVM::class.java, "onNewQuery", "onNewQuery(Ljava/lang/String;)V", 0)
            .invoke(query)
    }

    fun refresh() {
        // Profile and zodiac loading start only after the fetch loop has received the refresh
        // event.
        viewModelScope.launch {
            dataRepository.checkLogIn()
            refreshRocksEvent.send(Unit)
            dataRepository.getProfile()
            dataRepository.syncZodiac()
        }
    }
}
