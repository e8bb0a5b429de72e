// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members the app calls.
// Nothing ever loads ("no fill"), so no ad is shown.
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code of a "no fill" answer. */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    /** Stand-in only: the answer every load gets. */
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
