package com.valtero.ui.settings.account.avatar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valtero.R
import com.valtero.databinding.BsAvatarBinding
import com.valtero.ui.home.detector.CloseOrCameraClickListener
import com.valtero.ui.home.detector.InfoOrGalleryClickListener
import com.valtero.ui.home.detector.StartOrCancelClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet offering camera, gallery or cancel; its buttons use the shared click listeners of
 * the detector screen (classId 1).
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

        // Camera and gallery send UPDATE_AVATAR_KEY (OPEN_CAMERA_EVENT / OPEN_PICKER_EVENT) to the
        // account sheet before dismissing; cancel only dismisses.
        binding.btnCamera.setOnClickListener(CloseOrCameraClickListener(this, 1))
        binding.btnGallery.setOnClickListener(InfoOrGalleryClickListener(this, 1))
        binding.btnCancel.setOnClickListener(StartOrCancelClickListener(this, 1))
    }
}
