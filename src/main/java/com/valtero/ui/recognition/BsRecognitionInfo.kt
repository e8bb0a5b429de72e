/*
 * Shows the photo guide as a full-height bottom sheet with a close button. onCreate sets the sheet
 * theme, onCreateView inflates the binding, and onViewCreated sizes the sheet and makes close pop
 * the back stack.
 */
package com.valtero.ui.recognition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.valtero.R
import com.valtero.databinding.BsRecognitionInfoBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The photo guide: examples of good stone photos.
 */
class BsRecognitionInfo : BottomSheetDialogFragment() {
    private lateinit var binding: BsRecognitionInfoBinding

    /**
     * Lazy because the dialog exists only after the fragment builds it; the first read, in
     * onViewCreated, finds it created.
     */
    private val behavior by lazy { (dialog as BottomSheetDialog).behavior }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, or the theme does not apply to
        // it.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BsRecognitionInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Expand the sheet to the full height of the activity window
        behavior.peekHeight = activity?.window?.decorView?.measuredHeight!!

        binding.ibClose.setOnClickListener { findNavController().popBackStack() }
    }
}
