/*
 * Handles a click by classId: in branch 0 it logs an event and opens settings, and in branch 1 it
 * logs a close event and pops the back stack.
 */
package com.valtero.ui.collection

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.valtero.MainActivity
import com.valtero.R
import androidx.fragment.app.Fragment

class SettingsOrCloseClickListener(private val target: Any, private val classId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // classId 0 expects a CollectionFragment, 1 a RecognitionProcessFragment; anything else
        // does nothing.
        when (classId) {
            0 -> {
                val fragment = this.target as CollectionFragment
                // The cast is safe, so outside MainActivity the event is not logged but navigation
                // still runs.
                val mainActivity = fragment.activity as? MainActivity
                mainActivity?.log("stone_collection_click_settings")
                NavHostFragment.findNavController(fragment).navigate(R.id.actionThisToSettings)
            }
            1 -> {
                // The cast is only to Fragment, so any fragment passed with classId 1 works here.
                val fragment = this.target as Fragment
                val mainActivity = fragment.activity as? MainActivity
                mainActivity?.log("stone_detector_click_close")
                NavHostFragment.findNavController(fragment).popBackStack()
            }
        }
    }
}
