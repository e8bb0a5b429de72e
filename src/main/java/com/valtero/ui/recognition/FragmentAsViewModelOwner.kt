/*
 * Returns the fragment itself, which serves as its own view model store owner.
 */
package com.valtero.ui.recognition

import androidx.fragment.app.Fragment

fun Fragment.fragmentAsViewModelOwner() = this
