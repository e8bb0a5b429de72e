package com.valtero

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class CollectWhileStarted3(
    private val flow: Flow<MotorState>,
    private val owner: LifecycleOwner,
    private val collector: suspend (MotorState) -> Unit,
) {
    /**
     * Suspends until the flow completes; the scope parameter is not used.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Collection pauses below STARTED and resumes on restart; collectLatest cancels an
        // unfinished collector when a newer MotorState arrives.
        flow.flowWithLifecycle(
            lifecycle = owner.lifecycle,
            minActiveState = Lifecycle.State.STARTED
        ).collectLatest { mc -> collector(mc) }
    }
}
