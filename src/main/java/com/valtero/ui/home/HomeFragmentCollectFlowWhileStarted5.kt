/*
 * Passes a flow's values to a callback only while the owner's lifecycle is at least started.
 */
package com.valtero.ui.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

private suspend fun collectFlowWhileStarted5(flow: Flow<Any?>, lifecycleOwner: LifecycleOwner, collector: suspend (Any?) -> Unit) {
    flow.flowWithLifecycle(lifecycleOwner.lifecycle).collectLatest {
        // Each value starts a fresh collector call, cancelling the previous one if it has not
        // finished.
        collector(it)
    }
}
