/*
 * A click on the view hides the hint through MainActivity.
 */
package com.valtero

import android.view.View

class HintBgClickCallback(
    private val activity: MainActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.showHint(false)
    }
}
