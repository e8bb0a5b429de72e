/*
 * Collects only while the owner is at least STARTED, restarting the upstream flow after each stop;
 * a new value cancels the collector still handling the previous one.
 */
package com.valtero.ui.card

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend inline fun Flow<Any?>.collectFlowWhileStarted2(
    owner: LifecycleOwner,

    noinline collector: suspend (Any?) -> Unit
) = flowWithLifecycle(owner.lifecycle).collectLatest(collector)
