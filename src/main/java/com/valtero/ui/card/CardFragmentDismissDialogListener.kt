/*
 * Negative button handler that only closes the dialog; a null dialog is ignored.
 */
package com.valtero.ui.card

import android.content.DialogInterface

class CardFragmentDismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
