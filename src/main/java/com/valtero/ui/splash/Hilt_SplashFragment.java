/*
 * Base Fragment that wires the splash screen into Hilt's fragment component and injects
 * SplashFragment's members on first attach. Attaching wraps the host context once, then fetches
 * the component, which is created lazily under a lock, and calls injectSplashFragment with this
 * fragment. getContext returns the same wrapper, the layout inflater is cloned over a wrapper for
 * inflated views, and view models get Hilt's default factory. The injected flag and a single
 * component manager keep injection and component creation to one run each.
 */
package com.valtero.ui.splash;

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

public abstract class Hilt_SplashFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Guards the one-time creation of componentManager in generatedComponent.
     */
    public final Object componentManagerLock =
        new Object();

    /**
     * Set on first initializeComponentContext and kept afterwards.
     */
    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    /**
     * Stops a repeat injection when the framework calls both onAttach overloads for one attach.
     */
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Once detached, super.getContext() is null, so the method returns null unless the fix is
        // disabled. When it is disabled, the older wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper from an earlier attach must wrap this same activity, so reattaching elsewhere
        // fails with this message.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            // Set before injecting, so an exception from injection leaves the flag true and no
            // retry happens.
            injected = true;
            ((SplashFragment_GeneratedInjector) generatedComponent()).injectSplashFragment((SplashFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((SplashFragment_GeneratedInjector) generatedComponent()).injectSplashFragment((SplashFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking with the volatile field below: the lock is taken only while the
        // manager may still be null.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public volatile FragmentComponentManager componentManager;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapper over the inflater's context, so they see this
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initializeComponentContext() {
        // Later calls do nothing, so the wrapper and the get-context flag both come from the first
        // host context seen.
        if (componentContext == null) {
            componentContext =
                FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.
                isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public Hilt_SplashFragment() {}

    /**
     * Hands the layout id to Fragment as its default content view.
     */
    public Hilt_SplashFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
