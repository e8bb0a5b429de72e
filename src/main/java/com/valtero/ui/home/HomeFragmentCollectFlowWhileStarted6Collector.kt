/*
 * Runs the given suspending collector on one value and returns once it finishes.
 */
package com.valtero.ui.home

private suspend fun collectFlowWhileStarted6Collector(collector: suspend (Any?) -> Unit, value: Any?) {
    collector(value)
}
