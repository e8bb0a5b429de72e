package com.valtero.ui.card

// Forwards each collected value to the wrapped collector
class CardFragmentCollect(private val collector: suspend (Any?) -> Unit) : suspend (Any?) -> Unit {
    /**
     * Suspends until the wrapped collector returns, so values are handled one at a time, in order.
     */
    override suspend fun invoke(value: Any?) {
        collector(value)
    }
}
