/*
 * Click handler shared by the card and recognition screens through classId. With 0 it asks the
 * user to confirm deleting the collection in a Material dialog. Any other value toggles the camera
 * flash, or asks for camera permission when the camera is not ready.
 */
package com.valtero.ui.card

import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import com.valtero.MainActivity
import com.valtero.R
import com.valtero.ui.recognition.RecognitionFragment
import com.valtero.utils.FlashModes
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class DeleteOrFlashClickListener(private val target: AppCompatDialogFragment, private val classId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            0 -> with(target as CardFragment) {

                (activity as? MainActivity)?.log("stone_card_click_delete_collection")

                // With no attached context no dialog appears, though the click was already logged.
                context?.let { ctx ->
                    val materialBuilder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(ctx)
                    materialBuilder.setTitle(R.string.are_you_sure_delete_collection_)
                    materialBuilder.setMessage(R.string.the_entire_collection_will_)
                    // Yes runs the deletion through CardFragmentDeleteDialogListener; No only
                    // dismisses.
                    materialBuilder.setPositiveButton(R.string.yes, CardFragmentDeleteDialogListener(this))
                    materialBuilder.setNegativeButton(R.string.no, CardFragmentDismissDialogListener())
                    materialBuilder.show()
                }
            }
            else -> with(target as RecognitionFragment) {
                (activity as? MainActivity)?.log("stone_detector_click_torch")
                // Both the capture use case and the camera must exist before the flash mode can
                // change.
                if (imageCapture == null || camera == null) {
                    mainActivity?.checkCameraPermission()
                } else {
                    // toggle between auto flash and torch
                    val modeSelected: FlashModes = when (flashMode) {
                        FlashModes.FLASH_MODE_AUTO -> FlashModes.FLASH_MODE_TORCH
                        FlashModes.FLASH_MODE_TORCH -> FlashModes.FLASH_MODE_AUTO
                    }
                    setFlashMode(modeSelected)
                }
            }
        }
    }
}
