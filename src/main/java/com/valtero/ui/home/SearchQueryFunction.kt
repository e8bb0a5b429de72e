/*
 * Callable reference that pushes each search query string into the bound HomeVM's searchQueryMSF.
 */
package com.valtero.ui.home

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SearchQueryFunction(
    arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Any?> {
    override fun invoke(query: String) {
        // The bound receiver must be a HomeVM, or the cast throws.
        val viewModel = this.receiver as HomeVM
        viewModel.searchQueryMSF.value = query
    }
}
