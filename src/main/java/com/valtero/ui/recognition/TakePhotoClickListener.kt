/*
 * Handles the take-photo button on RecognitionFragment and logs each click. If the fragment has no
 * ImageCapture yet, it asks MainActivity to check the camera permission and stops there. Otherwise
 * it writes the capture to a file from provideAttachmentOutputFile and, once the image is saved,
 * passes that file's absolute path to the view model's processPhoto.
 */
package com.valtero.ui.recognition

import android.view.View
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import com.valtero.MainActivity
import com.valtero.utils.OnImageSavedCallback
import com.valtero.utils.provideAttachmentOutputFile

class TakePhotoClickListener(private val fragment: RecognitionFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.activity as? MainActivity)?.log("stone_detector_click_take_photo")
        val imageCapture = fragment.imageCapture

        // No camera use case bound yet: ask for the permission instead
        if (imageCapture == null) {
            fragment.mainActivity?.checkCameraPermission()
            return
        }

        val context = fragment.requireContext()
        val file = provideAttachmentOutputFile(context)
        val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()

        val callback = OnImageSavedCallback {
            fragment.viewModel.processPhoto(file.absolutePath)
        }

        // The main executor runs the saved-image callback on the UI thread, so processPhoto is
        // called there with the same file that was built above.
        imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(fragment.requireContext()), callback)
    }
}
