/*
 * Runs a four-page onboarding pager whose last page is a subscription paywall. Clicks on the next
 * button move between pages, because swiping is turned off. The view model's price flow sets
 * paywallPrice, and that one value decides whether the paywall page is filled in and whether the
 * button starts a purchase. A second flow reacts to subscription states: success navigates home, a
 * cancel shows an interstitial ad, and a product-load error clears the price. The pulsing button
 * animator is created by showPaywall, paused and resumed with onStop and onStart, and released in
 * onDestroyView.
 */
package com.valtero.ui.onboarding

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AnticipateInterpolator
import androidx.core.view.doOnLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valtero.MainActivity
import com.valtero.R
import com.valtero.data.local.ShPreferences
import com.valtero.databinding.FragmentOnboardingBinding
import com.valtero.domain.UISubscriptionState
import com.valtero.extensions.navigateSafe
import com.valtero.utils.PurchaseType
import com.valtero.ui.home.HomeFragmentArgs
import com.valtero.utils.addSystemWindowInsetToMargin
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OnboardingFragment : Hilt_OnboardingFragment(R.layout.fragment_onboarding) {
    val viewModel: OnboardingVM by viewModels()
    lateinit var binding: FragmentOnboardingBinding
    private val pagerAdapter = PagerOnboardingAdapter(
        onClickRestore = { viewModel.subscriber.onRestoreClick() },
        onClickContinueLimited = { continueWithLimited() },
        onClickTermsOfUse = { (activity as? MainActivity)?.showTermsOfUse() },
        onClickPrivacyPolicy = { (activity as? MainActivity)?.showPrivacyPolicy() }
    )
    private val args: HomeFragmentArgs by navArgs()

    @Inject
    lateinit var shPreferences: ShPreferences

    /**
     * Latest trial price from the flow, or null while none is known or after a product-load error.
     * Pages 2 and 3 of the button handler branch on whether it is non-null.
     */
    var paywallPrice : String? = null

    /**
     * The adapter calls this for its limited-continue action; it closes through the view model
     * with the activity, then navigates home.
     */
    fun continueWithLimited() {
        viewModel.close(requireActivity())
        findNavController().navigateSafe(OnboardingFragmentDirections.actionThisToHome())
    }

    /**
     * Stays null until showPaywall creates it, and is set back to null when the view is destroyed.
     */
    var buttonStartValueAnimator: ValueAnimator? = null

    /**
     * Detaching the adapter and cancelling the animator stops either one from holding the
     * destroyed binding. Nulling the field keeps onStart from restarting an animator built for the
     * old view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.apply {
            viewPager2.adapter = null
        }
        buttonStartValueAnimator?.cancel()
        buttonStartValueAnimator = null
    }

    /**
     * Resumes the pulse when the fragment returns to the foreground; it does nothing before
     * showPaywall has run.
     */
    override fun onStart() {
        super.onStart()
        buttonStartValueAnimator?.start()
    }

    /**
     * Pauses the infinite animation in the background, but keeps the animator so onStart can
     * resume it.
     */
    override fun onStop() {
        super.onStop()
        buttonStartValueAnimator?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.windowInsetsController?.isAppearanceLightStatusBars = true
        binding = FragmentOnboardingBinding.bind(view)

        with(binding) {
            btnNext.addSystemWindowInsetToMargin(bottom = true)

            viewPager2.adapter = pagerAdapter
            // With swiping off, pages change only through the button handler and showPaywall.
            viewPager2.isUserInputEnabled = false
            // All pages stay bound, so showPaywall finds the paywall page's views to fill in.
            viewPager2.offscreenPageLimit = 3
            // The items are the page positions 0 to 3, and position 3 is the paywall page.
            pagerAdapter.submitList(listOf(0, 1, 2, 3))

            // Loads offerings early so the price flow can deliver a price before the user reaches
            // the paywall.
            viewModel.subscriber.loadOfferings()
            (activity as? MainActivity)?.log(if (shPreferences.isOrganic()) "view_onboarding_1" else "view_onboarding_1_NOT_ORGANIC")
            btnNext.setOnClickListener {
                // The paywall page buys the trial once its offer is shown; without an offer the
                // button wraps back to the first page. The last feature page opens the paywall.
                when (viewPager2.currentItem) {
                    // For example, on page 3 with the price "$4.99", a click starts the TRIAL_2
                    // purchase. With no price, it returns to page 0 and resets the label that
                    // showPaywall had changed.
                    3 -> if (paywallPrice != null) viewModel.subscriber.purchase(requireActivity(), PurchaseType.TRIAL_2) else {
                        viewPager2.currentItem = 0
                        btnNext.text = getString(R.string.next)
                    }

                    // On page 2, a known price fills in and opens the paywall at once. Without a
                    // price, the pager only slides to page 3 and leaves its views unfilled.
                    2 -> if (paywallPrice != null) showPaywall() else viewPager2.setCurrentItem(3, true)

                    else -> viewPager2.setCurrentItem(viewPager2.currentItem + 1, true)
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                with(viewLifecycleOwner) {
                    viewModel.priceWeeklyOffer3DaysTrial
                        .flowWithLifecycle(lifecycle)
                        .collectLatest {
                            // collectLatest cancels an unfinished previous emission, and each
                            // value, including null, overwrites the shared price.
                            paywallPrice = it

                            // Opened for the subscription benefits: go straight to the paywall once a price is known
                            // (after the pages are laid out, so the paywall page is bound)
                            if(args.reminderTypeId == R.array.subscription_benefits)
                                // doOnLayout runs at once if the pager is already laid out,
                                // otherwise after its next layout pass.
                                if (paywallPrice != null) viewPager2.doOnLayout { showPaywall() }
                        }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                with(viewLifecycleOwner) {
                    viewModel.uiSubscriptionState
                        .flowWithLifecycle(lifecycle)
                        .collectLatest {
                            // Only success, cancel and a load error react; the other states leave
                            // the screen as it is.
                            when (it) {
                                UISubscriptionState.SubscribedSuccess -> findNavController().navigateSafe(
                                    OnboardingFragmentDirections.actionThisToHome()
                                )

                                UISubscriptionState.ProductsNotLoaded,
                                UISubscriptionState.LoadingProducts,
                                UISubscriptionState.Purchasing,
                                UISubscriptionState.ReadyToPurchase -> Unit

                                UISubscriptionState.UserCancelled -> {
                                    (activity as? MainActivity)?.showInterAd()
                                }

                                is UISubscriptionState.SubError -> {
                                    if(it.errorType == UISubscriptionState.ErrorType.LoadProduct) {
                                        // With the price cleared, the button takes its
                                        // non-purchase paths until a new price arrives.
                                        paywallPrice = null
                                    }
                                }
                            }
                        }
                }
            }
        }
    }

    /**
     * Logs the view, then looks for the bound paywall holder among the adapter's view holders. If
     * none is bound, the text updates are skipped, but the pager still moves to page 3 and the
     * pulse still starts.
     */
    fun showPaywall() {
        (activity as? MainActivity)?.log(if (shPreferences.isOrganic()) "view_subscription_screen" else "view_subscription_screen_NOT_ORGANIC")

        // Both callers check paywallPrice for null before calling.
        val price = paywallPrice!!
        val organic = shPreferences.isOrganic()

        pagerAdapter.viewHoldersMap.values
            .filterIsInstance<SubscriptionViewHolder>()
            .firstOrNull()
            ?.binding
            ?.run {
                // Organic users see the terms, the "access all" text and the weekly price line.
                // Others get the "start using" text, with the terms and both feature lines hidden.
                if (organic) {
                    clTermsOfUse.isVisible = true

                    tvAccess.text = tvAccess.context.getString(R.string.access_all_stones)
                    tvFeature4.isVisible = true
                    tvFeature5.isVisible = true
                    tvFeature5.text = tvFeature5.context.getString(R.string.price_s_week, price)
                } else {
                    clTermsOfUse.isGone = true

                    tvAccess.text = tvAccess.context.getString(R.string.start_using)
                    tvFeature4.isGone = true
                    tvFeature5.isGone = true
                }
            }

        binding.ivDots.isGone = true
        binding.btnNext.text = getString(R.string.continue_)
        // Setting currentItem without a smooth scroll jumps straight to the paywall.
        binding.viewPager2.currentItem = 3

        // An earlier animator in this field is cancelled before it is replaced, so only one runs.
        buttonStartValueAnimator?.cancel()
        buttonStartValueAnimator =
            ValueAnimator.ofFloat(1.04f, 0.96f).apply {
                addUpdateListener {
                    val value = it.animatedValue as Float
                    binding.btnNext.scaleX = value
                    binding.btnNext.scaleY = value
                }
                interpolator = AnticipateInterpolator()
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                duration = 1000
                start()
            }
    }
}
