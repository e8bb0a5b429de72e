/*
 * One listener serves two screens, chosen by classId: 0 refreshes the HomeFragment's view model,
 * and any other value pops the back stack.
 */
package com.valtero.ui.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * clickListener: refreshes home screen data, or closes the account screen
 * */
class RetryOrCloseClickListener(private val fragment: Fragment, private val classId: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when(classId) {
            // classId 0 requires a HomeFragment, because the cast throws otherwise.
            0 -> (fragment as HomeFragment).viewModel.refresh()
            else -> fragment.findNavController().popBackStack()
        }

    }
}
