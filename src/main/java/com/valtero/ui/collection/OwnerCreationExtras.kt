/*
 * Gives CreationExtras for a lazily resolved owner. These are the owner's default extras when it
 * has a default factory, and empty extras otherwise.
 */
package com.valtero.ui.collection

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtras(
    val ownerDelegate: Lazy<Any?>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading value resolves the lazy owner. A value that is not a ViewModelStoreOwner throws
        // here.
        val owner = ownerDelegate.value as ViewModelStoreOwner
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
