/*
 * This application entry point wires Hilt into WorkManager and, at startup, brings up the Meta,
 * Firebase, AppsFlyer and AppMetrica analytics SDKs. It also reads the Play install referrer to
 * record whether the install is organic, and starts billing. All SDK setup runs in onCreate after
 * Hilt has injected the preferences, analytics manager and billing initializer. The referrer
 * lookup is asynchronous: its listener fires later and writes the organic flag into preferences,
 * while billing setup goes ahead without waiting for it.
 */
package com.valtero

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.valtero.data.billing.BillingInitializer
import com.valtero.data.local.ShPreferences
import com.valtero.data.metric.AnalyticsEvent
import com.valtero.data.metric.AnalyticsManager
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.HiltAndroidApp
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import javax.inject.Inject

@HiltAndroidApp
class App : Hilt_App(), Configuration.Provider {

    @Inject
    lateinit var hiltWorkerFactory: HiltWorkerFactory

    @Inject
    lateinit var shPreferences: ShPreferences

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var billingInitializer: BillingInitializer

    /**
     * WorkManager builds workers through the Hilt factory, so workers can receive injected
     * dependencies. A new Configuration is built on each read.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(hiltWorkerFactory).build()

    override fun onCreate() {
        // This call must come first: Hilt fills the lateinit fields here, and reading
        // analyticsManager any earlier would throw UninitializedPropertyAccessException.
        super.onCreate()

        // Initialize Meta SDK
        FacebookSdk.sdkInitialize(this)
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        FacebookSdk.setAdvertiserIDCollectionEnabled(true)
        FacebookSdk.fullyInitialize()
        AppEventsLogger.activateApp(this)
        // The logger is created after activateApp and stored on the analytics manager's Meta
        // wrapper for later event logging.
        analyticsManager.facebookAnalytics.run {
            logger = AppEventsLogger.newLogger(this@App)
        }

        // Initialize Firebase
        analyticsManager.firebaseAnalytics.apply {
            // FirebaseApp is initialized before getInstance so that the analytics instance is
            // bound to an initialized app.
            FirebaseApp.initializeApp(this@App)
            analytics = FirebaseAnalytics.getInstance(this@App)
        }

        // Initialize AppsFlyer SDK
        analyticsManager.appsFlyerAnalytics.init(analyticsManager, this)

        // Initialize AppMetrica SDK
        analyticsManager.appMetricaAnalytics.run {
            // Creating an extended library configuration.
            val config = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                .build()
// Initializing the AppMetrica SDK.
            AppMetrica.activate(this@App, config)
// Automatic tracking of user activity.
            AppMetrica.enableActivityAutoTracking(this@App)
        }

        // Initialize GooglePlay Install Referrer
        val client = InstallReferrerClient.newBuilder(this@App).build()
        // startConnection returns at once and the result arrives later on this listener, so the
        // organic flag is not yet stored when onCreate returns.
        client.startConnection(object : InstallReferrerStateListener {

            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                // Each handled branch closes the connection. Any other response code matches no
                // branch, and nothing is done for it.
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        // Connection established.
                        try {
                            val response: ReferrerDetails = client.installReferrer
                            val url: String = response.installReferrer
                            val clickTimestamp = response.referrerClickTimestampSeconds
                            val installBeginTimestamp = response.installBeginTimestampSeconds
                            val partner = response.googlePlayInstantParam
                            val appVersion = response.installVersion

                            val medium = parseUtmParameter(url, "utm_medium")
                            val source = parseUtmParameter(url, "utm_source")

                            // A referrer URL containing "unityads" marks the install as
                            // non-organic. Any other URL, including an empty one, counts as
                            // organic.
                            val isOrganicValue = !url.contains("unityads")

                            analyticsManager.apply {
                                log(AnalyticsEvent("referrerUrl:$url"))
                            }

                            // The flag is written only after a successful referrer read. A thrown
                            // exception skips this line and leaves the stored value untouched.
                            shPreferences.isOrganic = isOrganicValue

                            client.endConnection()

                        } catch (e: Exception) {
                            e.stackTraceToString()
                            client.endConnection()
                        }
                    }

                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        client.endConnection()
                    }

                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        // Connection couldn't be established.
                        client.endConnection()
                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
            }

            // The method splits on "&" and then on "=", and returns the value of the first pair
            // whose key equals param exactly. For "utm_source=abc&utm_medium=cpc" with
            // "utm_medium" it returns "cpc". A pair whose value itself contains "=" splits into
            // three pieces and is skipped, and a missing key gives null.
            private fun parseUtmParameter(url: String, param: String): String? {
                val parts = url.split("&")
                for (part in parts) {
                    val keyValue = part.split("=")
                    if (keyValue.size == 2 && keyValue[0] == param) {
                        return keyValue[1]
                    }
                }
                return null
            }
        })


        //InApp
        billingInitializer.initBilling(applicationContext)

    }

}
