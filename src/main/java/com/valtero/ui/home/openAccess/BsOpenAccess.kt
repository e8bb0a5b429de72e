/*
 * A bottom sheet that unlocks access in one of two ways: the user watches a rewarded ad or goes to
 * the subscription screen. When its view is created, it sets the sheet's peek height to the window
 * height and reloads offerings if the subscriber's current state calls for it. It then wires three
 * buttons and collects three view-model flows while the view is at least started. A successful
 * subscription and a granted reward end the same way: the sheet pops and posts the same true flag
 * under three result keys. A reward error opens a dialog whose OK button retries the ad.
 */
package com.valtero.ui.home.openAccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.valtero.MainActivity
import com.valtero.R
import com.valtero.databinding.BsOpenAccessBinding
import com.valtero.domain.UISubscriptionState
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BsOpenAccess : Hilt_BsOpenAccess() {

    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : BsOpenAccessBinding
    private val viewModel: OpenAccessVM by viewModels()
    /**
     * Lazy because the dialog only exists after the fragment has built it. The first read happens
     * in onViewCreated, and the cast fails if the dialog is not a BottomSheetDialog.
     */
    private val behavior by lazy { (dialog as BottomSheetDialog).behavior }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, or it has no effect.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BsOpenAccessBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Высота пика равна высоте окна приложения
        val windowHeight = activity?.window?.decorView?.measuredHeight!!
        behavior.peekHeight = windowHeight

        (activity as? MainActivity)?.log("view_Sub_Ads")

        // This reads the state once, as a snapshot. Only ProductsNotLoaded, UserCancelled and any
        // SubError trigger a reload, so a state such as ReadyToPurchase keeps the offerings it
        // already has.
        val subscriber = viewModel.subscriber
        val currentState = subscriber.uiSubscriptionState.value
        when {
            currentState == UISubscriptionState.ProductsNotLoaded ||
                    currentState == UISubscriptionState.UserCancelled -> {
                subscriber.loadOfferings()
            }
            currentState is UISubscriptionState.SubError -> {
                subscriber.loadOfferings()
            }
        }

        binding.ibClose.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.btnWatchAd.setOnClickListener {
            (activity as? MainActivity)?.log("click_ads_Sub_Ads")
            // The outcome does not come back here. It arrives later through the isAccessRewarded
            // or rewardErrorVisible collectors below.
            viewModel.showRewarded(requireActivity())
        }
        binding.btnSubscribe.setOnClickListener {
            (activity as? MainActivity)?.log("click_sub_Sub_Ads")
            findNavController().navigate(R.id.actionThisToSubscription)
        }

        // collectLatest cancels the handling of a state if a newer one arrives before it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiSubscriptionState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { state ->
                    when (state) {

                        is UISubscriptionState.SubscribedSuccess -> {
                            findNavController().popBackStack()
                            // Sends the same keys and bundle as the reward path, so listeners
                            // cannot tell whether access came from a purchase or an ad.
                            setFragmentResult("MATCHES_FRAGMENT_LISTENER_KEY", bundleOf(
                                "BACK_EVENT_BUNDLE_KEY" to true
                            ))
                            setFragmentResult("CARD_FRAGMENT_LISTENER_KEY", bundleOf(
                                "BACK_EVENT_BUNDLE_KEY" to true
                            ))
                            setFragmentResult("DETECTOR_FRAGMENT_LISTENER_KEY", bundleOf(
                                "BACK_EVENT_BUNDLE_KEY" to true
                            ))
                        }

                        is UISubscriptionState.LoadingProducts -> {

                        }

                        // The Subscribe button is enabled only in ReadyToPurchase. States with
                        // empty branches, such as LoadingProducts, leave the button as the last
                        // state set it.
                        UISubscriptionState.ProductsNotLoaded -> {
                            binding.btnSubscribe.isEnabled = false
                        }

                        UISubscriptionState.ReadyToPurchase -> {
                            binding.btnSubscribe.isEnabled = true
                        }

                        UISubscriptionState.Purchasing -> { }

                        is UISubscriptionState.UserCancelled -> {

                        }

                        is UISubscriptionState.SubError -> {
                            // Only a load-product error disables purchasing. Other error types
                            // keep the button as it was.
                            if (state.errorType == UISubscriptionState.ErrorType.LoadProduct) {
                                binding.btnSubscribe.isEnabled = false
                            }
                        }
                    }
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isAccessRewarded
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { isAccessRewarded ->
                    if (isAccessRewarded) {
                        findNavController().popBackStack()
                        setFragmentResult("MATCHES_FRAGMENT_LISTENER_KEY", bundleOf(
                            "BACK_EVENT_BUNDLE_KEY" to true
                        ))
                        setFragmentResult("CARD_FRAGMENT_LISTENER_KEY", bundleOf(
                            "BACK_EVENT_BUNDLE_KEY" to true
                        ))
                        setFragmentResult("DETECTOR_FRAGMENT_LISTENER_KEY", bundleOf(
                            "BACK_EVENT_BUNDLE_KEY" to true
                        ))
                        // Resets the flag so a collector that restarts and receives the stored
                        // true does not pop and post the results a second time.
                        viewModel._isAccessRewarded.value = false
                    }
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.rewardErrorVisible
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { _ ->
                    val msg = getString(R.string.reward_not_ready_message)
                    // Nothing is shown if the fragment is no longer attached to an activity.
                    activity?.let { activity ->
                        MaterialAlertDialogBuilder(activity)
                            .setTitle(msg)
                            .setPositiveButton(android.R.string.ok) { d, _ ->
                                viewModel.showRewarded(activity)
                                // The ad is retried before the dialog closes, and a fresh failure
                                // reaches this collector again and opens another dialog.
                                d.dismiss()
                            }
                            .show()
                    }
                }
        }
    }
}
