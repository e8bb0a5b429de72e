/*
 * Sets up the BsZodiacDetails bottom sheet for injection: the first attach builds a
 * component-wrapped context, then obtains the fragment component and calls injectBsZodiacDetails
 * on the concrete subclass. The FragmentComponentManager is created lazily under a lock, and
 * getContext, layout inflation and the default ViewModel factory all route through Hilt.
 */
package com.valtero.ui.home.zodiacDetails;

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

public abstract class Hilt_BsZodiacDetails extends BottomSheetDialogFragment implements GeneratedComponentManager {

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    public boolean injected = false;

    public Hilt_BsZodiacDetails() {
        super();
    }

    public Hilt_BsZodiacDetails(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Example: two threads calling at once both pass the first null check, but the second sees
        // the first thread's manager on the locked re-check and creates none.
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
        // No host context gives null unless the fix flag was true when the wrapper was built, in
        // which case that wrapper is still returned.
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
        // Checks that the earlier wrapper, if any, resolves to the same activity before the
        // wrapper is reused.
        Preconditions.checkState(
            wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initializeComponentContext();
        if (!injected) {
            // Set before injecting, so with both onAttach overloads or repeated attaches
            // injectBsZodiacDetails still runs once per instance.
            injected = true;
            ((BsZodiacDetails_GeneratedInjector) generatedComponent()).injectBsZodiacDetails(((BsZodiacDetails) this));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((BsZodiacDetails_GeneratedInjector) generatedComponent()).injectBsZodiacDetails(((BsZodiacDetails) this));
        }
    }

    public final void initializeComponentContext() {
        // Uses super.getContext(), since the overridden getContext() calls this method and would
        // recurse.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is passed in so Hilt's fragment factory is built around
        // it.
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
