package com.valtero.ui.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Starts to collect values after onStart and cancels the collecting after onStop.
 */
inline fun <T> Flow<T>.collectFlowWhileStarted(
    lifecycleOwner: LifecycleOwner,
    noinline collector: suspend (T) -> Unit
) {
    // flowWithLifecycle stops collection below STARTED and restarts it on return; collectLatest
    // cancels an unfinished collector when a newer value arrives.
    lifecycleOwner.lifecycleScope.launch {
        this@collectFlowWhileStarted
            .flowWithLifecycle(lifecycleOwner.lifecycle)
            .collectLatest { collector(it) }
    }
}

/**
 * The same collection in call form: the flow, the lifecycle owner, then the collector.
 */
@JvmName("collectFlowWhileStartedOf")
fun <T> collectFlowWhileStarted(
    flow: Flow<T>,
    lifecycleOwner: LifecycleOwner,
    collector: suspend (T) -> Unit
) = flow.collectFlowWhileStarted(lifecycleOwner, collector)
