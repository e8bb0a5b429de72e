package com.valtero;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager$1;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Map;
import java.util.Objects;

/**
 * Generated base class of {@link MainActivity} that injects it and supplies Hilt's view model factory.
 */
public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * Volatile, so the double-checked lock in componentManager() hands other threads a fully built
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_MainActivity() {
    // Injection runs from the context-available callback, so fields are set during super.onCreate,
    // before any subclass code that follows it.
    addOnContextAvailableListener(new Hilt_MainActivity$1(this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory delegate = super.getDefaultViewModelProviderFactory();
    // The factory comes from this activity's component, so it needs injection to be possible. View
    // models named in keySet are built by Hilt; all others go to delegate.
    DefaultViewModelFactories.InternalFactoryFactory internalFactoryFactory = ((DefaultViewModelFactories.ActivityEntryPoint) EntryPoints.get(DefaultViewModelFactories.ActivityEntryPoint.class, this)).getHiltInternalFactoryFactory();
    Objects.requireNonNull(delegate);
    DaggerApp_HiltComponents_SingletonC$ViewModelCBuilder viewModelComponentBuilder = internalFactoryFactory.viewModelComponentBuilder;
    Map keySet = internalFactoryFactory.keySet;
    return new HiltViewModelFactory(keySet, delegate, viewModelComponentBuilder);
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  public boolean injected = false;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Skipped when the application is not a component manager, which leaves savedStateHandleHolder
    // null; onDestroy allows for that.
    if (getApplication() instanceof GeneratedComponentManager) {
      // Fetch the holder from the retained view model and give it creation extras if it has none yet.
      ActivityRetainedComponentManager activityRetainedComponentManager = componentManager().activityRetainedComponentManager;
      ComponentActivity viewModelStoreOwner = activityRetainedComponentManager.viewModelStoreOwner;
      // The holder lives in a retained view model and outlives this activity instance. onDestroy
      // clears extras, so each new instance supplies its own.
      savedStateHandleHolder = new ViewModelProvider(viewModelStoreOwner,
          new ActivityRetainedComponentManager$1(activityRetainedComponentManager.context))
          .get(ActivityRetainedComponentManager.ActivityRetainedComponentViewModel.class).savedStateHandleHolder;
      if (savedStateHandleHolder.extras == null) {
        savedStateHandleHolder.extras = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clearing extras stops the retained holder from keeping this destroyed activity's creation
    // extras.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.extras = null;
    }
  }
}
