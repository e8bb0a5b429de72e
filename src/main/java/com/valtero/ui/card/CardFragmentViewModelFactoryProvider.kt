/*
 * Chooses the view model factory. It uses the owner's default factory when the owner provides one,
 * and otherwise falls back to the fragment's own default factory.
 */
package com.valtero.ui.card

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class CardFragmentViewModelFactoryProvider(
  private val fragment: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
override operator fun invoke(): ViewModelProvider.Factory {
  val owner = ownerDelegate.value
  return if (owner is HasDefaultViewModelProviderFactory) {
    owner.defaultViewModelProviderFactory
  } else {
    // Reached only when the owner does not implement HasDefaultViewModelProviderFactory.
    fragment.defaultViewModelProviderFactory
  }
}
}
