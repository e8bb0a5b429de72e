package com.valtero.ui.settings.debug.notifications;

/**
 * Injector the notifications base class calls to fill its fields.
 */
public interface DebugNotificationsFragment_GeneratedInjector {
    void injectDebugNotificationsFragment(DebugNotificationsFragment fragment);
}
