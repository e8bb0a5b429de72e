/*
 * Base Fragment that joins the debug notifications screen to Hilt's fragment component and injects
 * its members on attach. The first attach wraps the host context. It then gets the lazily created
 * component, casts it to the injector interface and passes this fragment, cast to
 * DebugNotificationsFragment, to its inject method. The wrapper also backs getContext and the
 * cloned layout inflater, and view models get their default factory through Hilt. The injected
 * flag limits injection to one run, and a lock keeps the component manager unique.
 */
package com.valtero.ui.settings.debug.notifications;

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

public abstract class Hilt_DebugNotificationsFragment
        extends Fragment
        implements GeneratedComponentManager {

    public Hilt_DebugNotificationsFragment() {}

    /**
     * Forwards the layout id to Fragment as the default content view.
     */
    public Hilt_DebugNotificationsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Runs its body only while no wrapper exists. The first caller fixes both the wrapper and the
     * get-context flag for the fragment's lifetime.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext =
                FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.
                isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    /**
     * volatile makes the double-checked creation in generatedComponent see a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Lock object for creating componentManager once.
     */
    public final Object componentManagerLock =
        new Object();

    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    /**
     * Prevents a second injection when both onAttach overloads run for the same attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            // Marked before injecting, so a failing inject is not repeated on a later attach. The
            // cast to DebugNotificationsFragment requires the runtime object to be that subclass.
            injected = true;
            ((DebugNotificationsFragment_GeneratedInjector) generatedComponent()).injectDebugNotificationsFragment((DebugNotificationsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater's context is a wrapper, so views built from it resolve dependencies
        // through this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // After detach the base context is null. With the fix enabled this returns null, and with
        // it disabled it returns the wrapper kept from the earlier attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with this message if a wrapper from a previous attach points to another activity,
        // before that wrapper would be reused.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((DebugNotificationsFragment_GeneratedInjector) generatedComponent()).injectDebugNotificationsFragment((DebugNotificationsFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Skips locking once the manager exists. The second null check inside the lock keeps two
        // racing threads from each creating one.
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
