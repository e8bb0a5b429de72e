/*
 * Forwards events straight to AppMetrica's static reporter, with name and params unchanged.
 */
package com.valtero.data.metric

import io.appmetrica.analytics.AppMetrica

class AppMetricaAnalytics {

  fun logEvent(eventName: String, eventParams: Map<String, Any>) {
    AppMetrica.reportEvent(eventName, eventParams)
  }
}
