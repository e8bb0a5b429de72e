/*
 * Supplies CreationExtras for view model creation, reading the owner from the lazy delegate on
 * each call.
 */
package com.valtero.ui.card

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CardFragmentCreationExtrasProvider(
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
override operator fun invoke(): CreationExtras {
  val owner = ownerDelegate.value
  // Owners that do not provide defaults get CreationExtras.Empty instead of failing.
  return if (owner is HasDefaultViewModelProviderFactory) {
    owner.defaultViewModelCreationExtras
  } else {
    CreationExtras.Empty
  }
}
}
