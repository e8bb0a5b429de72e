/*
 * Suspends while collecting values only in the owner's STARTED state; upstream is cancelled on
 * stop and collected again on restart.
 */
package com.valtero.ui.collection

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun <T> Flow<T>.collectFlowWhileStarted4(
    owner: LifecycleOwner,
    collector: suspend (T) -> Unit
) {
    flowWithLifecycle(owner.lifecycle).collectLatest(collector)
}
