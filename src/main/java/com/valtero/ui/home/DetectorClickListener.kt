/*
 * Opens the detector screen and, on alternate clicks, first asks the activity's interstitial ad
 * repository to show an ad.
 */
package com.valtero.ui.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valtero.MainActivity
import com.valtero.R

/**
 * clickListener to go to detector screen
 * */
class DetectorClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        (fragment.activity as? MainActivity)?.run activity@{
            viewModel.run {
                // The counter on the activity's view model goes 0 → 1 → 0, so only a click that
                // finds 1 requests an ad.
                if (detectorEnterCount == 0) {
                    detectorEnterCount++
                } else {
                    detectorEnterCount = 0
                    interAdRepository.showIfAvailable(this@activity)
                }
            }
        }
        // Navigation still happens when the activity is not a MainActivity.
        fragment.findNavController().navigate(R.id.actionThisToDetector)
    }
}
