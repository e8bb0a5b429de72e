/*
 * Attaches the recognition matches fragment to a Hilt fragment component and injects it when it is
 * first attached. generatedComponent builds the manager lazily with double-checked locking.
 * initializeComponentContext wraps the host context once, and getContext and the layout inflater
 * then hand out that wrapper. The injected flag ensures that only the first of the two attach
 * overloads to run performs injection.
 */
package com.valtero.ui.recognition.matches;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_RecognitionMatchesFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Holds the fragment-bound wrapper made on the first attach; it is never cleared afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * Captured alongside the wrapper; it decides whether getContext may still return the wrapper
     * after detach.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so readers outside the lock never see a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_RecognitionMatchesFragment() {
    }

    public Hilt_RecognitionMatchesFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Checked twice so that creation happens once under the lock, while later calls skip
        // locking.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Until the first attach the flag is false, so a fragment without a host context returns
        // null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The returned factory delegates to the default one while letting Hilt supply view models
        // for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both attach overloads reach here on one attach; the flag keeps injection to the first.
        if (!injected) {
            injected = true;
            ((RecognitionMatchesFragment_GeneratedInjector) generatedComponent()).injectRecognitionMatchesFragment((RecognitionMatchesFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation goes through a clone whose context is wrapped for this fragment, so views can
        // reach its component.
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the stored wrapper's activity is not the new host; it
        // passes on the first attach while the wrapper is null.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((RecognitionMatchesFragment_GeneratedInjector) generatedComponent()).injectRecognitionMatchesFragment((RecognitionMatchesFragment) this);
        }
    }
}
