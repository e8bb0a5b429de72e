/*
 * Injects MyFirebaseMessagingService, the one service type this component handles, by filling its
 * data repository and analytics manager from singleton providers.
 */
package com.valtero.DaggerApp_HiltComponents_SingletonC

import com.valtero.data.fcm.MyFirebaseMessagingService
import com.valtero.data.fcm.MyFirebaseMessagingService_GeneratedInjector
import com.valtero.data.fcm.MyFirebaseMessagingService_MembersInjector
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.internal.GeneratedComponent

class ServiceCImpl(
    val singletonCImpl: SingletonCImpl
) : ServiceComponent, MyFirebaseMessagingService_GeneratedInjector, GeneratedComponent
{
    override fun injectMyFirebaseMessagingService(myFirebaseMessagingService: MyFirebaseMessagingService) {
        injectMyFirebaseMessagingService2(myFirebaseMessagingService)
    }

    // Both providers are DoubleCheck, so the service shares the app-wide DataRepository and
    // AnalyticsManager. This call may be what first creates either one, and DataRepository in turn
    // pulls in the API client and the database.
    private fun injectMyFirebaseMessagingService2(instance: MyFirebaseMessagingService): MyFirebaseMessagingService{
        MyFirebaseMessagingService_MembersInjector.injectDataRepository(
            instance, singletonCImpl.dataRepositoryProvider.get()
        )
            MyFirebaseMessagingService_MembersInjector. injectAnalyticsManager(
            instance, singletonCImpl.analyticsManagerProvider.get()
        )

        return instance

    }

}
