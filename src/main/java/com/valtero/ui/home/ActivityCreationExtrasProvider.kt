/*
 * Hands out the host activity's default view-model creation extras each time it is invoked.
 */
package com.valtero.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

internal class ActivityCreationExtrasProvider(private val fragment: Fragment) : Lambda<CreationExtras>(0),
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // requireActivity throws if the fragment is detached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
