// Stand-in for Google UMP (User Messaging Platform), which is not served here: only the members the
// app calls. No consent form is ever required, consent info updates succeed and ads may be requested.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
