package com.valtero.DaggerApp_HiltComponents_SingletonC

/**
 * Both parents are typed as Any, so nothing in this builder can reach their providers without a
 * cast.
 */
class ViewModelCBuilder(
    val singletonCImpl: Any,
    val activityRetainedCImpl: Any
)
