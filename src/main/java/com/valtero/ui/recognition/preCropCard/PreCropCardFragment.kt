/*
 * Shows the stone photo passed in the navigation arguments as a full-screen dialog, where the user
 * can go back, add the stone to the collection or open cropping. Continue hands the image URI and
 * stone id to the view model. The fragment listens for the view model's success event, stores a
 * first-stone preference when it is true, then opens the card screen with the same stone id.
 */
package com.valtero.ui.recognition.preCropCard

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valtero.MainActivity
import com.valtero.R
import com.valtero.data.local.ShPreferences
import com.valtero.databinding.FragmentPreCropCardBinding
import com.valtero.ui.collection.AccountOrCropClickListener
import com.valtero.extensions.navigateSafe
import com.valtero.utils.addSystemWindowInsetToMargin
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PreCropCardFragment :
    Hilt_PreCropCardFragment(R.layout.fragment_pre_crop_card) {

    @Inject
    lateinit var shPreferences: ShPreferences

    private val viewModel: PreCropCardVM by viewModels()
    /**
     * Read from the fragment's arguments on first access; imageUri and stoneId feed Continue,
     * Glide and the card navigation.
     */
    val argsLazy: PreCropCardFragmentArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The window can be null, so the null-safe chain just skips the fade animation then.
        dialog.window?.attributes?.windowAnimations = R.style.FadeDialogAnimation

        return dialog
    }

    /**
     * Gives the dialog a full-screen theme with a translucent status bar; the suppression only
     * silences the deprecation warning on this override.
     */
    @Suppress("DEPRECATION")
    override fun getTheme(): Int = R.style.FullScreenDialogWithTranslucentStatusBarStyle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentPreCropCardBinding.bind(view)

        // Because the status bar is translucent, system insets are added to the margins so the
        // back and crop buttons stay clear of the system bars.
        binding.ibBack.addSystemWindowInsetToMargin(top = true)
        binding.btnCrop.addSystemWindowInsetToMargin(bottom = true)

        binding.ibBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.btnContinue.setOnClickListener {
            (activity as? MainActivity)?.log("stone_detector_pre_crop_click_continue")

            // Passes the application context rather than the fragment's.
            viewModel.addToCollection(argsLazy.imageUri, argsLazy.stoneId, requireContext().applicationContext)
        }

        // Crop opens the crop screen for this stone's photo.
        binding.btnCrop.setOnClickListener(AccountOrCropClickListener(this, 1))

        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk, so reopening
        // the same URI can skip decoding.
        Glide.with(requireContext())
            .load(argsLazy.imageUri)
            .transition(DrawableTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.ivImage)

        // Bound to the view lifecycle, so collection pauses below STARTED and ends when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.postCollectionResponseSuccessEvent
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest {
                    if (it) {
                        // The androidx edit helper applies the change asynchronously by default.
                        shPreferences.mPrefs.edit {
                            putBoolean("IS_FIRST_STONE_WAS_ADDED_PREF", true)
                        }
                    }

                    // Each emitted value navigates once. stoneAdded carries the flag, so a
                    // false value still leaves for the card screen, just without setting the
                    // preference.
                    findNavController().navigateSafe(
                        PreCropCardFragmentDirections.actionThisToCard(
                            stoneId = argsLazy.stoneId,
                            stoneAdded = it,
                        )
                    )
                }
        }
    }
}
