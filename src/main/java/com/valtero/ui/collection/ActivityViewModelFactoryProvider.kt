/*
 * Reads the host activity's default view-model factory on every invocation, throwing through
 * requireActivity if the fragment has no activity yet.
 */
package com.valtero.ui.collection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
