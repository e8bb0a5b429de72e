/*
 * Builds the navigation actions that leave the crop screen, one to the card screen and one to the
 * recognition process. Each action pairs an action id with an arguments Bundle. The private
 * constructor and private classes leave the companion factories as the only way to create these
 * actions.
 */
package com.valtero.ui.recognition.crop

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valtero.R

class CropFragmentDirections private constructor() {
    /**
     * The factory never passes mode, so it is always "CARD_MODE".
     */
    private data class ActionThisToCard(
        val mode: String = "CARD_MODE",
        val stoneId: Int,
        val stoneAdded: Boolean
    ) : NavDirections {
        public override val actionId: Int = R.id.actionThisToCard

        /**
         * A new Bundle is built on every read. The keys "mode", "stoneId" and "stoneAdded" must
         * match the argument names that the destination reads.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("mode", this.mode)
                result.putInt("stoneId", this.stoneId)
                result.putBoolean("stoneAdded", this.stoneAdded)
                return result
            }
    }

    private data class ActionThisToRecognitionProcess(
        val imageUri: String
    ) : NavDirections {
        public override val actionId: Int = R.id.actionThisToRecognitionProcess

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The uri string is passed through unchanged under "imageUri".
                result.putString("imageUri", this.imageUri)
                return result
            }
    }

    companion object {
        public fun actionThisToCard(stoneId: Int, stoneAdded: Boolean): NavDirections =
            ActionThisToCard(stoneId = stoneId, stoneAdded = stoneAdded)

        public fun actionThisToRecognitionProcess(imageUri: String): NavDirections =
            ActionThisToRecognitionProcess(imageUri)
    }
}
