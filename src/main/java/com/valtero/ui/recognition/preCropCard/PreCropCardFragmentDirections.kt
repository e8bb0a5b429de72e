/*
 * Builds the navigation actions that lead from the PreCropCard screen to the crop screen and to
 * the card screen. Each action pairs a navigation id from R with a Bundle that is built anew each
 * time arguments is read. The companion factories create these actions.
 */
package com.valtero.ui.recognition.preCropCard

import android.os.Bundle

import androidx.navigation.NavDirections

import com.valtero.R

class PreCropCardFragmentDirections private constructor() {
    data class ActionThisToCrop(
        val imageUri: String,
        val stoneId: Int = -1
    ) : NavDirections {
        override val actionId: Int = R.id.actionThisToCrop

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("imageUri", this.imageUri)
                result.putInt("stoneId", this.stoneId)
                return result
            }
    }

    data class ActionThisToCard(
        val mode: String = "CARD_MODE",
        val stoneId: Int,
        val stoneAdded: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.actionThisToCard

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("mode", this.mode)
                result.putInt("stoneId", this.stoneId)
                result.putBoolean("stoneAdded", this.stoneAdded)
                return result
            }
    }

    companion object {
        fun actionThisToCrop(imageUri: String, stoneId: Int = -1): NavDirections =
            ActionThisToCrop(imageUri, stoneId)

        /**
         * This factory takes no mode parameter, so mode always keeps its default "CARD_MODE"; for
         * example, actionThisToCard(5, true) bundles mode "CARD_MODE", stoneId 5 and stoneAdded
         * true.
         */
        fun actionThisToCard(stoneId: Int, stoneAdded: Boolean): NavDirections =
            ActionThisToCard(stoneId = stoneId, stoneAdded = stoneAdded)
    }
}
