package com.valtero

import android.view.View
import com.valtero.ui.home.RecognitionClickListener

/**
 * The recognition button stands over every tab, so it acts as the shown screen's own recognition
 * entry.
 */
class RecognitionClickCallback(
    private val activity: MainActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The nav host's primary navigation fragment is the screen shown. With no host or no such
        // fragment, the tap does nothing.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment ?: return
        RecognitionClickListener(fragment).onClick(v)
    }
}
