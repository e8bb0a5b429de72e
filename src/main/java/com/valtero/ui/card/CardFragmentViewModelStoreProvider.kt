/*
 * Returns the ViewModelStore of the lazily resolved owner, creating the owner on first access.
 */
package com.valtero.ui.card

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CardFragmentViewModelStoreProvider(
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
