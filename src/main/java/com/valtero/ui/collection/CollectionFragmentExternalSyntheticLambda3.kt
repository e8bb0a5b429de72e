package com.valtero.ui.collection

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.valtero.MainActivity
import com.valtero.R
import com.valtero.ui.recognition.process.RecognitionProcessFragment
import com.applovin.impl.mediation.debugger.ui.testmode.a

class CollectionFragmentExternalSyntheticLambda3(private val target: Any, private val classId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // classId 0 expects a CollectionFragment, 1 a RecognitionProcessFragment, and anything
        // else an a.
        when (classId) {
            0 -> {
                val fragment = this.target as CollectionFragment
                // Each branch logs its click event before navigating. A host other than
                // MainActivity skips only the log.
                val mainActivity = fragment.activity as? MainActivity
                mainActivity?.log("stone_collection_click_settings")
                NavHostFragment.findNavController(fragment).navigate(R.id.actionThisToSettings)
            }
            1 -> {
                val fragment = this.target as RecognitionProcessFragment
                val mainActivity = fragment.activity as? MainActivity
                mainActivity?.log("stone_detector_click_close")
                NavHostFragment.findNavController(fragment).popBackStack()
            }
            else -> a.`$r8$lambda$9wrOR8D9SEL_EUNNUoRXsVhOjrY`(this.target as a, view)
        }
    }
}
