// Stand-in for the AppMetrica SDK: its service rejects the placeholder key the app is given, so the
// real SDK cannot start here. Only the members the app calls; nothing is sent anywhere.
package io.appmetrica.analytics;

import android.app.Application;
import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AppMetrica {
    /** The names of the events reported so far, kept in memory so a test can see them. */
    public static final List<String> reportedEvents = Collections.synchronizedList(new ArrayList<>());

    private AppMetrica() {
    }

    public static void activate(Context context, AppMetricaConfig config) {
    }

    public static void enableActivityAutoTracking(Application application) {
    }

    /**
     * The attributes are dropped; only the event name is kept.
     */
    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        reportedEvents.add(eventName);
    }
}
