/*
 * Reads creation extras from a lazily resolved owner; an owner without a default factory yields
 * CreationExtras.Empty instead.
 */
package com.valtero.ui.recognition

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

fun defaultCreationExtrasFromOwner(owner: Lazy<ViewModelStoreOwner>) = (owner.value as? HasDefaultViewModelProviderFactory)
    ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
