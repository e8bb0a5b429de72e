/*
 * Drives the recognition matches screen, with three routes out. Close pops the back stack. The
 * price button opens the card destination for premium users and the open-access action for others.
 * A fragment result carrying a back flag also opens the card. Both card routes pass the same -1
 * and false, so they reach an identical destination.
 */
package com.valtero.ui.recognition.matches

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.valtero.R
import com.valtero.data.billing.PremiumStatusProvider
import com.valtero.databinding.FragmentRecognitionMatchesBinding
import com.valtero.extensions.findNavControllerSafe
import com.valtero.extensions.navigateSafe
import com.valtero.utils.addSystemWindowInsetToMargin
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RecognitionMatchesFragment : Hilt_RecognitionMatchesFragment(R.layout.fragment_recognition_matches) {

    /**
     * Hilt injects this field before the view is created, so the click listener can use it
     * directly.
     */
    @Inject
    lateinit var premiumStatusProvider: PremiumStatusProvider

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentRecognitionMatchesBinding.bind(view)
        with(binding) {
            // Each button takes only the inset on its own edge, top or bottom, as margin so it
            // stays clear of the system bars.
            ibClose.addSystemWindowInsetToMargin(top = true)
            btnShowPrice.addSystemWindowInsetToMargin(bottom = true)
            ibClose.setOnClickListener {
                this@RecognitionMatchesFragment.findNavControllerSafe()?.popBackStack()
            }
            btnShowPrice.setOnClickListener {
                // Premium status is read on every tap, not once at view creation, so a change
                // while the screen is open applies to the next tap.
                if (premiumStatusProvider.isPremium()) {
                    this@RecognitionMatchesFragment.findNavControllerSafe()?.navigateSafe(
                        RecognitionMatchesFragmentDirections.ActionThisToCard(-1, false)
                    )
                } else {
                    // A second quick tap finds the open-access screen already current and does
                    // nothing.
                    findNavControllerSafe()?.navigateSafe(R.id.actionThisToOpenAccess)
                }
            }
            setFragmentResultListener("MATCHES_FRAGMENT_LISTENER_KEY") { _, bundle ->
                val isClickedBack = bundle.getBoolean("BACK_EVENT_BUNDLE_KEY")
                // Bundle.getBoolean returns false when the key is absent, so a result without the
                // flag leaves the screen where it is.
                if (isClickedBack) {
                    findNavControllerSafe()?.navigateSafe(
                        RecognitionMatchesFragmentDirections.ActionThisToCard(-1, false)
                    )
                }
            }
        }
    }
}
