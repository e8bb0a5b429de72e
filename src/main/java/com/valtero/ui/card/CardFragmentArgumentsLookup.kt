/*
 * Returns the fragment's arguments Bundle when called, failing with IllegalStateException if the
 * fragment has none.
 */
package com.valtero.ui.card

import android.os.Bundle
import androidx.fragment.app.Fragment

class CardFragmentArgumentsLookup(
  private val fragment: Fragment,
) : Function0<Bundle> {
override operator fun invoke(): Bundle {
  val result = fragment.arguments
  return result ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
}
}
