package com.valtero

import android.Manifest
import androidx.activity.result.ActivityResultCallback

/**
 * Camera permission result: the screens waiting for the camera get the answer as an event.
 */
class MultiplePermissionsCallback(
    private val activity: MainActivity
) : ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        // A missing CAMERA key counts as denied, because == true turns null into false.
        val isGranted = result[Manifest.permission.CAMERA] == true
        if (!isGranted) {
            activity.shPreferences.setCameraPermissionDeniedAfterRationaleRequest(true)
        }
        // trySend does not suspend; if the channel cannot take the value, this event is dropped.
        activity.activityVM._onCameraPermissionGrantedEvent.trySend(isGranted)
    }
}
