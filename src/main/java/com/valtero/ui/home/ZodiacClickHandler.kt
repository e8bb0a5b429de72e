/*
 * Callable reference bound to a HomeFragment that navigates to the zodiac details screen for a
 * clicked zodiac entry.
 */
package com.valtero.ui.home

import androidx.navigation.fragment.NavHostFragment
import com.valtero.data.local.db.entities.ZodiacEntity
import com.valtero.extensions.navigateSafe
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ZodiacClickHandler(
    arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<ZodiacEntity, Any?> {
    override fun invoke(zodiac: ZodiacEntity) {
        val fragment = this.receiver as HomeFragment
        // Only the zodiac id is passed on, under the Bundle key id.
        NavHostFragment.findNavController(fragment).navigateSafe(HomeFragmentDirections.ActionThisToZodiacDetails(zodiac.id))
    }
}
