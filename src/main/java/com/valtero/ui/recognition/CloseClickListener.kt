/*
 * Handles the close button on RecognitionFragment: logs a close event through MainActivity when
 * the fragment is attached to one, then pops the navigation back stack.
 */
package com.valtero.ui.recognition

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.valtero.MainActivity

class CloseClickListener(private val fragment: RecognitionFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.activity as? MainActivity)?.log("stone_detector_click_close")
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
