/*
 * Supplies the fragment's navigation arguments bundle, throwing instead of ever returning null.
 */
package com.valtero.ui.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

internal class FragmentArgumentsProvider(private val fragment: Fragment) : Lambda<Bundle>(0),
    Function0<Bundle> {
    override fun invoke(): Bundle {
        // Arguments are read at call time, so a bundle set after construction is still seen.
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
