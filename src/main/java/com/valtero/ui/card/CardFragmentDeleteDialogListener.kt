package com.valtero.ui.card

import android.content.DialogInterface
import com.valtero.MainActivity

class CardFragmentDeleteDialogListener(private val target: CardFragment): DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        with(target) {
            (activity as? MainActivity)?.log("stone_card_click_delete_collection_modal_yes")
            // The dialog is dismissed first, then the collection is deleted.
            di?.dismiss()
            // ACTUALLY DELETING INFO ABOUT A COLLECTION
            viewModel.deleteCollection()
        }
    }
}
