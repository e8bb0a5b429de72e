/*
 * Builds a fragment component as the child of the singleton, retained and activity components,
 * passing all three parents to each new FragmentCImpl; the fragment setter returns the builder for
 * chaining.
 */
package com.valtero.DaggerApp_HiltComponents_SingletonC

import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder

class FragmentCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl
) : FragmentComponentBuilder {
    var fragment: Fragment? = null

    override fun fragment(fragment: Fragment): FragmentComponentBuilder = apply { this.fragment = fragment }

    override fun build(): FragmentComponent = FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl)
}
