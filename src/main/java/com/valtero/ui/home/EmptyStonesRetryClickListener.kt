package com.valtero.ui.home

import android.view.View
import com.valtero.databinding.FragmentHomeBinding

/**
 * clickListener that clears search input and scrolls the stones list to the top
 */
class EmptyStonesRetryClickListener(
    private val fragment: HomeFragment,
    private val binding: FragmentHomeBinding
) : View.OnClickListener {
    /**
     * Reads searchInput through the fragment's binding but scrolls the binding passed in; both
     * must refer to the same view.
     */
    override fun onClick(v: View) {
        // The query is cleared first. The scroll below runs whether or not the text actually
        // changed.
        fragment.binding.searchInput.setText("")
        binding.rvStones.smoothScrollToPosition(0)
    }
}
