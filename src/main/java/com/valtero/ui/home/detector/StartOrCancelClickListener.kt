/*
 * Routes a click by classId: for 0 it repeats the detector's start check, setting isStartedMSF for
 * premium users and otherwise opening the access screen, while any other classId only dismisses
 * the host dialog.
 */
package com.valtero.ui.home.detector

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.valtero.R
import androidx.fragment.app.DialogFragment

class StartOrCancelClickListener(
    val fragment: Fragment,
    val classId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                val detectorFragment = fragment as DetectorFragment
                if (detectorFragment.viewModel.premiumStatusProvider.isPremium()) {
                    detectorFragment.viewModel.isStartedMSF.value = true
                } else {
                    // NavHostFragment.findNavController is the static form of the lookup the
                    // fragment extension performs.
                    NavHostFragment.findNavController(detectorFragment).navigate(R.id.actionThisToOpenAccess)
                }
            }
            else -> (fragment as DialogFragment).dismiss()
        }
    }
}
