/*
 * Returns the given fragment itself, which serves as the view-model owner producer.
 */
package com.valtero.ui.home

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

internal class OwnerFragmentProvider(private val fragment: Fragment) : Lambda<Fragment>(0),
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
