/*
 * Card-only listener that opens the stone image at index 3 on each tap.
 */
package com.valtero.ui.card

import android.view.View

class Preview3ClickListener(private val target: CardFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(target) {
            onStoneImageClick(3)
        }
    }
}
