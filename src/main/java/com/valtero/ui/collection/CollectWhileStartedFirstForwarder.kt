/*
 * Passes each value unchanged to the wrapped suspending collector.
 */
package com.valtero.ui.collection

class CollectWhileStartedFirstForwarder(private val collector: suspend (Any?) -> Unit) { suspend fun forward(value: Any?) { collector(value) } }
