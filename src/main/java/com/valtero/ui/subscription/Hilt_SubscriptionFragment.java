/*
 * Base Fragment that links the subscription screen to Hilt's fragment component. On first attach
 * it wraps the host context, then casts the lazily built component to an injector interface with
 * no members, so nothing is injected into fields. getContext returns that wrapper, the layout
 * inflater is cloned over a wrapper so inflated views use the component, and view models get their
 * default factory through Hilt. A lock keeps one component manager per fragment. The injected
 * flag, declared last, keeps the attach step to one run.
 */
package com.valtero.ui.subscription;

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

public abstract class Hilt_SubscriptionFragment extends Fragment implements GeneratedComponentManager {

    /**
     * volatile so generatedComponent can read it without the lock and still see a complete object.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock =
        new Object();

    @Override
    public final Object generatedComponent() {
        // Outer check avoids locking after creation. Inner check handles two threads that both saw
        // null, so only one manager is built.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Null until the first initializeComponentContext call, then kept.
     */
    public ContextWrapper componentContext;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the fragment's own default factory to Hilt's helper, which supplies the factory
        // used when a view model is requested without one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag. A later change of host
        // context does not replace them.
        if (componentContext == null) {
            componentContext =
                FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.
                isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    /**
     * When true, getContext keeps returning the wrapper even after detach.
     */
    public boolean disableGetContextFix;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so that views inflated from it resolve against this fragment's
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with this message if an earlier wrapper belongs to a different activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            // Flag is set before the component call, so a failure here is not retried on a later
            // attach.
            injected = true;
            // The injector declares no members; the cast only checks the component type.
            SubscriptionFragment_GeneratedInjector injector = (SubscriptionFragment_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The injector declares no members; the cast only checks the component type.
            SubscriptionFragment_GeneratedInjector injector = (SubscriptionFragment_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment's base context is null. The method returns null unless the fix is
        // disabled, in which case the old wrapper comes back.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * Forwards the layout id to Fragment as the default content view.
     */
    public Hilt_SubscriptionFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public Hilt_SubscriptionFragment() {}

    /**
     * Keeps the attach step to one run when both onAttach overloads fire.
     */
    public boolean injected = false;
}
