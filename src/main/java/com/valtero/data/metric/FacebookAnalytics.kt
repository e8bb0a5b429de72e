/*
 * Logs to Facebook; logger must be assigned before the first logEvent.
 */
package com.valtero.data.metric

import androidx.core.os.bundleOf
import com.facebook.appevents.AppEventsLogger

class FacebookAnalytics {
  lateinit var logger: AppEventsLogger

  fun logEvent(eventName: String, eventParams: Map<String, Any>) {
    // bundleOf throws for value types a Bundle cannot hold.
    logger.logEvent(eventName, bundleOf(*eventParams.toList().toTypedArray()))
  }
}
