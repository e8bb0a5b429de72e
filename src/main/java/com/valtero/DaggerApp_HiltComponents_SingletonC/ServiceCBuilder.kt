/*
 * Builds the service component under the singleton component; the service setter returns the
 * builder for chaining, and build passes only the singleton parent.
 */
package com.valtero.DaggerApp_HiltComponents_SingletonC

import android.app.Service
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder

class ServiceCBuilder(val singletonCImpl: SingletonCImpl) : ServiceComponentBuilder {
    var service: Service? = null

    override fun service(service: Service): ServiceComponentBuilder = apply { this.service = service }

    override fun build(): ServiceComponent = ServiceCImpl(singletonCImpl)
}
