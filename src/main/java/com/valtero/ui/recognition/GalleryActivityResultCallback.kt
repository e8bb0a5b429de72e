/*
 * Receives the result of a gallery activity launched for RecognitionFragment and hands any picked
 * image URI to the view model's processGalleryImage. Every path, whether not OK, empty or
 * successful, ends with isBackToAppAdTurnedOn set to true.
 */
package com.valtero.ui.recognition

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class GalleryActivityResultCallback(private val fragment: RecognitionFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            fragment.viewModel.isBackToAppAdTurnedOn = true
            return
        }
        // An OK result with no intent or no URI skips processing but still sets the flag below.
        val uri = result.data?.data
        if (uri != null) {
            fragment.viewModel.processGalleryImage(uri)
        }
        fragment.viewModel.isBackToAppAdTurnedOn = true
    }
}
