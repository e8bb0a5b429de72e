package com.valtero.DaggerApp_HiltComponents_SingletonC

/**
 * Holds only the singleton component, which is all the service component needs to be built.
 */
class ServiceCBuilder(val singletonCImpl: SingletonCImpl)
