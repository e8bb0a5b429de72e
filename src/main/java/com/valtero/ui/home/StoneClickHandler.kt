/*
 * Callable reference bound to a HomeFragment that opens the card screen for a clicked stone.
 */
package com.valtero.ui.home

import androidx.navigation.fragment.NavHostFragment
import com.valtero.domain.Stone
import com.valtero.extensions.navigateSafe
import kotlin.jvm.internal.FunctionReferenceImpl

internal class StoneClickHandler(
    arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Stone, Any?> {
    override fun invoke(stone: Stone) {
        val fragment = this.receiver as HomeFragment
        // Opens in CARD_MODE with stoneAdded set to false, and the stone id is passed through
        // unchanged.
        NavHostFragment.findNavController(fragment).navigateSafe(HomeFragmentDirections.ActionThisToCard(stone.id, false))
    }
}
