/*
 * Sends each event to four analytics backends, passing the same name and params to each in a fixed
 * order.
 */
package com.valtero.data.metric

class AnalyticsManager(
  @JvmField val facebookAnalytics: FacebookAnalytics,
  @JvmField val firebaseAnalytics: FirebaseAnalytics,
  @JvmField val appMetricaAnalytics: AppMetricaAnalytics,
  @JvmField val appsFlyerAnalytics: AppsFlyerAnalytics,
) {

  /**
   * Wraps a bare name in an AnalyticsEvent, so its params are empty.
   */
  fun log(eventName: String) {
    log(AnalyticsEvent(eventName))
  }

  fun log(event: AnalyticsEvent) {
    val eventName: String = event.name
    val eventParams: Map<String, Any> = event.params
    // Calls run in sequence, so if one backend throws (for example an unset lateinit), the
    // backends after it are not called.
    facebookAnalytics.logEvent(eventName, eventParams)
    firebaseAnalytics.logEvent(eventName, eventParams)
    appMetricaAnalytics.logEvent(eventName, eventParams)
    appsFlyerAnalytics.logEvent(eventName, eventParams)
  }
}
