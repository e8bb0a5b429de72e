/*
 * Opens the recognition screen and, on alternate clicks, first asks the activity's interstitial ad
 * repository to show an ad.
 */
package com.valtero.ui.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valtero.MainActivity
import com.valtero.extensions.navigateSafe

/**
 * clickListener to go to stone recognition screen
 * */
class RecognitionClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        (fragment.activity as? MainActivity)?.run activity@{
            viewModel.run {
                // The counter on the activity's view model goes 0 → 1 → 0, so only a click that
                // finds 1 resets it and requests an ad.
                if (recognitionEnterCount == 0) {
                    recognitionEnterCount++
                } else {
                    recognitionEnterCount = 0
                    interAdRepository.showIfAvailable(this@activity)
                }
            }
        }
        // Runs after the ad check, whether or not an ad was requested.
        fragment.findNavController().navigateSafe(HomeFragmentDirections.actionThisToRecognition())
    }
}
