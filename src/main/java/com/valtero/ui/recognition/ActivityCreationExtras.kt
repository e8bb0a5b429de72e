/*
 * Returns the hosting activity's default creation extras; throws when the fragment is detached.
 */
package com.valtero.ui.recognition

import androidx.fragment.app.Fragment

fun Fragment.activityCreationExtras() = requireActivity().defaultViewModelCreationExtras
