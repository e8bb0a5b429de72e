/*
 * Handles acceptance of the notification rationale dialog: from Android 13 it launches the
 * activity's permission request, and on older versions it calls the granted handler directly.
 */
package com.valtero

import android.Manifest
import android.content.DialogInterface
import android.os.Build

class NotificationsRationalePositiveListener(
    private val activity: MainActivity
): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.askNotificationsPermission.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        } else {
            activity.onNotificationsPermissionGranted()
        }
        // Recorded in both branches, before the dialog closes.
        activity.shPreferences.setNotificationsRationaleRequestShown(true)
        dialog.dismiss()
    }
}
