// Stand-in for the AppsFlyer SDK: the served SDK cannot start here (it needs its optional licence
// library). Only the members the app calls; there is no attribution service, so the conversion
// listener is never called, and events are kept in memory.
package com.appsflyer;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static final List<String> loggedEvents = new ArrayList<>();

    /**
     * A new id every process start, unlike AppsFlyer, which keeps one per install.
     */
    private final String uid = UUID.randomUUID().toString();

    private AppsFlyerConversionListener conversionListener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        this.conversionListener = conversionListener;
        return this;
    }

    public void start(Context context) {
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        loggedEvents.add(eventName);
    }

    public String getAppsFlyerUID(Context context) {
        return uid;
    }
}
