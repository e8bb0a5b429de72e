/*
 * Wraps one private SharedPreferences file holding the login token, permission-rationale flags,
 * the organic flag, reminder flags and the push-token send status. Each setter writes with
 * apply(), so the in-memory value can be read back at once while the disk write finishes in the
 * background. Token changes are also pushed to isLoggedInEvent for live login-state observers.
 */
package com.valtero.data.local

import android.app.Application
import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class ShPreferences(context: Application) {

    val mPrefs = context.getSharedPreferences("stones_app_prefs", Context.MODE_PRIVATE)

    /**
     * Putting a null string removes the key, so getUserToken then returns null.
     */
    fun setUserToken(token: String?) {
        mPrefs.edit().putString("USER_TOKEN_PREF", token).apply()
        // Every collector that is listening gets the event. A null token reports false, meaning
        // logged out.
        _isLoggedInEvent.tryEmit(token != null)
    }

    fun getUserToken(): String? = mPrefs.getString("USER_TOKEN_PREF", null)

    /**
     * No replay, so a collector that subscribes after a token change misses that event. The
     * one-slot buffer lets tryEmit succeed without suspending.
     */
    private val _isLoggedInEvent = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val isLoggedInEvent: Flow<Boolean> = _isLoggedInEvent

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
     * The JvmName keeps this getter from clashing with the isOrganic() function below on the JVM.
     * An unset value reads as true.
     */
    @get:JvmName("getIsOrganic")
    var isOrganic: Boolean
        get() = mPrefs.getBoolean("IS_ORGANIC_PREF", true)
        set(value) = mPrefs.edit().putBoolean("IS_ORGANIC_PREF", value).apply()

    fun isOrganic(): Boolean = isOrganic

    /**
     * A missing key reads as 0.
     */
    fun getInt(key: String): Int = mPrefs.getInt(key, 0)

    fun getBoolean(key: String, defValue: Boolean): Boolean = mPrefs.getBoolean(key, defValue)

    fun save(key: String, value: Boolean) {
        mPrefs.edit().putBoolean(key, value).apply()
    }

    fun setCollectionSize(size: Int) {
        mPrefs.edit().putInt("COLLECTION_SIZE_PREF", size).apply()
    }

    /**
     * These reminder flags all default to false when they have never been saved.
     */
    fun getIsReminderLevel1DayAfterProfessionalPreferenceShown(): Boolean =
        getBoolean("REMINDER_LEVEL_1_DAY_AFTER_PROFESSIONAL_SHOWN_PREF", false)

    fun getIsReminderLevel1DayAfterExpertPreferenceShown(): Boolean =
        getBoolean("REMINDER_LEVEL_1_DAY_AFTER_EXPERT_SHOWN_PREF", false)

    fun getIsReminderLevel1DayAfterGuruPreferenceShown(): Boolean =
        getBoolean("REMINDER_LEVEL_1_DAY_AFTER_GURU_SHOWN_PREF", false)

    fun isFcmTokenSendSuccess(): Boolean = mPrefs.getBoolean("IS_FCM_TOKEN_SEND_SUCCESS_PREF", false)

    fun setIsFcmTokenSendSuccess(value: Boolean) {
        mPrefs.edit().putBoolean("IS_FCM_TOKEN_SEND_SUCCESS_PREF", value).apply()
    }
}
