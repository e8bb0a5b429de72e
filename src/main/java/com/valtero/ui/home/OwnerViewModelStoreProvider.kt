/*
 * Returns the view-model store of the owner held in the lazy delegate, creating that owner on
 * first access.
 */
package com.valtero.ui.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class OwnerViewModelStoreProvider(private val ownerDelegate: Lazy<*>) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}
