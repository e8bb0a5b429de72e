/*
 * Adapts the fragment producer into a ViewModelStoreOwner producer by casting whatever it returns.
 */
package com.valtero.ui.home

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class ViewModelStoreOwnerProvider(ownerFragmentProvider: OwnerFragmentProvider) : Lambda<ViewModelStoreOwner>(0),
    Function0<ViewModelStoreOwner> {
    private val ownerProducer: Function0<*> = ownerFragmentProvider

    override fun invoke(): ViewModelStoreOwner {
        // Throws ClassCastException if the produced object is not a ViewModelStoreOwner.
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
