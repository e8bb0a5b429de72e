package com.valtero.data.local

import android.app.Application
import android.content.Context
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Wraps the app's private SharedPreferences and reports login changes as an event.
 */
class ShPreferences(context: Application) {

    private val mPrefs = context.getSharedPreferences("stones_app_prefs", Context.MODE_PRIVATE)

    fun setUserToken(token: String?) {
        // apply() writes asynchronously, so a read right after this call sees the in-memory value,
        // but the value may not yet be on disk if the process dies.
        mPrefs.edit().putString("USER_TOKEN_PREF", token).apply()
        // With a rendezvous channel, trySend succeeds only if a collector is waiting right now;
        // otherwise the event is dropped, not buffered. A null token reports false, meaning logged
        // out.
        _isLoggedInEvent.trySend(token != null)
    }

    private val _isLoggedInEvent = Channel<Boolean>(Channel.RENDEZVOUS)
    val isLoggedInEvent: Flow<Boolean> = _isLoggedInEvent.receiveAsFlow()

    fun setCameraRationaleRequestShown(value: Boolean) {
        mPrefs.edit().putBoolean("IS_CAMERA_RATIONALE_REQUEST_SHOWN_PREF", value).apply()
    }

    fun setNotificationsRationaleRequestShown(value: Boolean) {
        mPrefs.edit().putBoolean("IS_NOTIFICATIONS_RATIONALE_REQUEST_SHOWN_PREF", value).apply()
    }

    fun setCameraPermissionDeniedAfterRationaleRequest(value: Boolean) {
        mPrefs.edit().putBoolean("IS_CAMERA_PERMISSION_DENIED_PREF", value).apply()
    }

    fun setNotificationsPermissionDeniedAfterRationaleRequest(value: Boolean) {
        mPrefs.edit().putBoolean("IS_NOTIFICATIONS_PERMISSION_DENIED_PREF", value).apply()
    }

    /**
     * Defaults to true when the key has never been written.
     */
    val isOrganic: Boolean
        get() = mPrefs.getBoolean("IS_ORGANIC_PREF", true)
}
