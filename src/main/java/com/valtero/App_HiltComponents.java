/*
 * Declares the app's Hilt component tree as abstract classes, each joining a Hilt component
 * interface with the injector and entry-point interfaces it has to serve. The builder entry points
 * show the nesting: SingletonC can build ActivityRetainedC, ActivityRetainedC builds ActivityC,
 * and ActivityC builds FragmentC, while ViewModelC serves the view model factories. SingletonC
 * injects App and ReminderReceiver, ActivityC injects MainActivity, and FragmentC injects each
 * type whose _GeneratedInjector it lists. A newly injected screen needs its injector interface
 * added to the component whose lifetime matches it.
 */
package com.valtero;

import com.valtero.data.notifications.ReminderReceiver_GeneratedInjector;
import com.valtero.ui.card.CardFragment_GeneratedInjector;
import com.valtero.ui.chat.ChatFragment_GeneratedInjector;
import com.valtero.ui.chat.ChatStartFragment_GeneratedInjector;
import com.valtero.ui.collection.CollectionFragment_GeneratedInjector;
import com.valtero.ui.home.HomeFragment_GeneratedInjector;
import com.valtero.ui.home.detector.DetectorFragment_GeneratedInjector;
import com.valtero.ui.home.openAccess.BsOpenAccess_GeneratedInjector;
import com.valtero.ui.home.zodiacDetails.BsZodiacDetails_GeneratedInjector;
import com.valtero.ui.library.LibraryFragment_GeneratedInjector;
import com.valtero.ui.library.articleDetails.BsArticleDetails_GeneratedInjector;
import com.valtero.ui.onboarding.OnboardingFragment_GeneratedInjector;
import com.valtero.ui.recognition.RecognitionFragment_GeneratedInjector;
import com.valtero.ui.recognition.aspectRatio.BsAspectRatio_GeneratedInjector;
import com.valtero.ui.recognition.crop.CropFragment_GeneratedInjector;
import com.valtero.ui.recognition.matches.RecognitionMatchesFragment_GeneratedInjector;
import com.valtero.ui.recognition.preCrop.PreCropFragment_GeneratedInjector;
import com.valtero.ui.recognition.preCropCard.PreCropCardFragment_GeneratedInjector;
import com.valtero.ui.recognition.process.RecognitionProcessFragment_GeneratedInjector;
import com.valtero.ui.settings.SettingsFragment_GeneratedInjector;
import com.valtero.ui.settings.account.BsAccount_GeneratedInjector;
import com.valtero.ui.settings.debug.DebugSettingsFragment_GeneratedInjector;
import com.valtero.ui.settings.debug.notifications.DebugNotificationsFragment_GeneratedInjector;
import com.valtero.ui.splash.SplashFragment_GeneratedInjector;
import com.valtero.ui.subscription.SubscriptionFragment_GeneratedInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The app's Hilt components; the implementations live in DaggerApp_HiltComponents_SingletonC.
 */
public final class App_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated; only its nested component
   * types are used.
   */
  private App_HiltComponents() {
  }

  /**
   * A component whose lifetime is the life of the application.
   */
  public abstract static class SingletonC implements SingletonComponent, App_GeneratedInjector, ReminderReceiver_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
  }

  /**
   * An activity retained component.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
  }

  /**
   * An activity component.
   */
  public abstract static class ActivityC implements ActivityComponent, MainActivity_GeneratedInjector, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
  }

  /**
   * A fragment component.
   */
  public abstract static class FragmentC implements FragmentComponent, CardFragment_GeneratedInjector, ChatFragment_GeneratedInjector, ChatStartFragment_GeneratedInjector, CollectionFragment_GeneratedInjector, HomeFragment_GeneratedInjector, DetectorFragment_GeneratedInjector, BsOpenAccess_GeneratedInjector, BsZodiacDetails_GeneratedInjector, LibraryFragment_GeneratedInjector, BsArticleDetails_GeneratedInjector, OnboardingFragment_GeneratedInjector, RecognitionFragment_GeneratedInjector, BsAspectRatio_GeneratedInjector, CropFragment_GeneratedInjector, RecognitionMatchesFragment_GeneratedInjector, PreCropFragment_GeneratedInjector, PreCropCardFragment_GeneratedInjector, RecognitionProcessFragment_GeneratedInjector, SettingsFragment_GeneratedInjector, BsAccount_GeneratedInjector, DebugSettingsFragment_GeneratedInjector, DebugNotificationsFragment_GeneratedInjector, SplashFragment_GeneratedInjector, SubscriptionFragment_GeneratedInjector, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
  }

  /**
   * A view model component.
   */
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  }
}
