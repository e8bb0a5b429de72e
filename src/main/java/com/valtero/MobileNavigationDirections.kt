/*
 * Builds navigation directions for global actions. The companion factories return NavDirections
 * whose action id picks the destination, and the onboarding and home directions also carry a
 * reminderTypeId argument.
 */
package com.valtero

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor keeps this holder from being instantiated from outside. Callers use the
 * companion factories or the nested data classes.
 */
class MobileNavigationDirections private constructor() {
  /**
   * reminderTypeId defaults to -1 when the caller passes none. ActionGlobalToHome uses the same
   * key and default.
   */
  data class ActionGlobalToOnboarding(
    public val reminderTypeId: Int = -1,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionGlobalToOnboarding

    /**
     * A fresh Bundle is built on each read, so changing the returned Bundle does not affect this
     * directions object.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("reminderTypeId", this.reminderTypeId)
        return result
      }
  }

  data class ActionGlobalToHome(
    public val reminderTypeId: Int = -1,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionGlobalToHome

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("reminderTypeId", this.reminderTypeId)
        return result
      }
  }

  public companion object {
    public fun actionGlobalToOnboarding(reminderTypeId: Int = -1): NavDirections =
        ActionGlobalToOnboarding(reminderTypeId)

    public fun actionGlobalToHome(reminderTypeId: Int = -1): NavDirections =
        ActionGlobalToHome(reminderTypeId)

    /**
     * ActionOnlyNavDirections carries only the action id, with an empty argument Bundle.
     */
    public fun actionGlobalToLibrary(): NavDirections =
        ActionOnlyNavDirections(R.id.actionGlobalToLibrary)

    public fun actionGlobalToSubscription(): NavDirections =
        ActionOnlyNavDirections(R.id.actionGlobalToSubscription)

    public fun actionGlobalNoInternetAlertDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionGlobalNoInternetAlertDialogFragment)
  }
}
