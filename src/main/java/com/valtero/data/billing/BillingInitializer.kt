/*
 * Configures the RevenueCat purchases SDK at startup, sends its customer-info updates to the given
 * PremiumStatusProvider, and attaches attribution identifiers from AppsFlyer, Facebook and
 * Firebase. The Firebase ID is fetched in a coroutine off the main thread.
 */
package com.valtero.data.billing

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class BillingInitializer(
	private val revenueCatPremiumStatusProvider: PremiumStatusProvider,
) {

	fun initBilling(context: Context) {
		Purchases.logLevel = LogLevel.DEBUG

		Purchases.configure(
			PurchasesConfiguration.Builder(context, "REVENUECAT_API_KEY").build()
		)

		val sharedInstance = Purchases.sharedInstance
		// Must come after configure, because sharedInstance is only usable once the SDK is
		// configured. From here on, each customer-info change reaches the provider's onReceived.
		sharedInstance.updatedCustomerInfoListener = revenueCatPremiumStatusProvider
		// For ads attribution
		sharedInstance.collectDeviceIdentifiers()
		sharedInstance.setAppsflyerID(AppsFlyerLib.getInstance().getAppsFlyerUID(context))
		sharedInstance.setFBAnonymousID(AppEventsLogger.getAnonymousAppDeviceGUID(context))
		MainScope().launch(
			Dispatchers.Default +
					CoroutineExceptionHandler { coroutineContext, throwable ->
						throwable.stackTraceToString()
					}
		) {
			// Runs on Dispatchers.Default, and the handler above catches any exception so it does
			// not crash the app.
			sharedInstance.setFirebaseAppInstanceID(FirebaseAnalytics.getInstance(context).firebaseInstanceId)
		}
	}
}
