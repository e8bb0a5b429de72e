/*
 * Gives the pre-crop dialog fragment a Hilt fragment component and a context wrapper tied to this
 * fragment. The manager behind generatedComponent is created lazily under a lock. The wrapper is
 * built on the first attach by initializeComponentContext and then shared by getContext, both
 * onAttach overloads and the layout inflater. The injected flag lets the component step run once
 * per instance, and the Activity overload refuses a reattach to a different activity.
 */
package com.valtero.ui.recognition.preCrop;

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

public abstract class Hilt_PreCropFragment extends AppCompatDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Built on the first attach and kept afterwards, so a later attach reuses it instead of
     * wrapping the new host.
     */
    public ContextWrapper componentContext;
    /**
     * Read with the wrapper; when true, getContext returns the wrapper even after the fragment's
     * own context is null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked read in generatedComponent sees a completely built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_PreCropFragment() {
    }

    public Hilt_PreCropFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // The first test avoids the lock once the manager exists; the second stops concurrent
        // callers from creating two managers.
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
        // A fragment not yet attached still has the flag false, so it returns null rather than
        // wrapping a null context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes view model creation for this fragment through Hilt, falling back on the default
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both overloads may run for one attach, and the flag lets only the first perform the
        // component step.
        if (!injected) {
            injected = true;
            // Nothing is injected into this fragment; only the component type is checked.
            PreCropFragment_GeneratedInjector injector = (PreCropFragment_GeneratedInjector) generatedComponent();
            PreCropFragment preCropFragment = (PreCropFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context is wrapped for this fragment, so views it inflates resolve against
        // the fragment's component.
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if the kept wrapper's activity differs from the new one, as
        // with a fragment kept across activity recreation. The first attach passes because no
        // wrapper exists yet.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing is injected into this fragment; only the component type is checked.
            PreCropFragment_GeneratedInjector injector = (PreCropFragment_GeneratedInjector) generatedComponent();
            PreCropFragment preCropFragment = (PreCropFragment) this;
        }
    }
}
