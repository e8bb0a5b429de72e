/*
 * Reads the card screen's navigation arguments from a Bundle. "mode" is required and must be
 * non-null, while "stoneId" and "stoneAdded" fall back to defaults. For example, a bundle holding
 * only "mode" gives stoneId -1 and stoneAdded false.
 */
package com.valtero.ui.card

import android.os.Bundle
import androidx.navigation.NavArgs

data class CardFragmentArgs(
  val mode: String,
  val stoneId: Int,
  val stoneAdded: Boolean,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CardFragmentArgs {
      // Sets the bundle's class loader before any values are read from it.
      bundle.setClassLoader(CardFragmentArgs::class.java.classLoader)
      val __mode : String?
      if (bundle.containsKey("mode")) {
        __mode = bundle.getString("mode")
        // A present key holding null is rejected the same way as a missing key.
        if (__mode == null) {
          throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
      }
      val __stoneId : Int
      if (bundle.containsKey("stoneId")) {
        __stoneId = bundle.getInt("stoneId")
      } else {
        // -1 marks that no stone id was passed.
        __stoneId = -1
      }
      val __stoneAdded : Boolean
      if (bundle.containsKey("stoneAdded")) {
        __stoneAdded = bundle.getBoolean("stoneAdded")
      } else {
        __stoneAdded = false
      }
      return CardFragmentArgs(__mode, __stoneId, __stoneAdded)
    }
  }
}
