/*
 * Builds the activity-retained component under the singleton component. The setter returns the
 * builder itself so it can be chained, and build hands only the singleton parent to
 * ActivityRetainedCImpl.
 */
package com.valtero.DaggerApp_HiltComponents_SingletonC

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

class ActivityRetainedCBuilder(val singletonCImpl: SingletonCImpl) : ActivityRetainedComponentBuilder {
    var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedComponentBuilder =
        apply { this.savedStateHandleHolder = savedStateHandleHolder }

    override fun build(): ActivityRetainedComponent = ActivityRetainedCImpl(singletonCImpl)
}
