package com.valtero.ui.settings.account.avatar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valtero.R
import com.valtero.databinding.BsAvatarBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet offering camera, gallery or cancel; every button only dismisses the sheet, using
 * the state-loss variant so a click after state is saved does not throw.
 */
class BsAvatar : BottomSheetDialogFragment() {
    private lateinit var binding: BsAvatarBinding

    /**
     * Lazy because the dialog exists only once the fragment has created it; reading this before
     * then throws on the cast.
     */
    private val behavior by lazy {
        (dialog as BottomSheetDialog).behavior
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, or the sheet theme is not applied.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Not attached here; the dialog attaches the root itself.
        binding = BsAvatarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Open the sheet at the full height of the activity window
        behavior.peekHeight = activity?.window?.decorView?.measuredHeight!!

        binding.btnCamera.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.btnGallery.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.btnCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
