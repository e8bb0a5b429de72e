package androidx.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

val LifecycleOwner.lifecycleScope: androidx.lifecycle.LifecycleCoroutineScopeImpl
	get() {
		val lifecycle = this.lifecycle
		// Reuse the cached scope, or install a new one; retry if another thread got there first
		while (true) {
			val existing = lifecycle.internalScopeRef.get() as LifecycleCoroutineScopeImpl?
			if (existing != null) {
				return existing
			}
			val newScope = LifecycleCoroutineScopeImpl(
				lifecycle,
				Dispatchers.Main.immediate + SupervisorJob()
			)
			// Only the thread whose compareAndSet wins registers its scope; a losing thread drops
			// its own scope and loops to return the one that won.
			if (lifecycle.internalScopeRef.compareAndSet(null, newScope)) {
				newScope.register()
				return newScope
			}
		}
	}
