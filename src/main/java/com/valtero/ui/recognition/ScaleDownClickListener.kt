/*
 * Each click passes 0.98 to the view model's setScaleFactor, while ScaleUpClickListener passes
 * 1.02.
 */
package com.valtero.ui.recognition

import android.view.View

class ScaleDownClickListener(private val fragment: RecognitionFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.setScaleFactor(0.98f)
    }
}
