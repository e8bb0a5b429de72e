/*
 * Opens the card screen for a clicked Stone, using the same card action as the collection-entry
 * handler but taking the ID straight from the stone.
 */
package com.valtero.ui.collection

import androidx.navigation.fragment.NavHostFragment
import com.valtero.domain.Stone
import com.valtero.extensions.navigateSafe
import kotlin.jvm.internal.FunctionReferenceImpl

internal class StoneClickHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val stone = p1 as Stone
        // The bound receiver must be a CollectionFragment.
        val fragment = this.receiver as CollectionFragment
        NavHostFragment.findNavController(fragment).navigateSafe(CollectionFragmentDirections.actionThisToCard(stone.id))
        return Unit
    }
}
