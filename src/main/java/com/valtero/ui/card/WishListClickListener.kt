/*
 * Sends the checkbox's new checked state to the view model as the wish-list value; clicks from any
 * view that is not a CheckBox are ignored.
 */
package com.valtero.ui.card

import android.view.View
import android.widget.CheckBox

class WishListClickListener(private val target: CardFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        (v as? CheckBox)?.let {
            val updateTo = it.isChecked
            target.viewModel.updateWishList(updateTo)
        }
    }
}
