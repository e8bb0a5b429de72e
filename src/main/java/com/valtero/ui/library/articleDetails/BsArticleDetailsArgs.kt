/*
 * Carries the required article id navigation argument and rebuilds it from a Bundle.
 */
package com.valtero.ui.library.articleDetails

import android.os.Bundle
import androidx.navigation.NavArgs

data class BsArticleDetailsArgs(
  val id: Int
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BsArticleDetailsArgs {
      bundle.classLoader = BsArticleDetailsArgs::class.java.classLoader
      val __id : Int
      // The id has no default, so a bundle without the "id" key throws instead of yielding a
      // value.
      if (bundle.containsKey("id")) {
        __id = bundle.getInt("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return BsArticleDetailsArgs(__id)
    }
  }
}
