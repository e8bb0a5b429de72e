/*
 * Returns the host activity's view-model store, so view models fetched through it are shared with
 * the activity.
 */
package com.valtero.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
