/*
 * Sets MyFirebaseMessagingService's analytics manager and data repository fields from providers
 * held since construction. injectMembers takes one value from each provider per call and assigns
 * the analytics manager first, then the repository. The static inject methods each write one field
 * without needing an injector instance.
 */
package com.valtero.data.fcm;

import com.valtero.data.metric.AnalyticsManager;
import com.valtero.data.repository.DataRepository;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<DataRepository> dataRepositoryProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider, Provider<DataRepository> dataRepositoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(Provider<AnalyticsManager> analyticsManagerProvider, Provider<DataRepository> dataRepositoryProvider) {
    return new MyFirebaseMessagingService_MembersInjector(analyticsManagerProvider, dataRepositoryProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // A later injection of the same service asks the providers again and overwrites both fields.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectDataRepository(instance, dataRepositoryProvider.get());
  }

  /**
   * The annotation records which service field this method writes; that field has to stay visible
   * to this package for the plain assignment to compile.
   */
  @InjectedFieldSignature("com.valtero.data.fcm.MyFirebaseMessagingService.analyticsManager")
  public static void injectAnalyticsManager(MyFirebaseMessagingService instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.valtero.data.fcm.MyFirebaseMessagingService.dataRepository")
  public static void injectDataRepository(MyFirebaseMessagingService instance, DataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }
}
