package com.valtero.ui.recognition

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valtero.R
import com.valtero.databinding.BsHowToFindBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * How to find the stone: a title, a description and a link to the video.
 */
class BsHowToFind : BottomSheetDialogFragment() {
    private lateinit var binding: BsHowToFindBinding
    private val args by navArgs<BsHowToFindArgs>()

    /**
     * Lazy because the dialog exists only after onCreateDialog. The first access comes in
     * onViewCreated.
     */
    private val behavior by lazy { (dialog as BottomSheetDialog).behavior }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which is why this happens in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BsHowToFindBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Expand the sheet to the full height of the activity window
        behavior.peekHeight = activity?.window?.decorView?.measuredHeight!!

        // titleResId must be a string resource id, because setText with an Int looks up a
        // resource.
        binding.tvHeader.setText(args.titleResId)
        binding.tvTitle.text = args.title
        binding.tvDesc.text = args.desc

        // The video opens in the YouTube app or the browser; without either nothing happens
        binding.btnWatchVideo.setOnClickListener {
            try {
                // videoId is placed in the query as given, without encoding.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=${args.videoId}")))
            } catch (e: Exception) {
                e.stackTraceToString()
            }
        }

        binding.ibClose.setOnClickListener { findNavController().popBackStack() }
    }
}
