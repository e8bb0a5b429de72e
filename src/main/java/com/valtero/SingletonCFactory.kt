/*
 * Exposes create to Java as SingletonCFactory.create, which the component builder calls to get
 * SingletonCImpl.
 */
@file:JvmName("SingletonCFactory")

package com.valtero

import com.valtero.DaggerApp_HiltComponents_SingletonC.SingletonCImpl
import dagger.hilt.android.internal.modules.ApplicationContextModule

fun create(applicationContextModule: ApplicationContextModule): App_HiltComponents.SingletonC =
    SingletonCImpl(applicationContextModule)
