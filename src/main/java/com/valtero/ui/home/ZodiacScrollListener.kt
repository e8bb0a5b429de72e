/*
 * Keeps the view model's isZodiacsFirstPositionVisibleMSF flag in step with the zodiac list, and
 * hides the keyboard when a drag starts. On idle it recomputes the flag from the first fully
 * visible position, while onScrolled clears it on a downward step, using the fragment's
 * lastZodiacScrollY as the previous dy.
 */
package com.valtero.ui.home

import androidx.recyclerview.widget.RecyclerView
import com.valtero.extensions.hideKeyboard

class ZodiacScrollListener(
    private val zodiacGridLayoutManager: SpeedyLinearLayoutManager?,
    private val fragment: HomeFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                val firstVisibleItemPositions = zodiacGridLayoutManager?.findFirstCompletelyVisibleItemPositions(null)
                val firstVisibleItemPosition = firstVisibleItemPositions?.firstOrNull()
                // A null manager or an empty result gives null, so the flag reads false.
                val isAtTop = firstVisibleItemPosition == 0
                fragment.viewModel.isZodiacsFirstPositionVisibleMSF.value = isAtTop
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                // Hide the keyboard as soon as the user starts dragging the list
                recyclerView.hideKeyboard()
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Detect transition from top to when Zodiacs start to scroll
        if (dy > 0 && fragment.lastZodiacScrollY <= 0) {
            fragment.viewModel.isZodiacsFirstPositionVisibleMSF.value = false
        }

        fragment.lastZodiacScrollY = dy
    }
}
