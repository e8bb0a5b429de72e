/*
 * Builds the navigation actions that leave the splash screen for home or onboarding. Callers get a
 * NavDirections from a companion factory. The private data classes behind it pair a fixed action
 * id with a reminderTypeId argument, which is -1 when no value is passed.
 */
package com.valtero.ui.splash

import android.os.Bundle

import androidx.navigation.NavDirections

import com.valtero.R

class SplashFragmentDirections private constructor() {
    private data class ActionThisToHome(
        val reminderTypeId: Int = -1,
    ) : NavDirections {
        override val actionId: Int = R.id.actionThisToHome

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The Bundle is rebuilt on each access under the key the destination reads, so
                // changes to a returned Bundle are not kept.
                result.putInt("reminderTypeId", this.reminderTypeId)
                return result
            }
    }

    private data class ActionThisToOnboarding(
        val reminderTypeId: Int = -1,
    ) : NavDirections {
        override val actionId: Int = R.id.actionThisToOnboarding

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("reminderTypeId", this.reminderTypeId)
                return result
            }
    }

    companion object {
        fun actionThisToHome(reminderTypeId: Int = -1): NavDirections = ActionThisToHome(reminderTypeId)

        fun actionThisToOnboarding(reminderTypeId: Int = -1): NavDirections =
                ActionThisToOnboarding(reminderTypeId)
    }
}
