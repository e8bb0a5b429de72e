/*
 * Always shows the same not-connected alert with one OK button, taking no connection state.
 */
package com.valtero

import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ShowNotConnected(private val activity: MainActivity) {
    suspend operator fun invoke() {
        MaterialAlertDialogBuilder(activity).apply {
            setTitle(R.string.not_connected)
            // Nothing runs on OK beyond closing the dialog.
            setPositiveButton(android.R.string.ok) { _, _ -> }
            show()
        }
    }
}
