/*
 * Rebuilds the PreCropCard screen's navigation arguments from a Bundle, where imageUri is required
 * and stoneId is optional.
 */
package com.valtero.ui.recognition.preCropCard

import android.os.Bundle

import androidx.navigation.NavArgs

data class PreCropCardFragmentArgs(
    val imageUri: String,
    val stoneId: Int = -1
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreCropCardFragmentArgs {
            bundle.classLoader = PreCropCardFragmentArgs::class.java.classLoader
            val __imageUri : String?
            if (bundle.containsKey("imageUri")) {
                __imageUri = bundle.getString("imageUri")
                // A key that is present but holds null is rejected just like a missing key, so
                // imageUri is never null in the result.
                if (__imageUri == null) {
                    throw IllegalArgumentException("Argument \"imageUri\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imageUri\" is missing and does not have an android:defaultValue")
            }
            val __stoneId : Int
            if (bundle.containsKey("stoneId")) {
                __stoneId = bundle.getInt("stoneId")
            } else {
                // An absent stoneId gives -1, the same as the constructor default; for example, a
                // bundle holding only imageUri yields stoneId -1.
                __stoneId = -1
            }
            return PreCropCardFragmentArgs(__imageUri, __stoneId)
        }
    }
}
