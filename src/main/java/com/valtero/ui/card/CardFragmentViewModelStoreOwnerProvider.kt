/*
 * Passes the result of the owner producer through as a ViewModelStoreOwner, so the store owner is
 * the fragment that producer returns.
 */
package com.valtero.ui.card

import androidx.lifecycle.ViewModelStoreOwner

class CardFragmentViewModelStoreOwnerProvider(
  private val ownerProducer: CardFragmentOwnerProducer,
) : Function0<ViewModelStoreOwner> {
override operator fun invoke(): ViewModelStoreOwner = ownerProducer()
}
