/*
 * Shows an image in a full-screen crop dialog, lets the user rotate it, reset it and pick an
 * aspect ratio, and then crops it in the background. When the crop finishes, the new image URI
 * either starts recognition (when stoneId is -1) or is added to that stone's collection through
 * the view model. The view model's success event then saves a first-stone flag and opens the card
 * screen. A separate screen picks the aspect ratio and sends its choice back as a fragment result.
 */
package com.valtero.ui.recognition.crop

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valtero.R
import com.valtero.data.local.ShPreferences
import com.valtero.databinding.FragmentCropBinding
import com.valtero.extensions.findNavControllerSafe
import com.valtero.extensions.navigateSafe
import com.valtero.utils.addSystemWindowInsetToMargin
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CropFragment : Hilt_CropFragment(R.layout.fragment_crop) {

    /**
     * Set in onViewCreated, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCropBinding
    private val args: CropFragmentArgs by navArgs()
    private val viewModel: CropVM by viewModels()

    @Inject lateinit var shPreferences: ShPreferences

    override fun getTheme() = R.style.FullScreenDialogWithTranslucentStatusBarStyle

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window can be null here, and then the safe calls skip the fade animation.
        dialog.window?.attributes?.windowAnimations = R.style.FadeDialogAnimation
        return dialog
    }

    fun onCropDone(imageUri: String) {
        // A stoneId of -1 means no stone exists yet, so the cropped image starts recognition; any
        // other id adds the image to that stone.
        if (args.stoneId == -1) {
            findNavControllerSafe()?.navigateSafe(CropFragmentDirections.actionThisToRecognitionProcess(
                    imageUri))
        } else {
            // The application context lives longer than this fragment, so the view model's work is
            // not bound to the fragment's lifetime.
            val applicationContext = requireContext().applicationContext
            viewModel.addToCollection(imageUri, args.stoneId, applicationContext)
        }
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCropBinding.bind(view)

        binding.cropImageView.addSystemWindowInsetToMargin(top = true)
        binding.clButtons.addSystemWindowInsetToMargin(bottom = true)

        binding.btnCancel.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.ibRotateLeft.setOnClickListener {
            binding.cropImageView.rotateImage(-90)
        }

        binding.ibUndo.setOnClickListener {
            // The fixed ratio is released first so that the reset gives a free crop rectangle
            // again.
            binding.cropImageView.setFixedAspectRatio(false)
            binding.cropImageView.resetCropRect()
        }

        binding.ibAspectRatio.setOnClickListener {
            findNavController().navigate(R.id.actionThisToAspectRatio)
        }

        binding.ibRotateRight.setOnClickListener {
            binding.cropImageView.rotateImage(90)
        }

        binding.btnDone.setOnClickListener {
            // The crop runs asynchronously, and its result arrives in the listener set below, not
            // here.
            binding.cropImageView.croppedImageAsync()
        }

        binding.cropImageView.setImageUriAsync(Uri.parse(args.imageUri))

        binding.cropImageView.setOnCropImageCompleteListener { _, result ->
            result.uriContent.let {
                // A null URI means no cropped file was produced, so nothing happens and the user
                // stays on this screen.
                if (it != null)
                    onCropDone(it.toString())
            }
        }

        // The flow is collected only while the view is STARTED, and collectLatest cancels handling
        // of an older event when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.postCollectionResponseSuccessEvent
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collectLatest { isStoneAdded ->
                        if (isStoneAdded)
                            shPreferences.mPrefs
                                    .edit()
                                    .putBoolean("IS_FIRST_STONE_WAS_ADDED_PREF", true)
                                    .apply()
                        // This navigation runs whether or not the stone was added, and
                        // isStoneAdded is passed on to the card screen.
                        findNavController().navigateSafe(CropFragmentDirections.actionThisToCard(
                                args.stoneId, isStoneAdded))
                    }
        }

        /**
         * Applies the aspect ratio picked on the aspect ratio screen
         */
        setFragmentResultListener("CROP_FRAGMENT_LISTENER_KEY") { _, bundle ->
            when (bundle.getInt("BACK_EVENT_BUNDLE_KEY")) {
                // Same as the undo button: the ratio is freed and the crop rectangle is reset.
                R.string.original -> {
                    binding.cropImageView.setFixedAspectRatio(false)
                    binding.cropImageView.resetCropRect()
                }
                R.string.square -> {
                    // The numbers are width to height, so 1, 1 keeps the crop rectangle square.
                    binding.cropImageView.setAspectRatio(1, 1)
                }
                R.string.ratio_2_3 -> {
                    binding.cropImageView.setAspectRatio(2, 3)
                }
                R.string.ratio_3_5 -> {
                    binding.cropImageView.setAspectRatio(3, 5)
                }
                R.string.ratio_3_4 -> {
                    binding.cropImageView.setAspectRatio(3, 4)
                }
                R.string.ratio_4_5 -> {
                    binding.cropImageView.setAspectRatio(4, 5)
                }
                R.string.ratio_5_7 -> {
                    binding.cropImageView.setAspectRatio(5, 7)
                }
                R.string.ratio_9_16 -> {
                    binding.cropImageView.setAspectRatio(9, 16)
                }
                // getInt returns 0 when the key is missing, so this case is treated like cancel:
                // the ratio is unlocked but the current crop rectangle is left as it is.
                0, R.string.cancel -> {
                    binding.cropImageView.setFixedAspectRatio(false)
                }
            }
        }
    }
}
