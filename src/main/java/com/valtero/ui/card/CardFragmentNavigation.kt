/*
 * Holds a Play services Task continuation whose result is -1 for any task, plus a helper that
 * navigates to a bare destination id, with no arguments, through navigateSafe.
 */
package com.valtero.ui.card

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.valtero.extensions.navigateSafe
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

class CardFragmentNavigation : Continuation<Any?, Int> {
    // Continuation that always yields -1, whatever the task's outcome
    override fun then(task: Task<Any?>): Int {
        return -1
    }

    companion object {
        fun navigate(destinationId: Int, navController: NavController) {
            navController.navigateSafe(ActionOnlyNavDirections(destinationId))
        }
    }
}
