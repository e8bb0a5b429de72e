/*
 * Turns the recognition screen's Bundle into a mode string and a stone id, using RECOGNITION_MODE
 * and -1 for keys that are absent; for example a Bundle holding only stoneId 4 yields mode
 * RECOGNITION_MODE with stoneId 4.
 */
package com.valtero.ui.recognition

import android.os.Bundle
import androidx.navigation.NavArgs

data class RecognitionFragmentArgs(
    val mode: String = "RECOGNITION_MODE",
    val stoneId: Int = -1,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecognitionFragmentArgs {
            bundle.setClassLoader(RecognitionFragmentArgs::class.java.classLoader)
            val __mode : String?
            if (bundle.containsKey("mode")) {
                __mode = bundle.getString("mode")
                // A mode key that is present but holds null throws instead of taking the default.
                if (__mode == null) {
                    throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                }
            } else {
                __mode = "RECOGNITION_MODE"
            }
            val __stoneId : Int
            if (bundle.containsKey("stoneId")) {
                __stoneId = bundle.getInt("stoneId")
            } else {
                __stoneId = -1
            }
            return RecognitionFragmentArgs(__mode, __stoneId)
        }
    }
}
