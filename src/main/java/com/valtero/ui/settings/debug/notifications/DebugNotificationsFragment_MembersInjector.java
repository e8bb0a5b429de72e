/*
 * Supplies a DebugNotificationsFragment with a RemindMeNotificationManager and a
 * ReminderRepository when Dagger injects it. One Provider per dependency is kept from
 * construction. Each injectMembers call pulls a value from both and routes each through its own
 * static setter, which assigns the matching field on the fragment.
 */
package com.valtero.ui.settings.debug.notifications;

import com.valtero.data.notifications.RemindMeNotificationManager;
import com.valtero.data.repository.ReminderRepository;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class DebugNotificationsFragment_MembersInjector implements MembersInjector<DebugNotificationsFragment> {
  private final Provider<RemindMeNotificationManager> remindMeNotificationManagerProvider;
  private final Provider<ReminderRepository> reminderRepositoryProvider;

  public DebugNotificationsFragment_MembersInjector(Provider<RemindMeNotificationManager> remindMeNotificationManagerProvider, Provider<ReminderRepository> reminderRepositoryProvider) {
    this.remindMeNotificationManagerProvider = remindMeNotificationManagerProvider;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
  }

  public static MembersInjector<DebugNotificationsFragment> create(Provider<RemindMeNotificationManager> remindMeNotificationManagerProvider, Provider<ReminderRepository> reminderRepositoryProvider) {
    return new DebugNotificationsFragment_MembersInjector(remindMeNotificationManagerProvider, reminderRepositoryProvider);
  }

  @Override
  public void injectMembers(DebugNotificationsFragment instance) {
    // The manager is set before the repository; both fields are filled before injectMembers
    // returns, so the fragment can use either once injection is done.
    injectRemindMeNotificationManager(instance, remindMeNotificationManagerProvider.get());
    injectReminderRepository(instance, reminderRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.valtero.ui.settings.debug.notifications.DebugNotificationsFragment.remindMeNotificationManager")
  public static void injectRemindMeNotificationManager(DebugNotificationsFragment instance, RemindMeNotificationManager remindMeNotificationManager) {
    instance.remindMeNotificationManager = remindMeNotificationManager;
  }

  /**
   * The annotation ties this setter to the reminderRepository field; passing any
   * ReminderRepository here replaces the field's current value.
   */
  @InjectedFieldSignature("com.valtero.ui.settings.debug.notifications.DebugNotificationsFragment.reminderRepository")
  public static void injectReminderRepository(DebugNotificationsFragment instance, ReminderRepository reminderRepository) {
    instance.reminderRepository = reminderRepository;
  }
}
