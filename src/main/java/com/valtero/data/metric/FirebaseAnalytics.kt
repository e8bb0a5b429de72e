/*
 * Logs to Firebase; analytics must be set first, or the lateinit access throws.
 */
package com.valtero.data.metric

import androidx.core.os.bundleOf

class FirebaseAnalytics {
  lateinit var analytics: com.google.firebase.analytics.FirebaseAnalytics

  fun logEvent(eventName: String, eventParams: Map<String, Any>) {
    // Map entries are spread as pairs into a Bundle.
    analytics.logEvent(eventName, bundleOf(*eventParams.toList().toTypedArray()))
  }
}
