/*
 * Offers the navigation action from onboarding to the home screen; it carries no arguments.
 */
package com.valtero.ui.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valtero.R

class OnboardingFragmentDirections private constructor() {
    companion object {
        fun actionThisToHome(): NavDirections = ActionOnlyNavDirections(R.id.actionThisToHome)
    }
}
