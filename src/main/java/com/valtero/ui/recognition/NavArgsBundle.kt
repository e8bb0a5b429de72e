/*
 * Returns the fragment's arguments bundle, throwing IllegalStateException when none were set.
 */
package com.valtero.ui.recognition

import androidx.fragment.app.Fragment

fun Fragment.navArgsBundle() = arguments ?: throw IllegalStateException("Fragment $this has null arguments")
