/*
 * Builds the two navigation targets reachable from the pre-crop screen. Each one pairs its action
 * id with a Bundle of arguments, and the receiving screen reads those arguments by key. The
 * private constructor leaves the companion's factory functions as the only way in.
 */
package com.valtero.ui.recognition.preCrop

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valtero.R

class PreCropFragmentDirections private constructor() {
    /**
     * Carries the image URI plus stoneId, which is -1 whenever the caller leaves it out.
     */
    data class ActionThisToCrop(
        val imageUri: String,
        val stoneId: Int = -1,
    ) : NavDirections {
        override val actionId: Int = R.id.actionThisToCrop

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read, and stoneId is written even when it is -1.
                val result = Bundle()
                result.putString("imageUri", this.imageUri)
                result.putInt("stoneId", this.stoneId)
                return result
            }
    }

    data class ActionThisToRecognitionProcess(
        val imageUri: String,
    ) : NavDirections {
        override val actionId: Int = R.id.actionThisToRecognitionProcess

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // Only the image URI goes to the recognition process.
                val result = Bundle()
                result.putString("imageUri", this.imageUri)
                return result
            }
    }

    companion object {
        fun actionThisToCrop(
            imageUri: String,
            stoneId: Int = -1,
        ): NavDirections = ActionThisToCrop(imageUri = imageUri, stoneId = stoneId)

        fun actionThisToRecognitionProcess(imageUri: String): NavDirections =
            ActionThisToRecognitionProcess(imageUri = imageUri)
    }
}
