/*
 * Does the same job as GalleryActivityResultCallback for launchers that return a bare Uri. A null
 * Uri skips processing, and the flag is still set to true.
 */
package com.valtero.ui.recognition

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

class GalleryUriResultCallback(private val fragment: RecognitionFragment) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(uri: Uri?) {
        if (uri != null) {
            fragment.viewModel.processGalleryImage(uri)
        }
        fragment.viewModel.isBackToAppAdTurnedOn = true
    }
}
