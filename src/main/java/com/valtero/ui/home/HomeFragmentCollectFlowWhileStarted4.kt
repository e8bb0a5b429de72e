/*
 * Passes a flow's values to a callback only while the owner's lifecycle is at least started.
 */
package com.valtero.ui.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

private suspend fun collectFlowWhileStarted4(flow: Flow<Any?>, lifecycleOwner: LifecycleOwner, collector: suspend (Any?) -> Unit) {
    // The callback may be cancelled midway, so it should tolerate being interrupted by newer
    // values.
    flow.flowWithLifecycle(lifecycleOwner.lifecycle).collectLatest { value ->
        collector(value)
    }
}
