/*
 * A function reference that opens the card screen for a clicked collection entry, passing the ID
 * of the stone that entry holds.
 */
package com.valtero.ui.collection

import androidx.navigation.fragment.NavHostFragment
import com.valtero.data.remote.pojo.CollectionDto
import com.valtero.extensions.navigateSafe
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CollectionClickHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The argument must be a CollectionDto and the receiver a CollectionFragment, or the casts
        // throw.
        val dto = p1 as CollectionDto
        val fragment = this.receiver as CollectionFragment
        NavHostFragment.findNavController(fragment).navigateSafe(CollectionFragmentDirections.actionThisToCard(dto.stone.id))
        return Unit
    }
}
