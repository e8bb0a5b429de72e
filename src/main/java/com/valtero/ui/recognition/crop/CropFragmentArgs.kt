/*
 * Rebuilds the crop screen's navigation arguments from a Bundle. imageUri is required and must be
 * non-null. stoneId is optional and falls back to -1.
 */
package com.valtero.ui.recognition.crop

import android.os.Bundle
import androidx.navigation.NavArgs

data class CropFragmentArgs(
    val imageUri: String,
    val stoneId: Int = -1
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): CropFragmentArgs {
            // The class loader is set before any reads, so the bundle unparcels with this class's
            // loader.
            __bundle.setClassLoader(CropFragmentArgs::class.java.classLoader)
            val __imageUri : String?
            if (__bundle.containsKey("imageUri")) {
                __imageUri = __bundle.getString("imageUri")
                // A key that is present but holds a null value is rejected, just like a missing
                // key.
                if (__imageUri == null) {
                    throw IllegalArgumentException("Argument \"imageUri\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imageUri\" is missing and does not have an android:defaultValue")
            }
            val __stoneId : Int
            // The containsKey check is needed because getInt returns 0 for an absent key, and 0
            // would differ from the -1 default.
            if (__bundle.containsKey("stoneId")) {
                __stoneId = __bundle.getInt("stoneId")
            } else {
                __stoneId = -1
            }
            return CropFragmentArgs(__imageUri, __stoneId)
        }
    }
}
