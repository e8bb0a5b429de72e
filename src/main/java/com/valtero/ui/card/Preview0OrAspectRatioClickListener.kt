/*
 * With classId 0 a tap opens the card's stone image at index 0. Otherwise target must be a
 * BsAspectRatio, and the 3:5 ratio string resource is reported as its result.
 */
package com.valtero.ui.card

import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import com.valtero.R
import com.valtero.ui.recognition.aspectRatio.BsAspectRatio

class Preview0OrAspectRatioClickListener(private val target: AppCompatDialogFragment, private val classId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            0 -> with(target as CardFragment) {
                onStoneImageClick(0)
            }
            else -> with(target as BsAspectRatio) {
                setResult(R.string.ratio_3_5)
            }
        }
    }
}
