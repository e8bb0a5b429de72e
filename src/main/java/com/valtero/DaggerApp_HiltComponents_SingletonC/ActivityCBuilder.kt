package com.valtero.DaggerApp_HiltComponents_SingletonC

import android.app.Activity

/**
 * Carries the parent singleton and retained components so the activity component it leads to can
 * reach their providers.
 */
class ActivityCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl
) {
    /**
     * Set by the caller before the activity component is built; it stays null until then.
     */
    var activity: Activity? = null
}
