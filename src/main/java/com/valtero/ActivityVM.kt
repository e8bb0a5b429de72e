/*
 * Holds activity-wide UI state: an online flag mirrored from the network monitor, one-shot events
 * for a missing connection and for a camera permission result, and the ad banner's visibility.
 */
package com.valtero

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valtero.data.repository.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn

class ActivityVM(
    val networkMonitor: NetworkMonitor,
) : ViewModel() {

    /**
     * Collection starts at once in viewModelScope and lasts as long as the view model does. The
     * value is true until the monitor first emits, so the screen starts out assuming a connection.
     */
    val isOnlineSF = networkMonitor.isOnline.flowOn(Dispatchers.IO)
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            true,
        )

    /**
     * This is a rendezvous channel, so send suspends until a collector takes the event.
     * receiveAsFlow hands each event to a single collector, not to every collector.
     */
    val _showNoInternetError: Channel<Unit> = Channel()
    val showNoInternetError = _showNoInternetError.receiveAsFlow()

    val _onCameraPermissionGrantedEvent: Channel<Boolean> = Channel()
    val onCameraPermissionGrantedEvent = _onCameraPermissionGrantedEvent.receiveAsFlow()

    /**
     * Written by the banner's load listener; collectors get the read-only view below.
     */
    val isAdBannerVisibleMSF = MutableStateFlow(false)
    val isAdBannerVisibleSF = isAdBannerVisibleMSF.asStateFlow()

}
