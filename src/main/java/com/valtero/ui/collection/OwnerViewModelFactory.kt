/*
 * Chooses the ViewModel factory from a lazily resolved owner. It uses the owner's default factory
 * when the owner offers one, and the fragment's default factory otherwise.
 */
package com.valtero.ui.collection

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelFactory(
    val fragment: Fragment,
    val ownerDelegate: Lazy<Any?>,
) : () -> ViewModelProvider.Factory {
    // Falls back to the fragment's own factory when the owner provides none.
    override fun invoke(): ViewModelProvider.Factory {
        // The first call resolves the lazy owner. A value that is not a ViewModelStoreOwner throws
        // a ClassCastException here.
        val owner = ownerDelegate.value as ViewModelStoreOwner
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        else fragment.defaultViewModelProviderFactory
    }
}
