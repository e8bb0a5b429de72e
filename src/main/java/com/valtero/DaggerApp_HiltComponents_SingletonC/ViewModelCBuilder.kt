/*
 * Builds a view model component under the singleton and activity-retained components. The saved
 * state handle and lifecycle setters return the builder for chaining, and build creates
 * ViewModelCImpl from the two parent components.
 */
package com.valtero.DaggerApp_HiltComponents_SingletonC

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/**
 * Holds the singleton and retained components, whose providers the view model component reaches.
 */
class ViewModelCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl
) : ViewModelComponentBuilder {
    var savedStateHandle: SavedStateHandle? = null

    var viewModelLifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { savedStateHandle = handle }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder =
        apply { this.viewModelLifecycle = viewModelLifecycle }

    override fun build(): ViewModelComponent =
        ViewModelCImpl(singletonCImpl, activityRetainedCImpl)
}
