package com.valtero

/**
 * Forwards each MotorState straight to the wrapped collector.
 */
class CollectWhileStartedValue3(private val collector: suspend (MotorState) -> Unit) {
    suspend operator fun invoke(value: MotorState) {
        collector(value)
    }
}
