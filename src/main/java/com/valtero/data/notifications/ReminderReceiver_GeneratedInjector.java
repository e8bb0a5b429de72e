/*
 * Declares the one call a component uses to inject a ReminderReceiver.
 */
package com.valtero.data.notifications;

public interface ReminderReceiver_GeneratedInjector {
  void injectReminderReceiver(ReminderReceiver reminderReceiver);
}
