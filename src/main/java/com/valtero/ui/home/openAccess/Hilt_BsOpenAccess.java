/*
 * Adds Hilt support to the BsOpenAccess bottom sheet: a lazily created FragmentComponentManager, a
 * context wrapped for that component, and a once-only attach step that fetches the component and
 * casts it to BsOpenAccess_GeneratedInjector without injecting members. getContext and
 * onGetLayoutInflater both hand out component-wrapped contexts.
 */
package com.valtero.ui.home.openAccess;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BsOpenAccess extends BottomSheetDialogFragment implements GeneratedComponentManager {

    /**
     * Written only under componentManagerLock; volatile so the unlocked null check in
     * generatedComponent() sees a manager published by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Built once by initializeComponentContext and kept afterwards; onAttach compares its activity
     * with the next attaching one.
     */
    public ContextWrapper componentContext;

    /**
     * Read from FragmentGetContextFix when the wrapper is made; while false, getContext() returns
     * null whenever the host context is null.
     */
    public boolean disableGetContextFix;

    public boolean injected = false;

    public Hilt_BsOpenAccess() {
        super();
    }

    public Hilt_BsOpenAccess(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Re-attaching this instance to a different activity than the one behind the existing
        // wrapper fails this check.
        Preconditions.checkState(
            wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The injector has no members; the component only has to provide it.
            BsOpenAccess_GeneratedInjector injector = (BsOpenAccess_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the activity check and only makes sure the wrapper exists before the
        // one-time cast.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The injector has no members; the component only has to provide it.
            BsOpenAccess_GeneratedInjector injector = (BsOpenAccess_GeneratedInjector) generatedComponent();
        }
    }

    public final void initializeComponentContext() {
        // Creating the wrapper only once keeps getContext() returning the same object;
        // super.getContext() avoids looping through the overridden getContext().
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views the component-wrapped context instead of the inflater's plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
