/*
 * Handles a click by classId, either opening the account screen from the collection or, on the
 * pre-crop screen, logging an event and moving to the crop screen.
 */
package com.valtero.ui.collection

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.valtero.MainActivity
import com.valtero.R
import com.valtero.extensions.navigateSafe
import com.valtero.ui.recognition.preCropCard.PreCropCardFragment
import com.valtero.ui.recognition.preCropCard.PreCropCardFragmentDirections

class AccountOrCropClickListener(private val target: Any, private val classId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Branches 0 and 1 cast target to CollectionFragment and PreCropCardFragment. Any other
        // classId does nothing.
        when (classId) {
            0 -> (this.target as CollectionFragment).findNavController().navigate(R.id.actionThisToAccount)
            1 -> {
                val fragment = this.target as PreCropCardFragment
                // The cast is safe, so a host activity that is not MainActivity skips the log but
                // still navigates.
                val mainActivity = fragment.activity as? MainActivity
                mainActivity?.log("stone_detector_pre_crop_click_crop")
                // The crop destination receives the image URI and stone ID read from the
                // fragment's argsLazy.
                NavHostFragment.findNavController(fragment).navigateSafe(PreCropCardFragmentDirections.actionThisToCrop(fragment.argsLazy.imageUri, fragment.argsLazy.stoneId))
            }
        }
    }
}
