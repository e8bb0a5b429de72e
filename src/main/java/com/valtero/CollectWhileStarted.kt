/*
 * Collects a flow only while a lifecycle owner is at least started, in two forms: an extension
 * that launches its own coroutine in the owner's lifecycle scope, and a class whose invoke
 * suspends its caller. Both use collectLatest, so a new value cancels a collector still handling
 * the previous one.
 */
package com.valtero

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

// Collects the latest values only while the owner is at least STARTED.
inline fun <T> Flow<T>.collectFlowWhileStarted(
    lifecycleOwner: LifecycleOwner,
    crossinline collector: suspend (T) -> Unit
) {
    // Returns at once, and the job ends when the lifecycle scope is cancelled.
    lifecycleOwner.lifecycleScope.launch {
        flowWithLifecycle(lifecycleOwner.lifecycle)
            .collectLatest { collector(it) }
    }
}

class CollectWhileStarted(
    private val flow: Flow<Boolean>,
    private val owner: LifecycleOwner,
    private val collector: suspend (Boolean) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow.flowWithLifecycle(
            lifecycle = owner.lifecycle,
            minActiveState = Lifecycle.State.STARTED
        ).collectLatest { value -> collector(value) }
    }
}
