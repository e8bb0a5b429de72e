/*
 * Shows the image from the navigation arguments, starts its classification and routes the user by
 * the result. The view model is built from the injected factory and the image URI, and
 * onViewCreated asks it to post the classification with the application context. A collector tied
 * to the view's lifecycle listens for the view model's success event. Success goes to the card
 * screen for premium users and to the matches screen for others, while failure opens a dialog
 * offering a restart at the camera or a way back.
 */
package com.valtero.ui.recognition.process

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valtero.R
import com.valtero.data.billing.PremiumStatusProvider
import com.valtero.databinding.FragmentRecognitionProcessBinding
import com.valtero.extensions.findNavControllerSafe
import com.valtero.extensions.navigateSafe
import com.valtero.utils.addSystemWindowInsetToMargin
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RecognitionProcessFragment: Hilt_RecognitionProcessFragment(R.layout.fragment_recognition_process) {
    private lateinit var binding: FragmentRecognitionProcessBinding
    private val args: RecognitionProcessFragmentArgs by navArgs()
    @Inject lateinit var recognitionProcessVMFactory: RecognitionProcessVMFactory
    @Inject lateinit var premiumStatusProvider: PremiumStatusProvider
    /**
     * Created lazily on first access, so the URI from args only becomes a constructor input
     * through provideFactory when onViewCreated first touches viewModel.
     */
    private val viewModel: RecognitionProcessVM by viewModels {
        RecognitionProcessVM.provideFactory(
            recognitionProcessVMFactory,
            args.imageUri
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentRecognitionProcessBinding.bind(view)
        val applicationContext = requireContext().applicationContext
        // Runs on every onViewCreated, so a view recreated after returning from the back stack
        // posts the classification again.
        viewModel.postClassification(applicationContext)
        binding.ibClose.run {
            addSystemWindowInsetToMargin(top = true)
            setOnClickListener {
                findNavController().navigateUp()
            }
        }
        binding.ibQuestion.setOnClickListener {
            lifecycleScope.launch {
                findNavControllerSafe()?.navigateSafe(R.id.actionToPhotoGuide)
            }
        }
        // DiskCacheStrategy.ALL caches both the source data and the transformed image, so
        // reloading the same URI can come from disk.
        Glide.with(requireContext())
            .load(args.imageUri)
            .transition(DrawableTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.ivImage)

        // Collect the classification result while the view is at least started
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels any unfinished handling of an earlier value when a new one
            // arrives, so only the latest result drives navigation.
            viewModel.classificationResponseSuccessEvent.flowWithLifecycle(lifecycleOwner.lifecycle).collectLatest { isSuccess ->
                if (isSuccess) {
                    // The premium status is read when each success event arrives, not when the
                    // screen opens.
                    if (premiumStatusProvider.isPremium()) {
                        // Premium users go straight to the card screen; -1 is passed as the id
                        // together with stoneAdded = false.
                        findNavControllerSafe()?.navigateSafe(
                            RecognitionProcessFragmentDirections.actionThisToCard(-1, stoneAdded = false)
                        )
                    } else {
                        findNavControllerSafe()?.navigateSafe(
                            R.id.actionThisToRecognitionMatches
                        )
                    }
                } else {
                    // When the fragment is no longer attached, context is null and no dialog is
                    // shown for the failed result.
                    context?.let { context ->
                        MaterialAlertDialogBuilder(context).apply {
                            setTitle(R.string.stone_not_found)
                            setMessage(R.string.would_you_like_)
                            setPositiveButton(R.string.restart) { _, _ ->
                                lifecycleScope.launch {
                                    // This runs in the fragment's lifecycleScope rather than the
                                    // view's, because the dialog click can arrive outside the
                                    // collector.
                                    findNavControllerSafe()?.navigateSafe(R.id.actionToCamera)
                                }
                            }
                            // Going up leaves this screen without retrying the classification.
                            setNegativeButton(R.string.close) { _, _ ->
                                findNavControllerSafe()?.navigateUp()
                            }
                        }.show()
                    }
                }
            }
        }
    }
}
