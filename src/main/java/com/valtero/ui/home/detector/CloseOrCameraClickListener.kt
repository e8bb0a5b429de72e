/*
 * Routes a click by classId: 0 treats the fragment as a DetectorFragment and pops its back stack,
 * while any other value treats it as a dialog that sends an open-camera result and dismisses
 * itself.
 */
package com.valtero.ui.home.detector

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.DialogFragment

class CloseOrCameraClickListener(
    val fragment: Fragment,
    val classId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                // Casting fails with ClassCastException if classId 0 is paired with any other
                // fragment type.
                val detectorFragment = fragment as DetectorFragment
                detectorFragment.findNavController().popBackStack()
            }
            else -> {
                val bsAvatar = fragment as DialogFragment
                bsAvatar.setFragmentResult(
                    "UPDATE_AVATAR_KEY",
                    bundleOf("UPDATE_AVATAR_BUNDLE_KEY" to "OPEN_CAMERA_EVENT")
                )
                bsAvatar.dismiss()
            }
        }
    }
}
