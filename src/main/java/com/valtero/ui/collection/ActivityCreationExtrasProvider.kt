/*
 * Lazily supplies the host activity's default view-model creation extras; requireActivity throws
 * if the fragment is detached when invoked.
 */
package com.valtero.ui.collection

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
