/*
 * Shows a not-connected alert on the given activity when passed false; a true value leaves the
 * screen unchanged.
 */
package com.valtero

import com.google.android.material.dialog.MaterialAlertDialogBuilder

class NotConnectedAlert(private val activity: MainActivity) {
    suspend operator fun invoke(connected: Boolean) {
        if (!connected) {
            MaterialAlertDialogBuilder(activity).apply {
                setTitle(R.string.not_connected)
                // The empty listener means pressing OK only closes the dialog.
                setPositiveButton(android.R.string.ok) { _, _ -> }
                show()
            }
        }
    }
}
