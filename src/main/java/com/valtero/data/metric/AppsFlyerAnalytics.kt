/*
 * Sends events to AppsFlyer and, once started, stores in shared preferences whether the install is
 * organic. The AppsFlyerLib singleton is fetched lazily on first use. init registers the
 * conversion listener and then starts tracking. When conversion data arrives, the listener logs a
 * marker event back through AnalyticsManager.
 */
package com.valtero.data.metric

import android.app.Application
import com.valtero.data.local.ShPreferences
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import java.util.Objects

class AppsFlyerAnalytics(
  @JvmField val application: Application,
  @JvmField val shPreferences: ShPreferences,
) {
  private val instance by lazy {
    AppsFlyerLib.getInstance()
  }

  fun logEvent(eventName: String, eventParams: Map<String, Any>) {
    instance.logEvent(application, eventName, eventParams)
  }

  /**
   * Uses the application passed here, not the field, for init and start.
   */
  fun init(analyticsManager: AnalyticsManager, application: Application) {
    // Conversion data tells whether the install is organic
    val conversionListener = object : AppsFlyerConversionListener {
      override fun onConversionDataSuccess(conversionDataMap: Map<String, Any>) {
        analyticsManager.log("appsFlyer_data")

        // requireNonNull throws a NullPointerException if af_status is absent.
        val status: String = Objects.requireNonNull(conversionDataMap["af_status"]).toString()
        // Only an exact "Organic" stores true; any other status stores false.
        shPreferences.mPrefs.edit().putBoolean("IS_ORGANIC_PREF", status == "Organic").apply()
      }

      // Failures are ignored, so the preference keeps its previous value.
      override fun onConversionDataFail(errorMessage: String?) {
      }

      override fun onAppOpenAttribution(attributionData: Map<String, String>?) {
      }

      override fun onAttributionFailure(errorMessage: String?) {
      }
    }
    instance.init("YOUR_APPSFLYER_DEV_KEY", conversionListener, application)
    instance.start(application)
  }
}
