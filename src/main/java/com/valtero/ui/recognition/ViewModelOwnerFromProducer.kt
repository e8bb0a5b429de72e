/*
 * Calls the producer on every invocation and returns its owner without caching it.
 */
package com.valtero.ui.recognition

import androidx.lifecycle.ViewModelStoreOwner

fun viewModelOwnerFromProducer(ownerProducer: () -> ViewModelStoreOwner) = ownerProducer()
