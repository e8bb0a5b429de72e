/*
 * Turns a two-argument callback into a call to onCheckBoxClick on the CollectionFragment held as
 * the receiver.
 */
package com.valtero.ui.collection

import kotlin.jvm.internal.FunctionReferenceImpl

internal class HistoryCheckBoxClickHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (this.receiver as CollectionFragment).onCheckBoxClick((p1 as Number).toInt(), p2 as Boolean)
        // Returns Unit so that the reference fits Function2's Any? return type.
        return Unit
    }
}
