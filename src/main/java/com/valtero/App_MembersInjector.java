/*
 * Sets App's four injected fields from providers handed in at construction. injectMembers asks
 * each provider for a value on every call and assigns the results one after another in a fixed
 * order. The static inject methods each write one field and need no injector instance, so a
 * component can fill a single field with a value it already holds.
 */
package com.valtero;

import androidx.hilt.work.HiltWorkerFactory;
import com.valtero.data.billing.BillingInitializer;
import com.valtero.data.local.ShPreferences;
import com.valtero.data.metric.AnalyticsManager;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<BillingInitializer> billingInitializerProvider;
  private final Provider<HiltWorkerFactory> hiltWorkerFactoryProvider;
  private final Provider<ShPreferences> shPreferencesProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until injectMembers runs.
   */
  public App_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider, Provider<BillingInitializer> billingInitializerProvider, Provider<HiltWorkerFactory> hiltWorkerFactoryProvider, Provider<ShPreferences> shPreferencesProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.billingInitializerProvider = billingInitializerProvider;
    this.hiltWorkerFactoryProvider = hiltWorkerFactoryProvider;
    this.shPreferencesProvider = shPreferencesProvider;
  }

  public static MembersInjector<App> create(Provider<AnalyticsManager> analyticsManagerProvider, Provider<BillingInitializer> billingInitializerProvider, Provider<HiltWorkerFactory> hiltWorkerFactoryProvider, Provider<ShPreferences> shPreferencesProvider) {
    return new App_MembersInjector(analyticsManagerProvider, billingInitializerProvider, hiltWorkerFactoryProvider, shPreferencesProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Values are fetched here, one get() per provider per call, so injecting the same App twice
    // fetches and assigns them again.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectBillingInitializer(instance, billingInitializerProvider.get());
    injectHiltWorkerFactory(instance, hiltWorkerFactoryProvider.get());
    injectShPreferences(instance, shPreferencesProvider.get());
  }

  /**
   * The annotation names the App field this method writes; that field must stay visible to this
   * package for the direct assignment to compile.
   */
  @InjectedFieldSignature("com.valtero.App.analyticsManager")
  public static void injectAnalyticsManager(App instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.valtero.App.billingInitializer")
  public static void injectBillingInitializer(App instance, BillingInitializer billingInitializer) {
    instance.billingInitializer = billingInitializer;
  }

  @InjectedFieldSignature("com.valtero.App.hiltWorkerFactory")
  public static void injectHiltWorkerFactory(App instance, HiltWorkerFactory hiltWorkerFactory) {
    instance.hiltWorkerFactory = hiltWorkerFactory;
  }

  @InjectedFieldSignature("com.valtero.App.shPreferences")
  public static void injectShPreferences(App instance, ShPreferences shPreferences) {
    instance.shPreferences = shPreferences;
  }
}
