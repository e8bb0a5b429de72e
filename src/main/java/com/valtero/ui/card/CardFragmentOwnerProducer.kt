/*
 * Returns the fragment given at construction on every call, letting it serve as the owner for view
 * model lookups.
 */
package com.valtero.ui.card

import androidx.fragment.app.Fragment

class CardFragmentOwnerProducer(
  private val fragment: Fragment,
) : Function0<Fragment> {
override operator fun invoke(): Fragment = fragment
}
