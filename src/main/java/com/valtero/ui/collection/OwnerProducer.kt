/*
 * Wraps an untyped producer and casts each result to ViewModelStoreOwner. A result that is not an
 * owner throws.
 */
package com.valtero.ui.collection

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
