/*
 * Shows the image given by URI in a full-screen dialog and lets the user either send it straight
 * to recognition or open the crop screen first. The URI comes from the navigation arguments, and
 * both buttons pass it on unchanged. The view model is created but holds no state.
 */
package com.valtero.ui.recognition.preCrop

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valtero.MainActivity
import com.valtero.R
import com.valtero.databinding.FragmentPreCropBinding
import com.valtero.extensions.navigateSafe
import com.valtero.utils.addSystemWindowInsetToMargin
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.app.Dialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PreCropFragment : Hilt_PreCropFragment(R.layout.fragment_pre_crop) {

    private val viewModel: PreCropVM by viewModels()
    /**
     * The args are read lazily from the fragment's arguments bundle, so a missing or null imageUri
     * throws only when first accessed.
     */
    private val args by navArgs<PreCropFragmentArgs>()

    override fun getTheme(): Int {
        return R.style.FullScreenDialogWithTranslucentStatusBarStyle
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The safe calls skip setting the fade window animation if the dialog has no window or
        // attributes.
        dialog.window?.attributes?.windowAnimations = R.style.FadeDialogAnimation
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentPreCropBinding.bind(view)

        // The header's top margin and the crop button's bottom margin grow by the system window
        // insets, since the theme uses a translucent status bar.
        binding.tvHeader.addSystemWindowInsetToMargin(top = true)
        binding.btnCrop.addSystemWindowInsetToMargin(bottom = true)
        (activity as? MainActivity)?.rateApp()

        // Continue sends the image to recognition as it is, without cropping.
        binding.btnContinue.setOnClickListener {
            findNavController().navigateSafe(PreCropFragmentDirections.actionThisToRecognitionProcess(args.imageUri))
        }

        binding.btnCrop.setOnClickListener {
            (activity as? MainActivity)?.log("stone_detector_pre_crop_click_crop")
            // No stoneId is given here, so the crop action carries its default of -1.
            findNavController().navigateSafe(
                PreCropFragmentDirections.actionThisToCrop(
                    imageUri = args.imageUri
                )
            )
        }

        // Glide cross-fades the image into ivImage, and DiskCacheStrategy.ALL caches both the
        // source and the decoded result on disk.
        Glide.with(requireContext())
            .load(args.imageUri)
            .transition(DrawableTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.ivImage)
    }

}
