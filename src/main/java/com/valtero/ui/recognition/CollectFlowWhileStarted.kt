package com.valtero.ui.recognition

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

// Collects only while the owner is at least STARTED; a new value cancels the running action
suspend fun <T> collectFlowWhileStarted(
    flow: Flow<T>,
    viewLifecycleOwner: LifecycleOwner,
    action: suspend (value: T) -> Unit,
) {
    // Collection stops below STARTED and resumes from the flow on restart; collectLatest drops a
    // slow action when a newer value arrives.
    flow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest(action)
}
