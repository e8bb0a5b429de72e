/*
 * Adapts CameraX's image-saved callback to a plain lambda, so action runs only after a capture is
 * saved and never on error.
 */
package com.valtero.utils

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException

class OnImageSavedCallback(
    val action: () -> Unit
): ImageCapture.OnImageSavedCallback {
    override fun onError(exception: ImageCaptureException) {
    }
    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        action()
    }
}
