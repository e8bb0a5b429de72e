/*
 * Exposes one navigation action from debug settings to notification settings;
 * ActionOnlyNavDirections carries the id with an empty argument Bundle.
 */
package com.valtero.ui.settings.debug

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valtero.R

class DebugSettingsFragmentDirections private constructor() {
  companion object {
    fun actionDebugSettingsFragmentToNotificationsSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionDebugSettingsFragmentToNotificationsSettingsFragment)
  }
}
