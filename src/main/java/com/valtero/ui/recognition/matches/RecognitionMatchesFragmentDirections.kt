/*
 * Holds the navigation directions from the matches screen to the card destination as a value
 * object. It always sends a fixed mode string along with the caller's stone id and added flag.
 */
package com.valtero.ui.recognition.matches

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valtero.R

object RecognitionMatchesFragmentDirections {

    public class ActionThisToCard(
        public val stoneId: Int,
        public val stoneAdded: Boolean,
    ) : NavDirections {
        public val mode: String = "RECOGNITION_MODE"

        override val actionId: Int = R.id.actionThisToCard

        override val arguments: Bundle
            get() {
                // Each read builds a new Bundle, so a caller that changes one does not affect
                // later reads.
                val result = Bundle()
                result.putString("mode", this.mode)
                result.putInt("stoneId", this.stoneId)
                result.putBoolean("stoneAdded", this.stoneAdded)
                return result
            }

        /**
         * Mode is compared even though it is fixed, so equality matches the bundle contents.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionThisToCard) return false
            if (mode != other.mode) return false
            if (stoneId != other.stoneId) return false
            return stoneAdded == other.stoneAdded
        }

        override fun hashCode(): Int {
            var result = mode.hashCode()
            // Int math wraps on overflow. With stoneId -1 and false, the result is (h * 31 - 1) *
            // 31 + 0, where h is the mode string's hash.
            result = result * 31 + stoneId
            result = result * 31 + (if (stoneAdded) 1 else 0)
            return result
        }

        override fun toString(): String =
            "ActionThisToCard(mode=$mode, stoneId=$stoneId, stoneAdded=$stoneAdded)"
    }
}
