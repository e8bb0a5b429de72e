/*
 * Holds the single required argument of the pre-crop screen, the image URI as a string, and
 * rebuilds it from a Bundle. fromBundle throws IllegalArgumentException both when the imageUri key
 * is absent and when its value is null, so a built instance always has a non-null URI.
 */
package com.valtero.ui.recognition.preCrop

import android.os.Bundle
import androidx.navigation.NavArgs

data class PreCropFragmentArgs(
    val imageUri: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreCropFragmentArgs {
            bundle.setClassLoader(PreCropFragmentArgs::class.java.classLoader)
            val __imageUri : String?
            if (bundle.containsKey("imageUri")) {
                __imageUri = bundle.getString("imageUri")
                if (__imageUri == null) {
                    throw IllegalArgumentException("Argument \"imageUri\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imageUri\" is missing and does not have an android:defaultValue")
            }
            return PreCropFragmentArgs(__imageUri)
        }
    }
}
