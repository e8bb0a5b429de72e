/*
 * Builds the activity-level component under the singleton and activity-retained components,
 * handing both parents to each new ActivityCImpl so it can reach their providers.
 */
package com.valtero.DaggerApp_HiltComponents_SingletonC

import android.app.Activity
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder

class ActivityCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl
) : ActivityComponentBuilder {
    var activity: Activity? = null

    override fun activity(activity: Activity): ActivityComponentBuilder = apply { this.activity = activity }

    override fun build(): ActivityComponent = ActivityCImpl(singletonCImpl, activityRetainedCImpl)
}
