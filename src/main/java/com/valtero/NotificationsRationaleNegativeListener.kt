/*
 * Closes the notification rationale dialog without requesting the permission.
 */
package com.valtero

import android.content.DialogInterface

class NotificationsRationaleNegativeListener: DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
