/*
 * Collects the flow only while the owner's lifecycle is at least STARTED, restarting upstream on
 * each return; collectLatest cancels an unfinished collector when a newer value arrives.
 */
package com.valtero.ui.card

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend inline fun Flow<Any?>.collectFlowWhileStarted1(
    owner: LifecycleOwner,
    noinline collector: suspend (Any?) -> Unit
) = flowWithLifecycle(owner.lifecycle).collectLatest(collector)
