package com.valtero.DaggerApp_HiltComponents_SingletonC

/**
 * Holds only the singleton component, which is all the retained component needs to be built.
 */
class ActivityRetainedCBuilder(val singletonCImpl: SingletonCImpl)
