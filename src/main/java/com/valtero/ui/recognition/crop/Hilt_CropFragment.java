/*
 * Attaches the crop dialog fragment to a Hilt fragment component and injects it once on attach.
 * generatedComponent lazily builds the manager under a lock. initializeComponentContext wraps the
 * host context on the first attach, and getContext, both onAttach overloads and the inflater all
 * rely on that wrapper. The injected flag makes injection happen once per instance even when both
 * attach overloads run.
 */
package com.valtero.ui.recognition.crop;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CropFragment extends AppCompatDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Created on the first attach and kept for the fragment's lifetime; the Activity overload
     * checks it against each new host.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext returns the kept wrapper even once the fragment's own context is null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the double-checked creation below publishes a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_CropFragment() {
    }

    public Hilt_CropFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking on every call; the inner check prevents two threads from
        // building separate managers.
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
        // A detached fragment that has never turned the fix off reports null, as a plain fragment
        // would.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models of this fragment are created through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            // The flag is set before injecting, so the second attach overload does not inject
            // again.
            injected = true;
            ((CropFragment_GeneratedInjector) generatedComponent()).injectCropFragment((CropFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper bound to this fragment, so inflated views can
        // resolve its component.
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException if a kept wrapper points at a different activity; on
        // the first attach the wrapper is null and the check passes.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((CropFragment_GeneratedInjector) generatedComponent()).injectCropFragment((CropFragment) this);
        }
    }
}
