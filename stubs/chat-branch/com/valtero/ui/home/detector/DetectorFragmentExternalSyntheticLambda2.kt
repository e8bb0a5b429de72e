// Compile stand-in for branch chat only: the real class is
// src/main/java/com/valtero/ui/home/detector/DetectorFragmentExternalSyntheticLambda2.kt (home area,
// not in this branch's build). Drop this folder (stubs/chat-branch) and its pom entry when merging.
package com.valtero.ui.home.detector

import android.view.View
import androidx.fragment.app.Fragment

class DetectorFragmentExternalSyntheticLambda2(val fragment: Fragment, val classId: Int) : View.OnClickListener {
    override fun onClick(view: View) = Unit
}
