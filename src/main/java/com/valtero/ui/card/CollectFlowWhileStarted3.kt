/*
 * Collection stops when the owner falls below STARTED and restarts from a fresh upstream
 * subscription on return; collectLatest abandons an in-progress collector call for a newer value.
 */
package com.valtero.ui.card

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend inline fun Flow<Any?>.collectFlowWhileStarted3(
    owner: LifecycleOwner,

    noinline collector: suspend (Any?) -> Unit
) = flowWithLifecycle(owner.lifecycle).collectLatest(collector)
