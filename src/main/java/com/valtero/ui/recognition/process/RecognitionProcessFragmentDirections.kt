/*
 * Describes the two navigation actions that leave the recognition process screen, each pairing an
 * action id with a Bundle of its arguments. Callers get instances from the companion factories and
 * pass them to navigation. equals and hashCode compare argument values, so two directions built
 * with the same values are equal.
 */
package com.valtero.ui.recognition.process

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valtero.R

class RecognitionProcessFragmentDirections private constructor() {
  class ActionThisToRecognition(
    val mode: String = "RECOGNITION_MODE",
    val stoneId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.actionThisToRecognition

    /**
     * Builds a new Bundle on every read; with the defaults it holds mode "RECOGNITION_MODE" and
     * stoneId -1.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("mode", this.mode)
      result.putInt("stoneId", this.stoneId)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionThisToRecognition

      if (mode != other.mode) return false
      if (stoneId != other.stoneId) return false

      return true
    }

    override fun hashCode(): Int {
      var result = mode.hashCode()
      // Uses the usual 31-multiplier combine, so a mode hash h with stoneId 5 gives 31*h + 5, and
      // any overflow wraps as an Int.
      result = 31 * result + stoneId
      return result
    }

    override fun toString(): String =
        "ActionThisToRecognition(mode=$mode, stoneId=$stoneId)"
  }

  class ActionThisToCard(
    val mode: String = "RECOGNITION_MODE",
    val stoneId: Int,
    val stoneAdded: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.actionThisToCard

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("mode", this.mode)
      result.putInt("stoneId", this.stoneId)
      result.putBoolean("stoneAdded", this.stoneAdded)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionThisToCard

      if (mode != other.mode) return false
      if (stoneId != other.stoneId) return false
      if (stoneAdded != other.stoneAdded) return false

      return true
    }

    override fun hashCode(): Int {
      var result = mode.hashCode()
      result = 31 * result + stoneId
      // The Boolean is folded in as 1 or 0.
      result = 31 * result + (if (stoneAdded) 1 else 0)
      return result
    }

    override fun toString(): String =
        "ActionThisToCard(mode=$mode, stoneId=$stoneId, stoneAdded=$stoneAdded)"
  }

  companion object {
    /**
     * Uses both defaults, so the recognition screen receives the default mode and stoneId -1.
     */
    fun actionThisToRecognition(): NavDirections = ActionThisToRecognition()

    /**
     * mode keeps its default, and only stoneId and stoneAdded come from the caller.
     */
    fun actionThisToCard(stoneId: Int, stoneAdded: Boolean): ActionThisToCard {
      return ActionThisToCard(
        stoneId = stoneId,
        stoneAdded = stoneAdded
      )
    }
  }
}
