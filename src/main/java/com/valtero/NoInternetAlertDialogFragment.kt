package com.valtero

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The not-connected alert as a navigation destination, so it shows once however often it is asked
 * for while open.
 */
class NoInternetAlertDialogFragment : DialogFragment() {

    /**
     * The OK listener is empty because the dialog closes by itself on a button press.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.not_connected)
            .setPositiveButton(android.R.string.ok) { _, _ -> }
            .create()
}
