/*
 * Returns the owner's view model store, forcing the lazy owner to initialize on first use.
 */
package com.valtero.ui.recognition

import androidx.lifecycle.ViewModelStoreOwner

fun viewModelStoreFromOwner(owner: Lazy<ViewModelStoreOwner>) = owner.value.viewModelStore
