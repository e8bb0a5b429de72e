/*
 * Wraps a suspending Boolean callback so callers invoke it like a function.
 */
package com.valtero

class CollectWhileStartedValue(private val collector: suspend (Boolean) -> Unit) {
    suspend operator fun invoke(value: Boolean) {
        collector(value)
    }
}
