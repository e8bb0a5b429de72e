package com.valtero

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider2(private val activity: ComponentActivity) : () -> ViewModelStore {
    /**
     * Read on each call, returning the activity's current store.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
