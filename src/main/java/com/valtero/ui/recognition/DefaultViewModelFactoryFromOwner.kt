/*
 * Reads the view model factory from a lazily resolved owner, using this fragment's own default
 * factory when the owner has none.
 */
package com.valtero.ui.recognition

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

fun Fragment.defaultViewModelFactoryFromOwner(owner: Lazy<ViewModelStoreOwner>) = (owner.value as? HasDefaultViewModelProviderFactory)
    ?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory
