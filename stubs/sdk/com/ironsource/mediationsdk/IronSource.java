// Stand-in for the IronSource mediation SDK, which is not served here: only the members the app
// calls, as no-ops (the app never initialises IronSource).
package com.ironsource.mediationsdk;

import android.app.Activity;

public final class IronSource {
    private IronSource() {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
