/*
 * Returns the host activity's view-model store on each call, so view models kept there share the
 * activity's scope.
 */
package com.valtero.ui.collection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
