/*
 * Shows a bottom sheet of aspect-ratio choices for the crop screen. Tapping a choice posts its
 * string resource id as a fragment result under a fixed request key and then closes the sheet.
 * Cancel closes the sheet without posting anything. The sheet's behavior is read lazily from the
 * dialog, so it is only touched after the dialog exists, in onViewCreated.
 */
package com.valtero.ui.recognition.aspectRatio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.valtero.R
import com.valtero.databinding.BsAspectRatioBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BsAspectRatio : Hilt_BsAspectRatio() {

    /**
     * The dialog exists only after the fragment creates it, so this is read lazily. The cast
     * throws if the dialog is missing or is not a BottomSheetDialog.
     */
    private val behavior by lazy {
        (dialog as BottomSheetDialog).behavior
    }

    lateinit var binding: BsAspectRatioBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here in onCreate, before the dialog is built, or the theme is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BsAspectRatioBinding.bind(inflater.inflate(R.layout.bs_aspect_ratio, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The peek height is set to the full measured height of the activity's decor view, so the
        // sheet opens fully expanded. The double-bang operator throws if there is no activity or
        // no window.
        behavior.peekHeight = activity?.window?.decorView?.measuredHeight!!

        // aspect ratio listener
        binding.apply {
            // Each option sends its own resource id, such as R.string.square. The receiver
            // compares ids, not the displayed text.
            tvOriginal.setOnClickListener { setResult(R.string.original) }
            tvSquare.setOnClickListener { setResult(R.string.square) }
            tv23.setOnClickListener { setResult(R.string.ratio_2_3) }
            tv35.setOnClickListener { setResult(R.string.ratio_3_5) }
            tv34.setOnClickListener { setResult(R.string.ratio_3_4) }
            tv45.setOnClickListener { setResult(R.string.ratio_4_5) }
            tv57.setOnClickListener { setResult(R.string.ratio_5_7) }
            tv916.setOnClickListener { setResult(R.string.ratio_9_16) }
            // Popping here sets no result, so the crop-side listener receives nothing for a
            // cancel.
            tvCancel.setOnClickListener { findNavController().popBackStack() }
        }

    }

    /**
     * The argument is the string resource id of the chosen ratio. Listeners on the crop side read
     * it under the request key and bundle key below, so both strings must match there.
     */
    fun setResult(aspectRatioResId: Int) {
        setFragmentResult(
            requestKey = "CROP_FRAGMENT_LISTENER_KEY",
            result = bundleOf(
                "BACK_EVENT_BUNDLE_KEY" to aspectRatioResId
            )
        )
        // The result is stored before the pop. A listener registered for the key gets it once its
        // lifecycle is started again.
        findNavController().popBackStack()
    }
}
