package com.valtero

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class CollectWhileStarted(
    private val flow: Flow<Boolean>,
    private val owner: LifecycleOwner,
    private val collector: suspend (Boolean) -> Unit,
) {
    /**
     * Suspends until the flow completes; the scope parameter is not used.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Collection pauses below STARTED and resumes on restart; collectLatest cancels a running
        // collector when a newer value arrives.
        flow.flowWithLifecycle(
            lifecycle = owner.lifecycle,
            minActiveState = Lifecycle.State.STARTED
        ).collectLatest { mc -> collector(mc) }
    }
}
