/*
 * Gives the aspect-ratio bottom sheet a Hilt fragment component and a context wrapper bound to
 * this fragment. generatedComponent creates the component manager lazily under a lock.
 * initializeComponentContext builds the wrapper on the first attach, and getContext and both
 * onAttach overloads reuse it afterwards. The injected flag limits the component step to one run
 * per instance, and the Activity overload rejects a reattach to a different activity.
 */
package com.valtero.ui.recognition.aspectRatio;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BsAspectRatio extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Wraps the host context for this fragment; it is set on the first attach and never reset, so
     * later attaches reuse it.
     */
    public ContextWrapper componentContext;
    /**
     * Read once, together with the wrapper. When true, getContext keeps returning the wrapper
     * after the fragment's own context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that a thread seeing it non-null also sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_BsAspectRatio() {
    }

    public Hilt_BsAspectRatio(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked test skips locking once the manager exists; the locked test stops two
        // threads from each creating one.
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
        // Before the first attach this flag is still false, so a detached fragment yields null
        // rather than a wrapper around a null context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both overloads can run during one attach; the flag keeps the component step to a single
        // run.
        if (!injected) {
            injected = true;
            // Nothing is injected into this fragment; only the component type is checked.
            BsAspectRatio_GeneratedInjector injector = (BsAspectRatio_GeneratedInjector) generatedComponent();
            BsAspectRatio bsAspectRatio = (BsAspectRatio) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a context wrapped for this fragment, so their
        // lookups reach its component.
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the kept wrapper belongs to another activity, as
        // happens when the fragment survives activity recreation. The first attach passes because
        // the wrapper is still null.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing is injected into this fragment; only the component type is checked.
            BsAspectRatio_GeneratedInjector injector = (BsAspectRatio_GeneratedInjector) generatedComponent();
            BsAspectRatio bsAspectRatio = (BsAspectRatio) this;
        }
    }
}
