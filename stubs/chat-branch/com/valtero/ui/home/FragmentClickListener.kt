// Compile stand-in for branch chat only: the real class is src/main/java/com/valtero/ui/home/FragmentClickListener.kt
// (home area, not in this branch's build). Drop this folder (stubs/chat-branch) and its pom entry
// when merging.
package com.valtero.ui.home

import android.view.View
import androidx.fragment.app.Fragment

class FragmentClickListener(private val fragment: Fragment, private val classId: Int) : View.OnClickListener {
    override fun onClick(v: View) = Unit
}
