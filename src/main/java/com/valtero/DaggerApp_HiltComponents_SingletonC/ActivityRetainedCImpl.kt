/*
 * Holds state that outlives a single activity instance and is the parent from which activity
 * components are built. Its retained lifecycle object is created lazily and cached by DoubleCheck,
 * so every call to getActivityRetainedLifecycle on one component returns the same object.
 */
package com.valtero.DaggerApp_HiltComponents_SingletonC

import com.valtero.App_HiltComponents.ActivityRetainedC
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.internal.DoubleCheck
import dagger.internal.Provider

class ActivityRetainedCImpl(val singletonCImpl: SingletonCImpl) : ActivityRetainedC() {
    val activityRetainedCImpl: ActivityRetainedCImpl = this

    val provideActivityRetainedLifecycleProvider: Provider<ActivityRetainedLifecycle>


    init {

        this.provideActivityRetainedLifecycleProvider =
            DoubleCheck.provider(SwitchingProvider<ActivityRetainedLifecycle>())
    }

    override fun activityComponentBuilder(): ActivityCBuilder
    {
        return ActivityCBuilder(singletonCImpl, activityRetainedCImpl)
    }

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle
    {
        return provideActivityRetainedLifecycleProvider.get()
    }

    /**
     * Has no id and always builds a RetainedLifecycleImpl; the cast to T is unchecked.
     */
    class SwitchingProvider<T> : Provider<T> {
        override fun get(): T {
            return RetainedLifecycleImpl() as T
        }
    }

}
