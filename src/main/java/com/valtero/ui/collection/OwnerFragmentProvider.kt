/*
 * Hands back the exact fragment it was constructed with each time it is invoked.
 */
package com.valtero.ui.collection

import androidx.fragment.app.Fragment

internal class OwnerFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
