/*
 * Hides the hint through MainActivity whenever the view is clicked.
 */
package com.valtero

import android.view.View

class HintTextClickCallback(
    private val activity: MainActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.showHint(false)
    }
}
