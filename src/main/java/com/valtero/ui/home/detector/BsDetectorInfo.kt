/*
 * Shows a bottom sheet dialog with a custom theme and a view binding. It sets the sheet's peek
 * height to the activity decor view's measured height. Its close button pops the navigation back
 * stack.
 */
package com.valtero.ui.home.detector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.valtero.R
import com.valtero.databinding.BsDetectorInfoBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BsDetectorInfo : BottomSheetDialogFragment() {
    private lateinit var binding: BsDetectorInfoBinding

    /**
     * Resolved lazily on first use in onViewCreated, after the dialog exists; the cast assumes the
     * fragment's dialog is a BottomSheetDialog.
     */
    private val behavior by lazy { (dialog as BottomSheetDialog).behavior }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the theme applies before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container; the binding is kept for onViewCreated, which wires the
        // close button.
        binding = BsDetectorInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Expand the sheet to the full height of the activity window
        behavior.peekHeight = activity?.window?.decorView?.measuredHeight!!

        // Closing pops this destination through navigation instead of dismissing the dialog
        // directly.
        binding.ibClose.setOnClickListener { findNavController().popBackStack() }
    }
}
