/*
 * Click handler shared by two screens and chosen by classId. With 0 it pops the card fragment off
 * the back stack. Any other value treats target as RecognitionFragment and opens an image picker
 * that suits the OS version.
 */
package com.valtero.ui.card

import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.navigation.fragment.findNavController
import com.valtero.MainActivity
import com.valtero.ui.recognition.RecognitionFragment

class CloseOrGalleryClickListener(private val target: AppCompatDialogFragment, private val classId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (classId) {
            0 -> with(target as CardFragment) {
                findNavController().popBackStack()
            }
            else -> with(target as RecognitionFragment) {
                (activity as? MainActivity)?.log("stone_detector_click_gallery")
                // Both back-to-app ad flags are cleared before leaving for the picker, on the view
                // model and on its toggler.
                viewModel.isBackToAppAdTurnedOn = false
                viewModel.backToAppAdToggler.isBackToAppAdTurnedOn = false
                // SDK 33 (Android 13) has ACTION_PICK_IMAGES; older versions use the content
                // launcher with an image MIME filter.
                if (Build.VERSION.SDK_INT >= 33) {
                    // Single picker launcher
                    val pickImageIntent = Intent(MediaStore.ACTION_PICK_IMAGES)
                    pickImageIntent.type = "image/*"
                    pickSingleMediaLauncher.launch(pickImageIntent)
                } else {
                    // Gallery picker launcher. For phones below android 13
                    galleryPickerLauncher.launch("image/*")
                }
            }
        }
    }
}
