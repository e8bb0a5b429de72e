/*
 * Performs Hilt member injection for ReminderReceiver the first time onReceive runs.
 * Double-checked locking on the injected flag and injectedLock makes concurrent broadcasts inject
 * this object only once.
 */
package com.valtero.data.notifications;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ReminderReceiver extends BroadcastReceiver {
    /**
     * Volatile so the unlocked check sees writes made under the lock; set only after injection
     * succeeds, so an exception leaves it false and the next broadcast retries.
     */
    public volatile boolean injected = false;
    public final Object injectedLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    Application application =
                        Contexts.getApplication(context.getApplicationContext());
                    // Any other Application type throws, naming its class.
                    if (application instanceof GeneratedComponentManager) {
                         ((ReminderReceiver_GeneratedInjector) ((GeneratedComponentManager<?>) application).generatedComponent())
                            .injectReminderReceiver((ReminderReceiver) this);
                    } else {
                        throw new IllegalArgumentException(
                            "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: "
                            + application.getClass());
                    }
                    injected = true;
                }
            }
        }
    }
}
