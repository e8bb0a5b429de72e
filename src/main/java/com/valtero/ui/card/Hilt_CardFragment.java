/*
 * Connects a dialog fragment to Hilt. It lazily creates a fragment component manager, wraps the
 * host context and layout inflater so that getContext and inflated views see a Hilt-aware context,
 * and sends ViewModel creation through the Hilt factory. onAttach builds the context wrapper once
 * and injects the fragment through the component cast to CardFragment_GeneratedInjector. Later
 * getContext and inflater calls reuse that state.
 */
package com.valtero.ui.card;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

// Hilt-generated base class for CardFragment
public abstract class Hilt_CardFragment extends AppCompatDialogFragment implements GeneratedComponentManager {

  /**
   * Volatile so that the double-checked locking in generatedComponent publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Built once by initializeComponentContext and never cleared, so it outlives a detach.
   */
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Makes injection run at most once per instance, even when both onAttach overloads run for one
   * attach. It is never reset, so a reattach does not inject again.
   */
  public boolean injected = false;

  public Hilt_CardFragment() {
  }

  public Hilt_CardFragment(@LayoutRes int contentLayoutId) {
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
  @Nullable
  public final Context getContext() {
    // Before the first attach the flag is still false, so this returns null. After a detach with
    // the fix disabled, the earlier wrapper is returned instead of null.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  @NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((CardFragment_GeneratedInjector) generatedComponent()).injectCardFragment((CardFragment) this);
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
    // The clone makes views inflated for this fragment receive the wrapped context rather than the
    // bare host context.
    return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
  }

  @Override
  @SuppressWarnings("deprecation")
  @CallSuper
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Fails when the fragment is attached again to a different activity than the one its existing
    // wrapper was built from. A null wrapper means this is the first attach and passes.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((CardFragment_GeneratedInjector) generatedComponent()).injectCardFragment((CardFragment) this);
    }
  }
}
