/*
 * Injects MyFirebaseMessagingService once, when the service is created, using a service component
 * that is built on first request. generatedComponent creates the component manager under
 * double-checked locking and returns its component. onCreate casts that component to the injector
 * interface and injects the service before the superclass onCreate runs.
 */
package com.valtero.data.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Generated base class of {@link MyFirebaseMessagingService} that injects it when it is created.
 */
public abstract class Hilt_MyFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager {
  /**
   * volatile so that the unlocked null check in generatedComponent sees a fully constructed
   * manager.
   */
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // A re-check inside the lock stops two threads that both saw null from each creating a
        // manager.
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onCreate() {
    // The flag prevents a second injection. Injecting before super.onCreate means fields are set
    // before the base service starts.
    if (!injected) {
      injected = true;
      ((MyFirebaseMessagingService_GeneratedInjector) generatedComponent()).injectMyFirebaseMessagingService((MyFirebaseMessagingService) this);
    }
    super.onCreate();
  }
}
