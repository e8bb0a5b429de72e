/*
 * Passes the given value straight to the collector, once, unchanged.
 */
package com.valtero.ui.home

internal suspend inline fun HomeFragment.collectFlowForwarder1(value: Any?, crossinline collector: suspend (Any?) -> Unit) {
    collector(value)
}
