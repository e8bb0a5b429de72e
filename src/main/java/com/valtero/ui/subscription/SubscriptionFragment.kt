/*
 * Builds the subscription offer screen: it binds the views, shifts two views by the system window
 * insets, asks the view model's subscriber to load offerings and routes clicks to either the
 * activity or that subscriber. Four collectors, started in onViewCreated, follow the view model's
 * state, two price texts and a countdown while the view is at least STARTED. The state collector
 * shows, hides or disables the offer views, and on some states leaves the screen. A pulsing scale
 * animation on the offer button is created with the view, started in onStart and on
 * ReadyToPurchase, cancelled in onStop and dropped in onDestroyView.
 */
package com.valtero.ui.subscription

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AnticipateInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valtero.MainActivity
import com.valtero.R
import com.valtero.databinding.FragmentSubscriptionBinding
import com.valtero.domain.UISubscriptionState
import com.valtero.extensions.findNavControllerSafe
import com.valtero.utils.PurchaseType
import com.valtero.utils.addSystemWindowInsetToMargin
import com.valtero.utils.displaySlot
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SubscriptionFragment : Hilt_SubscriptionFragment(R.layout.fragment_subscription) {

    private val viewModel: SubscriptionVM by viewModels()
    /**
     * Null before onViewCreated and after onDestroyView, so the safe calls in onStart and onStop
     * then do nothing.
     */
    private var buttonStartValueAnimator: ValueAnimator? = null
    /**
     * Assigned in onViewCreated; every listener, collector and the animator's update listener read
     * it, and reading it before assignment throws.
     */
    private lateinit var binding: FragmentSubscriptionBinding

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling ends the infinite repeat; clearing the reference releases the animator and
        // its update listener, which captures the binding of the destroyed view.
        buttonStartValueAnimator?.cancel()
        buttonStartValueAnimator = null
    }

    override fun onStart() {
        super.onStart()
        // Runs after onViewCreated, so the button pulses from the first show, whatever the
        // subscription state.
        buttonStartValueAnimator?.start()
    }

    override fun onStop() {
        super.onStop()
        buttonStartValueAnimator?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? MainActivity)?.let {
            // False makes the status bar icons draw in a light colour.
            it.windowInsetsController.isAppearanceLightStatusBars = false
        }

        binding = FragmentSubscriptionBinding.bind(view)

        binding.clTermsOfUse.addSystemWindowInsetToMargin(top = true)
        binding.btnGetOffer.addSystemWindowInsetToMargin(bottom = true)

        // Only requests offerings here; the UI changes come from the flows collected below.
        viewModel.subscriber.loadOfferings()

        (activity as? MainActivity)?.log("view_Subscribe_screen_special")

        binding.tvClose.setOnClickListener {
            (activity as? MainActivity)?.showInterAd()
            viewModel.analyticsManager.log("click_close_subscription_screen")
            // Uses findNavController directly, while the state handlers go through
            // findNavControllerSafe.
            findNavController().popBackStack()
        }

        binding.tvPrivacyPolicy.setOnClickListener {
            (activity as? MainActivity)?.showPrivacyPolicy()
        }

        binding.tvTermsOfUse.setOnClickListener {
            (activity as? MainActivity)?.showTermsOfUse()
        }
        binding.tvRestore.setOnClickListener {
            viewModel.subscriber.onRestoreClick()
        }

        binding.btnGetOffer.setOnClickListener {
            (activity as? MainActivity)?.log("click_subscribe_special")
            viewModel.subscriber.purchase(requireActivity(), PurchaseType.SPECIAL)
        }

        // Scale swings between 1.04 and 0.96; with REVERSE and INFINITE each pass lasts 1000 ms,
        // so one full pulse out and back takes 2000 ms.
        buttonStartValueAnimator = ValueAnimator.ofFloat(1.04f, 0.96f).apply {

            addUpdateListener { anim ->
                val scaleFactor = anim.animatedValue as Float
                binding.btnGetOffer.apply {
                    scaleX = scaleFactor
                    scaleY = scaleFactor
                }
            }

            // The anticipate curve first moves slightly the other way, so the scale briefly passes
            // beyond the start value before heading to the end value.
            interpolator = AnticipateInterpolator()
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 1000
        }

        // flowWithLifecycle stops collection when the view drops below STARTED and restarts it on
        // return, and collectLatest drops work for an older value when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiSubscriptionState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { state ->
                    when (state) {

                        is UISubscriptionState.SubscribedSuccess -> {
                            // The safe lookup may return null, in which case no navigation
                            // happens.
                            findNavControllerSafe()?.popBackStack()
                        }

                        UISubscriptionState.UserCancelled -> {
                            (activity as? MainActivity)?.showInterAd()
                        }

                        // These states leave the current views unchanged.
                        UISubscriptionState.LoadingProducts,
                        UISubscriptionState.Purchasing,
                        UISubscriptionState.ProductsNotLoaded -> {
                        }

                        is UISubscriptionState.SubError -> {
                            // Without loaded products the price lines and timer are hidden and the
                            // button disabled, so no purchase can start.
                            if (state.errorType == UISubscriptionState.ErrorType.LoadProduct) {
                                binding.tvPriceFirstWeek.visibility = View.GONE
                                binding.tvThen.visibility = View.GONE
                                binding.tvTimer.visibility = View.GONE
                                binding.btnGetOffer.isEnabled = false
                            }

                            val title = getString(state.errorType.titleResId)
                            val message = getString(state.errorType.userMessageResId)
                            // Context is null once the fragment is detached; the dialog is then
                            // skipped.
                            context?.let { ctx ->
                                MaterialAlertDialogBuilder(ctx).apply {
                                    setTitle(title)
                                    setMessage(message)
                                    setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                                    // Fires on OK and on any other dismissal, so every error
                                    // dialog ends with leaving the screen.
                                    setOnDismissListener { findNavControllerSafe()?.popBackStack() }
                                }.show()
                            }
                        }

                        UISubscriptionState.ReadyToPurchase -> {
                            binding.tvPriceFirstWeek.visibility = View.VISIBLE
                            binding.tvThen.visibility = View.VISIBLE
                            binding.tvTimer.visibility = View.VISIBLE
                            binding.btnGetOffer.isEnabled = true

                            // Starting a running animator restarts it from the first value.
                            buttonStartValueAnimator?.start()
                        }
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.priceOfferFirstWeek
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest {
                    // The emitted value is placed into the first-week price string resource.
                    binding.tvPriceFirstWeek.text = getString(
                        R.string.only_s_first_week_price,
                        it
                    )
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.priceWeeklyOfferFirstWeek
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest {
                    binding.tvThen.text = getString(
                        R.string.then_s_price,
                        it
                    )
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.timeMsSF
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest {
                    // Zero or negative remaining time shows the fixed text 00:30:00 instead of a
                    // countdown.
                    val formatTime = if (it <= 0L) {
                        "00:30:00"
                    } else {
                        // Whole seconds: the flow emits milliseconds and dividing by 1000
                        // drops the sub-second part. For example, 5,025,000 ms becomes
                        // 5025 s.
                        val secondsRemaining: Long = it / 1000
                        val secondsPerHour: Long = 3600
                        val secondsPerMinute: Long = 60

                        // For 5025 s: 5025 / 3600 gives hour 1.
                        val hour: Long = secondsRemaining / secondsPerHour
                        // 5025 % 3600 is 1425, and 1425 / 60 gives minute 23.
                        val min: Long = (secondsRemaining % secondsPerHour) / secondsPerMinute
                        // 5025 % 60 gives second 45.
                        val sec: Long = secondsRemaining % secondsPerMinute


                        // Each part is formatted by displaySlot and joined with colons.
                        hour.displaySlot() + ":" + min.displaySlot() + ":" + sec.displaySlot()
                    }
                    binding.tvTimer.text = formatTime
                }
        }
    }
}
