/*
 * Routes a click by classId: 0 treats the fragment as a DetectorFragment and navigates to the
 * detector info screen, while any other value treats it as a dialog that sends an open-picker
 * result under UPDATE_AVATAR_KEY and dismisses itself.
 */
package com.valtero.ui.home.detector

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.valtero.R
import androidx.fragment.app.DialogFragment

class InfoOrGalleryClickListener(
    val fragment: Fragment,
    val classId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                val detectorFragment = fragment as DetectorFragment
                detectorFragment.findNavController().navigate(R.id.actionThisToDetectorInfo)
            }
            else -> {
                // Any non-zero classId needs a DialogFragment here, or the cast throws.
                val bsAvatar = fragment as DialogFragment
                bsAvatar.setFragmentResult(
                    "UPDATE_AVATAR_KEY",
                    bundleOf("UPDATE_AVATAR_BUNDLE_KEY" to "OPEN_PICKER_EVENT")
                )
                bsAvatar.dismiss()
            }
        }
    }
}
