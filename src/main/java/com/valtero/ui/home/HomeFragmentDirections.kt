/*
 * Describes the navigation actions leaving the home screen as NavDirections values, each pairing
 * an action id with a Bundle of arguments. A caller builds one of the data classes and hands it to
 * a nav controller, which follows actionId and passes the arguments on to the target.
 */
package com.valtero.ui.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valtero.R

/**
 * Never instantiated; it only groups the nested action types.
 */
internal class HomeFragmentDirections private constructor() {
  public data class ActionThisToZodiacDetails(
    public val id: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionThisToZodiacDetails

    /**
     * Built afresh on each read, so edits to a returned Bundle do not carry over.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("id", this.id)
        return result
      }
  }

  public data class ActionThisToRecognition(
    public val mode: String = "RECOGNITION_MODE",
    public val stoneId: Int = -1,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionThisToRecognition

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("mode", this.mode)
        result.putInt("stoneId", this.stoneId)
        return result
      }
  }

  /**
   * The private constructor pins mode to CARD_MODE through the public two-argument constructor.
   */
  public data class ActionThisToCard private constructor(
    public val mode: String,
    public val stoneId: Int,
    public val stoneAdded: Boolean,
  ) : NavDirections {
    public constructor(stoneId: Int, stoneAdded: Boolean) : this("CARD_MODE", stoneId, stoneAdded)

    public override val actionId: Int = R.id.actionThisToCard

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("mode", this.mode)
        result.putInt("stoneId", this.stoneId)
        result.putBoolean("stoneAdded", this.stoneAdded)
        return result
      }
  }

  public companion object {
    public fun actionThisToRecognition(mode: String = "RECOGNITION_MODE", stoneId: Int = -1): NavDirections =
        ActionThisToRecognition(mode, stoneId)
  }
}
