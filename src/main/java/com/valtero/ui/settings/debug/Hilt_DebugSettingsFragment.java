/*
 * Base Fragment that connects a debug settings screen to Hilt's fragment component. On attach it
 * wraps the host context once, then casts the lazily built component to an injector interface that
 * declares no members, so no fields are injected. getContext hands out that same wrapper, and
 * onGetLayoutInflater clones the inflater over a wrapper so inflated views resolve against the
 * component. View models get their default factory through Hilt. The component manager is created
 * once under a lock, while the wrapper and the injected flag are set on the attach path.
 */
package com.valtero.ui.settings.debug;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DebugSettingsFragment
        extends Fragment
        implements GeneratedComponentManager {

    public Hilt_DebugSettingsFragment() {}

    /**
     * Passes the layout id to Fragment, which inflates it as the default view.
     */
    public Hilt_DebugSettingsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Builds the wrapper only once, so later calls keep the first wrapper and flag even if the
     * host context changes. Both onAttach overloads and getContext call it, and whichever runs
     * first does the work.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext =
                FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only when the wrapper is created; it decides whether getContext may still
            // return the wrapper after detach.
            disableGetContextFix = FragmentGetContextFix.
                isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    /**
     * volatile so the unlocked read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock =
        new Object();

    /**
     * Null until initializeComponentContext first runs, and nothing in this class resets it.
     */
    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    /**
     * Keeps the injector step to a single run when the framework calls both onAttach overloads for
     * one attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            // Set before the cast, so if generatedComponent throws, a later attach does not retry.
            injected = true;
            // The injector declares no members; the cast only checks the component type.
            DebugSettingsFragment_GeneratedInjector injector = (DebugSettingsFragment_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone see this fragment's component rather than the plain
        // activity context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // A detached fragment has a null base context, so this returns null unless the fix is
        // disabled. In that case it falls through and returns the wrapper from the earlier attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing wrapper must belong to this same activity, so attaching to a different
        // activity fails here with this message.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The injector declares no members; the cast only checks the component type.
            DebugSettingsFragment_GeneratedInjector injector = (DebugSettingsFragment_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

}
