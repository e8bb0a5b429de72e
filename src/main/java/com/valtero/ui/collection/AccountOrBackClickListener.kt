/*
 * Routes a click by classId: 0 navigates to the account screen, and any other value pops the back
 * stack.
 */
package com.valtero.ui.collection

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valtero.R

class AccountOrBackClickListener(private val fragment: Fragment, private val classId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            // Casting throws ClassCastException unless the fragment is a CollectionFragment.
            0 -> (this.fragment as CollectionFragment).findNavController().navigate(R.id.actionThisToAccount)
            else -> this.fragment.findNavController().popBackStack()
        }
    }
}
