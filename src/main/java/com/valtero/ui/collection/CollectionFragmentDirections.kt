/*
 * Builds the navigation actions that leave the collection screen. Each action packs its fields
 * into a Bundle under fixed keys for the navigation component. Only the card action has a factory
 * in the companion, and that factory defaults stoneAdded to false.
 */
package com.valtero.ui.collection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valtero.R

class CollectionFragmentDirections private constructor() {
  /**
   * -1 is sent when no reminder type is given.
   */
  data class ActionThisToHome(
    val reminderTypeId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.actionThisToHome

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("reminderTypeId", this.reminderTypeId)
        return result
      }
  }

  class ActionThisToCard(
    val stoneId: Int,
    val stoneAdded: Boolean
  ) : NavDirections {
    /**
     * Sent under the "mode" key, it is the same for every instance, so in practice only stoneId
     * and stoneAdded tell two actions apart.
     */
    val mode: String = "CARD_MODE"

    override val actionId: Int
      get() = R.id.actionThisToCard

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("mode", this.mode)
        result.putInt("stoneId", this.stoneId)
        result.putBoolean("stoneAdded", this.stoneAdded)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionThisToCard) return false
      // The same three fields feed hashCode, so equal actions always hash equally.
      return mode == other.mode && stoneId == other.stoneId && stoneAdded == other.stoneAdded
    }

    override fun hashCode(): Int {
      var result = mode.hashCode()
      // For example, stoneId 5 with stoneAdded true gives (h*31+5)*31+1, where h is the hash of
      // mode.
      result = result * 31 + stoneId
      result = result * 31 + if (stoneAdded) 1 else 0
      return result
    }

    override fun toString(): String =
      "ActionThisToCard(mode=$mode, stoneId=$stoneId, stoneAdded=$stoneAdded)"
  }

  companion object {
    fun actionThisToCard(stoneId: Int, stoneAdded: Boolean = false): NavDirections =
        ActionThisToCard(stoneId, stoneAdded)
  }
}
