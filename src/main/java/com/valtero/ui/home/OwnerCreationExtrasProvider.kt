/*
 * Returns the creation extras of a lazily produced view-model owner, or empty extras when that
 * owner offers no defaults.
 */
package com.valtero.ui.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

internal class OwnerCreationExtrasProvider(private val ownerDelegate: Lazy<*>) : Lambda<CreationExtras>(0),
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Reading value runs the lazy producer on first access, and a result that is not a
        // ViewModelStoreOwner throws ClassCastException.
        val owner = ownerDelegate.value as ViewModelStoreOwner
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else
            CreationExtras.Empty
    }
}
