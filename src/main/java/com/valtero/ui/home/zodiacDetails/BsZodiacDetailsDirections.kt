/*
 * Packages the arguments for moving from the zodiac details screen to the card destination: a mode
 * string, a stone id and whether the stone is already added. They are written into a fresh Bundle
 * under fixed keys.
 */
package com.valtero.ui.home.zodiacDetails

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valtero.R

class BsZodiacDetailsDirections private constructor() {
    data class ActionThisToCard(
        val mode: String,
        val stoneId: Int,
        val stoneAdded: Boolean
    ) : NavDirections {
        /**
         * Callers that pass no mode get "CARD_MODE", and the companion factory always goes through
         * this constructor.
         */
        constructor(stoneId: Int, stoneAdded: Boolean) : this("CARD_MODE", stoneId, stoneAdded)

        override val actionId: Int = R.id.actionThisToCard

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("mode", this.mode)
            result.putInt("stoneId", this.stoneId)
            result.putBoolean("stoneAdded", this.stoneAdded)
            return result
        }
    }

    companion object {
        fun actionThisToCard(stoneId: Int, stoneAdded: Boolean = false): NavDirections =
            ActionThisToCard(stoneId, stoneAdded)
    }
}
