package com.valtero.ui.collection

import android.view.View
import androidx.navigation.fragment.findNavController
import com.valtero.R
import com.applovin.impl.mediation.debugger.ui.testmode.a

class CollectionFragmentExternalSyntheticLambda1(private val target: Any, private val classId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only classId 0 casts target to CollectionFragment. Every other value hands target and
        // the clicked view to a.
        when (classId) {
            0 -> (this.target as CollectionFragment).findNavController().navigate(R.id.actionThisToAccount)
            else -> a.`$r8$lambda$UsR520CEU4yIJcrTWhO1uY_wJGE`(this.target as a, view)
        }
    }
}
