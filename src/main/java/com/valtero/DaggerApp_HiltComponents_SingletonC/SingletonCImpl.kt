/*
 * Holds every app-wide service. Each dependency has a field holding a caching provider, and all of
 * those providers route through one SwitchingProvider whose integer id picks the constructor to
 * run. Nothing is built in the constructor: an object is created on the first get() of its
 * provider, which calls get() on the providers it depends on, so one request can build a whole
 * chain of services. The component also injects App and ReminderReceiver, builds the WorkManager
 * worker factory from two assisted factories, and hands out builders for activity-retained and
 * service child components.
 */
package com.valtero.DaggerApp_HiltComponents_SingletonC

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.room.Room
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.valtero.App
import com.valtero.App_HiltComponents.SingletonC
import com.valtero.App_MembersInjector
import com.valtero.data.ad.AdInitializer
import com.valtero.data.ad.appOpen.AppOpenAdRepository
import com.valtero.data.ad.appOpen.BackToAppAdToggler
import com.valtero.data.ad.appOpen.deferred.AppOpenAdLoader
import com.valtero.data.ad.inter.InterAdRepository
import com.valtero.data.ad.rewInter.RewInterAdLoader
import com.valtero.data.billing.BillingInitializer
import com.valtero.data.billing.PremiumStatusProvider
import com.valtero.data.local.ShPreferences
import com.valtero.data.local.db.AppDatabase
import com.valtero.data.metric.AnalyticsManager
import com.valtero.data.metric.AppMetricaAnalytics
import com.valtero.data.metric.AppsFlyerAnalytics
import com.valtero.data.metric.FacebookAnalytics
import com.valtero.data.metric.FirebaseAnalytics
import com.valtero.data.notifications.RemindMeAlarmManager
import com.valtero.data.notifications.RemindMeNotificationManager
import com.valtero.data.notifications.ReminderReceiver
import com.valtero.data.notifications.ReminderReceiver_MembersInjector
import com.valtero.data.notifications.ReminderWorker
import com.valtero.data.remote.ApiInterface
import com.valtero.data.remote.AuthInterceptor
import com.valtero.data.remote.LocaleHeaderInterceptor
import com.valtero.data.remote.SyncWorker
import com.valtero.data.repository.DataRepository
import com.valtero.data.repository.NetworkMonitor
import com.valtero.data.repository.ReminderRepository
import com.valtero.domain.Subscriber
import com.valtero.domain.UiDataRepository
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.google.gson.Gson
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions.checkNotNullFromProvides
import dagger.internal.Provider
import dagger.internal.SingleCheck
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SingletonCImpl : SingletonC {
    /**
     * Supplies the application object and context that the Android-bound cases read when they
     * build their objects.
     */
    val applicationContextModule: ApplicationContextModule

    /**
     * Set by its initializer before the constructor body runs, so every SwitchingProvider created
     * below receives this component rather than null.
     */
    val singletonCImpl: SingletonCImpl = this

    /**
     * Fields hold providers, not instances; each DoubleCheck-wrapped provider creates its object
     * once under a lock and returns that same object afterwards.
     */
    val facebookAnalyticsProvider: Provider<FacebookAnalytics>

    val firebaseAnalyticsProvider: Provider<FirebaseAnalytics>

    val appMetricaAnalyticsProvider: Provider<AppMetricaAnalytics>

    /**
     * ShPreferences is read by cases 4, 9, 14, 17 and 26 and by many injections; all of them share
     * the one cached instance.
     */
    val provideShPreferencesProvider: Provider<ShPreferences>

    val appsFlyerAnalyticsProvider: Provider<AppsFlyerAnalytics>

    val analyticsManagerProvider: Provider<AnalyticsManager>

    /**
     * Shared by billing, the ad services, Subscriber and several view models; one instance serves
     * all of them.
     */
    val premiumStatusProvider: Provider<PremiumStatusProvider>

    val billingInitializerProvider: Provider<BillingInitializer>

    /**
     * Read by cases 10 and 14 to obtain their DAOs, so every DAO comes from the same database
     * object.
     */
    val provideAppDatabaseProvider: Provider<AppDatabase>

    val remindMeAlarmManagerProvider: Provider<RemindMeAlarmManager>

    val reminderRepositoryProvider: Provider<ReminderRepository>

    val remindMeNotificationManagerProvider: Provider<RemindMeNotificationManager>

    /**
     * Typed as Any because the value is an anonymous WorkerAssistedFactory; it is read through
     * injectingMapOfProvider.
     */
    val reminderWorker_AssistedFactoryProvider: Provider<Any>

    val provideOkHttpProvider: Provider<OkHttpClient>

    val provideRetrofitProvider: Provider<Retrofit>

    val provideApiInterfaceProvider: Provider<ApiInterface>

    val dataRepositoryProvider: Provider<DataRepository>

    val syncWorker_AssistedFactoryProvider: Provider<Any>

    val interAdRepositoryProvider: Provider<InterAdRepository>

    val rewInterAdLoaderProvider: Provider<RewInterAdLoader>

    val provideAppOpenAdLoaderProvider: Provider<AppOpenAdLoader>

    val appOpenAdRepositoryProvider: Provider<AppOpenAdRepository>

    val adInitializerProvider: Provider<AdInitializer>

    val backToAppAdTogglerProvider: Provider<BackToAppAdToggler>

    val provideUiDataRepositoryProvider: Provider<UiDataRepository>

    val provideNetworkMonitorProvider: Provider<NetworkMonitor>

    val subscriberProvider: Provider<Subscriber>

    constructor(
        applicationContextModule: ApplicationContextModule
    ) : super() {
        // This constructor only wires providers, and no get() is called here. The assignment order
        // differs from the ids and does not matter, because each SwitchingProvider looks up the
        // fields it needs only when its get() runs.
        this.applicationContextModule = applicationContextModule
        this.facebookAnalyticsProvider =
            DoubleCheck.provider(SwitchingProvider<FacebookAnalytics>(singletonCImpl, 1))
        this.firebaseAnalyticsProvider =
            DoubleCheck.provider(SwitchingProvider<FirebaseAnalytics>(singletonCImpl, 2))
        this.appMetricaAnalyticsProvider =
            DoubleCheck.provider(SwitchingProvider<AppMetricaAnalytics>(singletonCImpl, 3))
        this.provideShPreferencesProvider =
            DoubleCheck.provider(SwitchingProvider<ShPreferences>(singletonCImpl, 5))
        this.appsFlyerAnalyticsProvider =
            DoubleCheck.provider(SwitchingProvider<AppsFlyerAnalytics>(singletonCImpl, 4))
        // AnalyticsManager has id 0 although it is assigned after the four analytics back ends it
        // uses. For example, its first get() runs case 0, which fetches ids 1, 2, 3 and 4, and
        // case 4 in turn fetches ShPreferences at id 5.
        this.analyticsManagerProvider =
            DoubleCheck.provider(SwitchingProvider<AnalyticsManager>(singletonCImpl, 0))
        this.premiumStatusProvider =
            DoubleCheck.provider(SwitchingProvider<PremiumStatusProvider>(singletonCImpl, 7))
        this.billingInitializerProvider =
            DoubleCheck.provider(SwitchingProvider<BillingInitializer>(singletonCImpl, 6))
        this.provideAppDatabaseProvider =
            DoubleCheck.provider(SwitchingProvider<AppDatabase>(singletonCImpl, 11))
        this.remindMeAlarmManagerProvider =
            DoubleCheck.provider(SwitchingProvider<RemindMeAlarmManager>(singletonCImpl, 12))
        this.reminderRepositoryProvider =
            DoubleCheck.provider(SwitchingProvider<ReminderRepository>(singletonCImpl, 10))
        this.remindMeNotificationManagerProvider =
            DoubleCheck.provider(SwitchingProvider<RemindMeNotificationManager>(singletonCImpl, 9))
        // Uses SingleCheck instead of DoubleCheck: the worker factory object is cached but without
        // a lock, so two racing first calls could each construct one.
        this.reminderWorker_AssistedFactoryProvider =
            SingleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 8))
        this.provideOkHttpProvider =
            DoubleCheck.provider(SwitchingProvider<OkHttpClient>(singletonCImpl, 17))
        this.provideRetrofitProvider =
            DoubleCheck.provider(SwitchingProvider<Retrofit>(singletonCImpl, 16))
        // The Retrofit service proxy uses the same unlocked caching.
        this.provideApiInterfaceProvider =
            SingleCheck.provider(SwitchingProvider<ApiInterface>(singletonCImpl, 15))
        this.dataRepositoryProvider =
            DoubleCheck.provider(SwitchingProvider<DataRepository>(singletonCImpl, 14))
        this.syncWorker_AssistedFactoryProvider =
            SingleCheck.provider(SwitchingProvider<Any>(singletonCImpl, 13))
        this.interAdRepositoryProvider =
            DoubleCheck.provider(SwitchingProvider<InterAdRepository>(singletonCImpl, 19))
        this.rewInterAdLoaderProvider =
            DoubleCheck.provider(SwitchingProvider<RewInterAdLoader>(singletonCImpl, 20))
        this.provideAppOpenAdLoaderProvider =
            DoubleCheck.provider(SwitchingProvider<AppOpenAdLoader>(singletonCImpl, 22))
        this.appOpenAdRepositoryProvider =
            DoubleCheck.provider(SwitchingProvider<AppOpenAdRepository>(singletonCImpl, 21))
        this.adInitializerProvider =
            DoubleCheck.provider(SwitchingProvider<AdInitializer>(singletonCImpl, 18))
        this.backToAppAdTogglerProvider =
            DoubleCheck.provider(SwitchingProvider<BackToAppAdToggler>(singletonCImpl, 23))
        this.provideUiDataRepositoryProvider =
            DoubleCheck.provider(SwitchingProvider<UiDataRepository>(singletonCImpl, 24))
        this.provideNetworkMonitorProvider =
            DoubleCheck.provider(SwitchingProvider<NetworkMonitor>(singletonCImpl, 25))
        this.subscriberProvider = DoubleCheck.provider(SwitchingProvider<Subscriber>(singletonCImpl, 26))
    }

    /**
     * Returns an empty set, so no value is bound for this Hilt option.
     */
    override fun getDisableFragmentGetContextFix():Set<Boolean>{
        return ImmutableSet.of()
    }

    /**
     * Each call returns a new builder tied to this component, and the component it builds holds
     * this singleton as its parent.
     */
    override fun retainedComponentBuilder(): ActivityRetainedCBuilder  {
        return ActivityRetainedCBuilder(singletonCImpl)
    }

    override fun serviceComponentBuilder(): ServiceCBuilder  {
        return ServiceCBuilder(singletonCImpl)
    }

    override fun injectApp(app: App) {
        injectApp2(app)
    }

    override fun injectReminderReceiver(reminderReceiver: ReminderReceiver) {
        injectReminderReceiver2(reminderReceiver)
    }

    /**
     * Each value is fetched from its provider, so app injection may be the point where
     * AnalyticsManager and its back ends, and BillingInitializer with PremiumStatusProvider, are
     * first created. The worker factory is assembled on every call from the current worker map and
     * is not kept in a field.
     */
    private fun injectApp2(instance: App): App {
        App_MembersInjector. injectAnalyticsManager(
            instance, analyticsManagerProvider.get()
        )
        App_MembersInjector. injectBillingInitializer(
            instance, billingInitializerProvider.get()
        )
        App_MembersInjector.injectHiltWorkerFactory(
            instance, WorkerFactoryModule_ProvideFactoryFactory.provideFactory(injectingMapOfProvider())
        )
        App_MembersInjector.injectShPreferences(instance, provideShPreferencesProvider.get())
        return instance
    }

    // Keyed by the workers' class names, which HiltWorkerFactory looks the factories up by.
    private fun injectingMapOfProvider(): Map<String, javax.inject.Provider<WorkerAssistedFactory<out ListenableWorker>>> {
        // Built as an untyped map and then cast to the worker-factory map type. The cast is
        // unchecked and matches because both values are providers of the WorkerAssistedFactory
        // objects from cases 8 and 13. For example, a request for SyncWorker finds its class name,
        // gets the cached factory from case 13, and that factory's create builds a new SyncWorker.
        // ImmutableMap.of throws if the two keys are equal.
        return ImmutableMap.of<Any, Any>(
            "com.valtero.data.notifications.ReminderWorker",
            reminderWorker_AssistedFactoryProvider,
            "com.valtero.data.remote.SyncWorker",
            syncWorker_AssistedFactoryProvider
        ) as Map<String, javax.inject.Provider<WorkerAssistedFactory<out ListenableWorker>>>
    }

    /**
     * ReminderReceiver gets the shared notification manager. Its first creation pulls in
     * preferences, the reminder repository with the database and alarm manager, and analytics.
     */
    private fun injectReminderReceiver2(instance: ReminderReceiver): ReminderReceiver  {
        ReminderReceiver_MembersInjector.injectRemindMeNotificationManager(
            instance, remindMeNotificationManagerProvider.get()
        )
        return instance
    }

    /**
     * Central factory for every singleton binding: get() switches on id, builds the matching
     * object with dependencies fetched from the component's providers, and casts it to T
     * unchecked. Ids run from 0 to 26 and any other id throws AssertionError, so a new binding
     * needs an unused id plus a case here. A field paired with the wrong id would not fail in
     * get() but where its value is used.
     */
    class SwitchingProvider<T : Any?>(
            val singletonCImpl: SingletonCImpl,
    val id: Int

    )  : Provider<T> {

        /**
         * Case 11 opens the Room database with the application object and a fixed file name.
         * fallbackToDestructiveMigration makes Room drop and recreate the tables when no migration
         * covers a schema version change, and the stored rows are lost. Cases 10 and 14 take their
         * DAOs from that one cached database, and checkNotNullFromProvides throws if a DAO
         * accessor returns null.
         */
        override fun get(): T {
          // t is assigned in each case that does not throw, so it is always set before the return.
          val t:T
            // Network cases chain upward. Case 15 asks Retrofit (16) to create the ApiInterface
            // proxy. Retrofit reads its base URL from a system property with a built-in default,
            // parses with Gson and uses the OkHttpClient from 17, whose interceptors run in the
            // order they were added: auth first, then the locale header. Case 14 pulls this whole
            // chain on its first request. The ad cases follow the same pattern: 18 needs 19, 20
            // and 21, and 21 needs the loader from 22.
            when (id) {

                // AnalyticsManager //
                0 -> t = AnalyticsManager(
                    singletonCImpl.facebookAnalyticsProvider.get(),
                    singletonCImpl.firebaseAnalyticsProvider.get(),
                    singletonCImpl.appMetricaAnalyticsProvider.get(),
                    singletonCImpl.appsFlyerAnalyticsProvider.get()
                ) as T

                // FacebookAnalytics //
                1 -> t = FacebookAnalytics() as T

                // FirebaseAnalytics //
                2 -> t = FirebaseAnalytics() as T

                // AppMetricaAnalytics //
                3 -> t = AppMetricaAnalytics() as T

                // AppsFlyerAnalytics //
                4 -> t = AppsFlyerAnalytics(
                    provideApplication(
                        singletonCImpl.applicationContextModule
                    ), singletonCImpl.provideShPreferencesProvider.get()
                ) as T

                // ShPreferences //
                5 -> t = ShPreferences(
                    provideApplication(
                        singletonCImpl.applicationContextModule
                    )
                ) as T

                // BillingInitializer //
                6 -> t = BillingInitializer(singletonCImpl.premiumStatusProvider.get()) as T

                // PremiumStatusProvider //
                7 -> t = PremiumStatusProvider() as T

                // ReminderWorker_AssistedFactory //
                8 -> t = object : WorkerAssistedFactory<ReminderWorker> {
                    // Each call builds a new ReminderWorker from WorkManager's context and
                    // parameters plus the shared notification manager and reminder repository.
                    override fun create(appContext: Context, params: WorkerParameters): ReminderWorker {
                        return ReminderWorker(
                            appContext,
                            params,
                            singletonCImpl.remindMeNotificationManagerProvider.get(),
                            singletonCImpl.reminderRepositoryProvider.get(),
                        )
                    }
                } as T

                // RemindMeNotificationManager //
                9 -> t = RemindMeNotificationManager(
                    provideContext(singletonCImpl.applicationContextModule),
                    singletonCImpl.provideShPreferencesProvider.get(),
                    singletonCImpl.reminderRepositoryProvider.get(),
                    singletonCImpl.analyticsManagerProvider.get(),
                ) as T

                // ReminderRepository //
                10 -> t = ReminderRepository(
                    provideContext(singletonCImpl.applicationContextModule),
                    checkNotNullFromProvides(singletonCImpl.provideAppDatabaseProvider.get().reminderDao()),
                    singletonCImpl.remindMeAlarmManagerProvider.get(),
                ) as T

                // AppDatabase //
                11 -> t = Room.databaseBuilder(
                    provideApplication(
                        singletonCImpl.applicationContextModule
                    ),
                    AppDatabase::class.java,
                    "stonesApp.db",
                ).fallbackToDestructiveMigration().build() as T

                // RemindMeAlarmManager //
                12 -> t = RemindMeAlarmManager(
                    provideContext(singletonCImpl.applicationContextModule)
                ) as T

                // SyncWorker_AssistedFactory //
                13 -> t = object : WorkerAssistedFactory<SyncWorker> {
                    // The factory object is cached by its SingleCheck provider, but each create
                    // call builds a new SyncWorker holding the shared DataRepository.
                    override fun create(appContext: Context, params: WorkerParameters): SyncWorker {
                        return SyncWorker(
                            appContext, params, singletonCImpl.dataRepositoryProvider.get(),
                        )
                    }
                } as T

                // DataRepository //
                14 -> t = DataRepository(
                    singletonCImpl.provideApiInterfaceProvider.get(),
                    checkNotNullFromProvides(singletonCImpl.provideAppDatabaseProvider.get().zodiacsDao()),
                    checkNotNullFromProvides(singletonCImpl.provideAppDatabaseProvider.get().messagesDao()),
                    singletonCImpl.provideShPreferencesProvider.get(),
                    provideContext(singletonCImpl.applicationContextModule),
                ) as T

                // ApiInterface //
                15 -> t = checkNotNullFromProvides(singletonCImpl.provideRetrofitProvider.get().create(
                    ApiInterface::class.java
                )) as T

                // Retrofit //
                16 -> t = Retrofit.Builder().baseUrl(System.getProperty("valtero.api.url", "https://backend.example/api/"))
                        .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .client(singletonCImpl.provideOkHttpProvider.get()).build() as T

                // OkHttpClient //
                17 -> t = OkHttpClient().newBuilder().addInterceptor(
                    AuthInterceptor(
                        singletonCImpl.provideShPreferencesProvider.get()
                    )
                ).addInterceptor(
                    LocaleHeaderInterceptor(
                        provideApplication(
                            singletonCImpl.applicationContextModule
                        )
                    )
                ).build() as T

                // AdInitializer //
                18 -> t = AdInitializer(
                    singletonCImpl.interAdRepositoryProvider.get(),
                    singletonCImpl.rewInterAdLoaderProvider.get(),
                    singletonCImpl.appOpenAdRepositoryProvider.get()
                ) as T

                // InterAdRepository //
                19 -> t = InterAdRepository(
                    singletonCImpl.premiumStatusProvider.get(),
                    singletonCImpl.analyticsManagerProvider.get()
                ) as T

                // RewInterAdLoader //
                20 -> t = RewInterAdLoader(
                    singletonCImpl.premiumStatusProvider.get(),
                    singletonCImpl.analyticsManagerProvider.get()
                ) as T

                // AppOpenAdRepository //
                21 -> t = AppOpenAdRepository(
                    singletonCImpl.provideAppOpenAdLoaderProvider.get(),
                    singletonCImpl.premiumStatusProvider.get(),
                    singletonCImpl.analyticsManagerProvider.get()
                ) as T

                // AppOpenAdLoader //
                22 -> t = AppOpenAdLoader(
                    provideApplication(
                        singletonCImpl.applicationContextModule
                    )
                ) as T

                // BackToAppAdToggler //
                23 -> t = BackToAppAdToggler(singletonCImpl.premiumStatusProvider.get()) as T

                // UiDataRepository //
                24 -> t = UiDataRepository(
                    provideApplication(
                        singletonCImpl.applicationContextModule
                    )
                ) as T

                // NetworkMonitor //
                25 -> t = NetworkMonitor(
                    provideApplication(
                        singletonCImpl.applicationContextModule
                    )
                ) as T

                // Subscriber //
                26 -> t = Subscriber(
                    singletonCImpl.analyticsManagerProvider.get(),
                    singletonCImpl.premiumStatusProvider.get(),
                    singletonCImpl.provideShPreferencesProvider.get()
                ) as T
                else -> throw AssertionError(id)
            }
            return t
        }


    }
}
