/*
 * Holds the home screen's single navigation argument and rebuilds it from a Bundle, defaulting the
 * reminder type id to -1.
 */
package com.valtero.ui.home

import android.os.Bundle
import androidx.navigation.NavArgs

public data class HomeFragmentArgs(
  public val reminderTypeId: Int = -1,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): HomeFragmentArgs {
      bundle.setClassLoader(HomeFragmentArgs::class.java.classLoader)
      val __reminderTypeId : Int
      // A missing key gives -1, the same as the constructor default.
      if (bundle.containsKey("reminderTypeId")) {
        __reminderTypeId = bundle.getInt("reminderTypeId")
      } else {
        __reminderTypeId = -1
      }
      return HomeFragmentArgs(__reminderTypeId)
    }
  }
}
