/*
 * Shows or dismisses the activity's loading dialog to match the flag.
 */
package com.valtero

fun MainActivity.updateLoadingDialog(show: Boolean) {
    if (show) {
        loadingDialog.show()
    } else {
        loadingDialog.dismiss()
    }
}
