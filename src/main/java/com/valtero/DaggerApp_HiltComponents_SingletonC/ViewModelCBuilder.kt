package com.valtero.DaggerApp_HiltComponents_SingletonC

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/**
 * Both parents are typed as Any, so build() casts them back to reach their providers.
 */
class ViewModelCBuilder(
    val singletonCImpl: Any,
    val activityRetainedCImpl: Any
) : ViewModelComponentBuilder {
    var savedStateHandle: SavedStateHandle? = null

    var viewModelLifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { savedStateHandle = handle }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder =
        apply { this.viewModelLifecycle = viewModelLifecycle }

    override fun build(): ViewModelComponent =
        ViewModelCImpl(singletonCImpl as SingletonCImpl, activityRetainedCImpl as ActivityRetainedCImpl)
}
