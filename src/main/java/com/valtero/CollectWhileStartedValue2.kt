package com.valtero

/**
 * Forwards each BT_STATE straight to the wrapped collector.
 */
class CollectWhileStartedValue2(private val collector: suspend (BT_STATE) -> Unit) {
    suspend operator fun invoke(value: BT_STATE) {
        collector(value)
    }
}
