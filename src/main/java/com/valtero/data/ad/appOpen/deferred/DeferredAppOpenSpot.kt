package com.valtero.data.ad.appOpen.deferred

/**
 * Where an app-open ad is asked for: at app start (after the splash) or on return to the app.
 */
enum class DeferredAppOpenSpot {
    /**
     * The name goes into the analytics event, e.g. ad_open_request_AppStart, so renaming a
     * constant renames the event.
     */
    AppStart,
    BackToApp,
}
