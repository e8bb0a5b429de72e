/*
 * Runs the launch screen. Once the view exists, it logs a launch event tagged by whether the
 * install is organic. When the fragment starts, it fades in the two texts. It then waits for the
 * scanner animation. When that animation ends or is cancelled, it asks the host activity to show
 * an app-open ad and cache an interstitial. It then navigates to home for premium users and to
 * onboarding for everyone else.
 */
package com.valtero.ui.splash

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.valtero.MainActivity
import com.valtero.R
import com.valtero.data.billing.PremiumStatusProvider
import com.valtero.data.local.ShPreferences
import com.valtero.databinding.FragmentSplashBinding
import com.valtero.extensions.findNavControllerSafe
import com.valtero.extensions.navigateSafe
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment(R.layout.fragment_splash) {
    @Inject
    lateinit var shPreferences: ShPreferences

    @Inject
    lateinit var premiumStatusProvider: PremiumStatusProvider

    private val viewModel: SplashVM by viewModels()

    /**
     * This is null when the fragment is hosted by another activity, and then logging and ad calls
     * are skipped.
     */
    private val mainActivity by lazy { activity as? MainActivity }
    private lateinit var binding: FragmentSplashBinding

    override fun onStart() {
        super.onStart()
        // binding is set in onViewCreated, which runs before onStart, so it is initialised here.
        // Durations are in milliseconds.
        binding.tvWelcome.animate().alpha(1f).setDuration(500)
        binding.tvRockScanner.animate().alpha(1f).setDuration(750)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSplashBinding.bind(view)
        mainActivity?.log(if (shPreferences.isOrganic()) "view_launch_screen" else "view_launch_screen_NOT_ORGANIC")

        binding.lavScanner.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // no-op
            }
            override fun onAnimationEnd(animation: Animator) {
                mainActivity?.showAppOpenAd()
                mainActivity?.cacheInterAd()

                val action = if (premiumStatusProvider.isPremium()) {
                    SplashFragmentDirections.actionThisToHome()
                } else {
                    SplashFragmentDirections.actionThisToOnboarding()
                }
                // If findNavControllerSafe returns null, no navigation happens.
                findNavControllerSafe()?.navigateSafe(action)
            }

            // Cancel takes the same path as end, so a cancelled animation still leaves the splash
            // screen.
            override fun onAnimationCancel(animation: Animator) {
                mainActivity?.showAppOpenAd()
                mainActivity?.cacheInterAd()
                val action = if (premiumStatusProvider.isPremium()) {
                    SplashFragmentDirections.actionThisToHome()
                } else {
                    SplashFragmentDirections.actionThisToOnboarding()
                }
                findNavControllerSafe()?.navigateSafe(action)
            }

            override fun onAnimationRepeat(animation: Animator) {
                // no-op
            }
        })
    }
}
