/*
 * With classId 0 a tap opens the card's stone image at index 2. Any other classId asks the hosting
 * MainActivity to check camera permission and does nothing under another activity.
 */
package com.valtero.ui.card

import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import com.valtero.MainActivity

class Preview2OrCameraClickListener(private val target: AppCompatDialogFragment, private val classId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            0 -> with(target as CardFragment) {
                onStoneImageClick(2)
            }
            else -> with(target) {
                (activity as? MainActivity)?.checkCameraPermission()
            }
        }
    }
}
