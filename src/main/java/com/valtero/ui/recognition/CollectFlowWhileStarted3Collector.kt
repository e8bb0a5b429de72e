/*
 * Forwards one value to the collector and suspends until it returns.
 */
package com.valtero.ui.recognition

suspend fun collectFlowWhileStarted3Collector(collector: suspend (Any?) -> Unit, value: Any?) =
    collector(value)
