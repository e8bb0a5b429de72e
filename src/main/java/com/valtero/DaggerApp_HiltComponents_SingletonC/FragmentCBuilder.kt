package com.valtero.DaggerApp_HiltComponents_SingletonC

/**
 * Carries all three parent components so fragment-level code can reach singleton, retained and
 * activity bindings.
 */
class FragmentCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl
)
