/*
 * Each click passes 1.02 to the view model's setScaleFactor, while ScaleDownClickListener passes
 * 0.98.
 */
package com.valtero.ui.recognition

import android.view.View

class ScaleUpClickListener(private val fragment: RecognitionFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.setScaleFactor(1.02f)
    }
}
