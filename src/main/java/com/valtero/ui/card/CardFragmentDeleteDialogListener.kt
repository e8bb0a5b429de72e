/*
 * Positive button of the delete-collection dialog: logs the confirmation, closes the dialog, then
 * asks the fragment's view model to delete the collection.
 */
package com.valtero.ui.card

import android.content.DialogInterface
import com.valtero.MainActivity

class CardFragmentDeleteDialogListener(private val target: CardFragment): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        with(target) {
            (activity as? MainActivity)?.log("stone_card_click_delete_collection_modal_yes")
            dialog?.dismiss()
            // ACTUALLY DELETING INFO ABOUT A COLLECTION
            viewModel.deleteCollection()
        }
    }
}
