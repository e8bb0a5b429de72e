/*
 * Returns the ViewModelStore of a lazily resolved owner. The first call resolves the lazy value,
 * and a value that is not an owner throws.
 */
package com.valtero.ui.collection

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStore(
    val ownerDelegate: Lazy<Any?>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val owner = ownerDelegate.value as ViewModelStoreOwner
        return owner.viewModelStore
    }
}
