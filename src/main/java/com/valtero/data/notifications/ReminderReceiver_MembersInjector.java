/*
 * Sets ReminderReceiver's single injected field, its RemindMeNotificationManager, from a provider
 * held since construction. injectMembers asks the provider each time it runs, and the static
 * method writes the field without an injector instance.
 */
package com.valtero.data.notifications;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class ReminderReceiver_MembersInjector implements MembersInjector<ReminderReceiver> {
  private final Provider<RemindMeNotificationManager> remindMeNotificationManagerProvider;

  public ReminderReceiver_MembersInjector(Provider<RemindMeNotificationManager> remindMeNotificationManagerProvider) {
    this.remindMeNotificationManagerProvider = remindMeNotificationManagerProvider;
  }

  public static MembersInjector<ReminderReceiver> create(Provider<RemindMeNotificationManager> remindMeNotificationManagerProvider) {
    return new ReminderReceiver_MembersInjector(remindMeNotificationManagerProvider);
  }

  @Override
  public void injectMembers(ReminderReceiver instance) {
    // The provider is read only here, at injection time, not when the injector is created.
    injectRemindMeNotificationManager(instance, remindMeNotificationManagerProvider.get());
  }

  /**
   * Names the receiver field written directly below.
   */
  @InjectedFieldSignature("com.valtero.data.notifications.ReminderReceiver.remindMeNotificationManager")
  public static void injectRemindMeNotificationManager(ReminderReceiver instance, RemindMeNotificationManager remindMeNotificationManager) {
    instance.remindMeNotificationManager = remindMeNotificationManager;
  }
}
