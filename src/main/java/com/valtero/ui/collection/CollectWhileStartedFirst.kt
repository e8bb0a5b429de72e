/*
 * Feeds each flow value to the collector only while the owner's lifecycle is at least STARTED.
 */
package com.valtero.ui.collection

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * collectLatest cancels an unfinished collector call when a newer value arrives.
 */
class CollectWhileStartedFirst(private val flow: Flow<Any?>, private val owner: LifecycleOwner, private val collector: suspend (Any?) -> Unit) { suspend fun run() { flow.flowWithLifecycle(owner.lifecycle).collectLatest(CollectWhileStartedFirstForwarder(collector)::forward) } }
