/*
 * Holds an event's name with params that are always an empty map.
 */
package com.valtero.data.metric

class AnalyticsEvent(@JvmField val name: String) {

  @JvmField
  val params: Map<String, Any> = emptyMap()
}
