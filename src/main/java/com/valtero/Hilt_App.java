/*
 * Builds the application-wide Dagger component from this application's context and injects the App
 * subclass with it. The component manager calls the supplier when the component is first
 * requested, and onCreate requests it before the superclass runs.
 */
package com.valtero;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_App extends Application implements GeneratedComponentManager {
  public boolean injected = false;

  /**
   * The builder gets this application wrapped in ApplicationContextModule, so singleton bindings
   * can reach the application context.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
          .build();
    }
  });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag keeps a repeated onCreate from injecting twice. Injection runs before
    // super.onCreate, so injected fields are already set when the rest of startup uses them.
    if (!injected) {
      injected = true;
      ((App_GeneratedInjector) componentManager.generatedComponent()).injectApp((App) this);
    }
    super.onCreate();
  }
}
