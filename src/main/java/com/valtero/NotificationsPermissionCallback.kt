/*
 * Acts on the notifications permission result: a grant goes to the activity, and a denial is saved
 * to preferences.
 */
package com.valtero

import android.Manifest
import androidx.activity.result.ActivityResultCallback

class NotificationsPermissionCallback(
    private val activity: MainActivity
) : ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        // A missing key counts as denied.
        if (result[Manifest.permission.POST_NOTIFICATIONS] == true) {
            activity.onNotificationsPermissionGranted()
        } else {
            activity.shPreferences.setNotificationsPermissionDeniedAfterRationaleRequest(true)
        }
    }
}
