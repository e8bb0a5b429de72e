package com.valtero.ui.collection

import android.view.View
import androidx.navigation.fragment.findNavController
import com.valtero.R

class AccountClickListener(private val target: Any, private val classId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only classId 0 casts target to CollectionFragment; every other value does nothing.
        when (classId) {
            // Plain navigate throws if actionThisToAccount cannot be reached from the current
            // destination.
            0 -> (this.target as CollectionFragment).findNavController().navigate(R.id.actionThisToAccount)
        }
    }
}
