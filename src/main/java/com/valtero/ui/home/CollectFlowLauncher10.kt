/*
 * Collects the flow only while the owner's lifecycle is at least STARTED, handing each value
 * through collectFlowForwarder10.
 */
package com.valtero.ui.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend inline fun HomeFragment.launchCollectFlow10(flow: Flow<Any?>, owner: LifecycleOwner, crossinline collector: suspend (Any?) -> Unit) {
    // collectLatest cancels an unfinished collector call when a newer value arrives.
    flow.flowWithLifecycle(owner.lifecycle)
                            .collectLatest { collectFlowForwarder10(it) { value -> collector(value) } }
}
