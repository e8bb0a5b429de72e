// Stand-in for Google UMP (User Messaging Platform), which is not served here: only the members the
// app calls. No consent form is ever required, consent info updates succeed and ads may be requested.
package com.google.android.ump;

public class ConsentRequestParameters {
    ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
