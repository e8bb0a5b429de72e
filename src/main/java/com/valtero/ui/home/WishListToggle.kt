/*
 * Callable reference bound to a HomeFragment that forwards a stone id and its wished flag to the
 * fragment view model's updateWishList.
 */
package com.valtero.ui.home

import kotlin.jvm.internal.FunctionReferenceImpl

internal class WishListToggle(
    arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function2<Int, Boolean, Any?> {
    override fun invoke(stoneId: Int, wished: Boolean) {
        val viewModel = (this.receiver as HomeFragment).viewModel
        viewModel.updateWishList(stoneId, wished)
    }
}
