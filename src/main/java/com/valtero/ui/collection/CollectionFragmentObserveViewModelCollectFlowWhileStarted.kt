package com.valtero.ui.collection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

// Collects the latest values of the flow only while the owner is at least started
inline fun <T> Flow<T>.collectFlowWhileStarted(owner: LifecycleOwner, crossinline collector: suspend (T) -> Unit) = owner.lifecycleScope.launch { flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collectLatest { collector.invoke(it) } }
