/*
 * Collects a flow only while the owner's lifecycle is at least STARTED, and stops when it drops
 * below.
 */
package com.valtero.ui.recognition

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * collectLatest cancels a still-running collector call when a newer value arrives.
 */
suspend fun CoroutineScope.collectFlowWhileStarted2(flow: Flow<Any?>, lifecycleOwner: LifecycleOwner, collector: suspend (Any?) -> Unit) =
    flow.flowWithLifecycle(lifecycleOwner.lifecycle)
        .collectLatest { collectFlowWhileStarted2Collector(collector, it) }
