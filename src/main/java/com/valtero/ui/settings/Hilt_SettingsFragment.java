/*
 * Fragment base for SettingsFragment that builds a FragmentComponentManager on demand and wraps
 * the host context once, at attach. getContext, the cloned layout inflater and the default
 * ViewModel factory all go through that wrapper or component. The injection step here only casts
 * the component and this instance, so it checks types but sets no fields.
 */
package com.valtero.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SettingsFragment extends Fragment implements GeneratedComponentManager {

	public boolean disableGetContextFix;

	public ContextWrapper componentContext;

	public boolean injected;

	/**
	 * Volatile, paired with the lock, so the lazily created manager is seen fully built by any
	 * thread.
	 */
	public volatile FragmentComponentManager componentManager;

	public final Object componentManagerLock;

	public Hilt_SettingsFragment() {
		super();
		this.componentManagerLock = new Object();
		this.injected = false;
	}

	public Hilt_SettingsFragment(int contentLayoutId) {
		super(contentLayoutId);
		this.componentManagerLock = new Object();
		this.injected = false;
	}

	/**
	 * Double-checked creation: only the first caller that gets the lock builds the manager.
	 */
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
		// Example: with no host context and the flag false, this returns null. With the flag true,
		// it returns the stored wrapper.
		return super.getContext() == null && !disableGetContextFix ? null : _getContext();
	}

	private Context _getContext() {
		initializeComponentContext();
		return componentContext;
	}

	public final void initializeComponentContext() {
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// The first attach stores the wrapper, and a later attach to another activity fails this
		// check.
		Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeComponentContext();
		injectIfNecessary();
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initializeComponentContext();
		injectIfNecessary();
	}

	protected void injectIfNecessary() {
		if (!injected) {
			// Because the flag is set before the casts, a failed cast is not retried on a later
			// attach.
			injected = true;
			// The injector has no members; the casts only check the component and fragment types.
			SettingsFragment_GeneratedInjector injector = (SettingsFragment_GeneratedInjector) generatedComponent();
			SettingsFragment fragment = (SettingsFragment) this;
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Inflated views see a context wrapped with this fragment.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
