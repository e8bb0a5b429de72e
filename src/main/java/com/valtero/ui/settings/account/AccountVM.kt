/*
 * Backs the account settings screen. It exposes the profile flow from DataRepository and runs
 * avatar, profile and deletion requests on the IO dispatcher. Outcomes are reported through two
 * one-shot channels: messages carry string resource ids, and profileUpdatedEvent signals a saved
 * profile. Creating the ViewModel clears the external cache directory and the files directory.
 */
package com.valtero.ui.settings.account

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valtero.R
import com.valtero.data.ad.appOpen.BackToAppAdToggler
import com.valtero.data.local.ShPreferences
import com.valtero.data.model.SyncState
import com.valtero.data.repository.DataRepository
import com.valtero.domain.UiDataRepository
import com.valtero.utils.clearCacheDir
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AccountVM @Inject constructor(
    val dataRepository: DataRepository,
    val backToAppAdToggler: BackToAppAdToggler,
    val shPreferences: ShPreferences,
    uiDataRepository: UiDataRepository
) : ViewModel() {

    val profileSF = dataRepository.profileSF

    /**
     * Through receiveAsFlow, each sent value reaches a single collector and is not replayed to
     * later ones.
     */
    val _messageEvent = Channel<Int>()
    val messageEvent = _messageEvent.receiveAsFlow()

    val _profileUpdatedEvent = Channel<Unit>()
    val profileUpdatedEvent = _profileUpdatedEvent.receiveAsFlow()

    var extraUri: Uri? = null
    var isBackToAppAdTurnedOn = true

    init {
        val application = uiDataRepository.appContext
        application.externalCacheDir?.let { clearCacheDir(it) }
        clearCacheDir(application.filesDir)
    }

    fun updateAvatar(context: Context, uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            dataRepository
                .updateAvatar(context, uri.toString())
                ?.let {
                    dataRepository.getProfile()
                }
        }
    }

    fun deleteAccount() {
        viewModelScope.launch(Dispatchers.IO) {
            // Any result other than SyncState.Success stops here and leaves the stored token
            // untouched.
            if (dataRepository.deleteAccount() != SyncState.Success) return@launch
            // The token is cleared first, then login state and profile are refreshed, and only
            // after that is the deletion message sent.
            shPreferences.setUserToken(null)
            dataRepository.checkLogIn()
            dataRepository.getProfile()
            _messageEvent.send(R.string.profile_deleted)
        }
    }

    fun updateProfile(
        name: String,
        location: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The name must be 1 to 255 characters, and the location may be empty up to 255. An
            // empty name fails first with name_is_invalid, and a 300-character location sends
            // location_is_invalid.
            val isNameValid = name.length in 1..255
            val isLocationValid = location.length in 0..255

            if (!isNameValid) {
                _messageEvent.send(R.string.name_is_invalid)
                return@launch
            }

            if (!isLocationValid) {
                _messageEvent.send(R.string.location_is_invalid)
                return@launch
            }

            // A null result sends nothing, so the screen only hears about a successful update.
            dataRepository
                .updateProfile(name, location)
                ?.let {
                    _profileUpdatedEvent.send(Unit)
                }
        }
    }
}
