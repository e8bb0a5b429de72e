/*
 * Forwards a two-argument checkbox callback to onCheckBoxClick on the bound CollectionFragment.
 */
package com.valtero.ui.collection

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CollectionCheckBoxClickHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    /**
     * Expects a Number, narrowed to Int, and then a Boolean; other argument types throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (this.receiver as CollectionFragment).onCheckBoxClick((p1 as Number).toInt(), p2 as Boolean)
        return Unit
    }
}
