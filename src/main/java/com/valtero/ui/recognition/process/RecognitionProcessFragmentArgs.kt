/*
 * Rebuilds the screen's navigation argument from a Bundle and requires a non-null imageUri string,
 * throwing IllegalArgumentException otherwise.
 */
package com.valtero.ui.recognition.process

import android.os.Bundle
import androidx.navigation.NavArgs

data class RecognitionProcessFragmentArgs(
  val imageUri: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RecognitionProcessFragmentArgs {
      bundle.setClassLoader(RecognitionProcessFragmentArgs::class.java.classLoader)
      val __imageUri : String?
      if (bundle.containsKey("imageUri")) {
        __imageUri = bundle.getString("imageUri")
        // A key that is present but holds null fails separately from a missing key, so the
        // constructor always gets a non-null string.
        if (__imageUri == null) {
          throw IllegalArgumentException("Argument \"imageUri\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imageUri\" is missing and does not have an android:defaultValue")
      }
      return RecognitionProcessFragmentArgs(__imageUri)
    }
  }
}
