// Stand-in for Google UMP (User Messaging Platform), which is not served here: only the members the
// app calls. No consent form is ever required, consent info updates succeed and ads may be requested
// once the first update has answered; like the SDK, the answer is kept in the app's preferences.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    private final SharedPreferences prefs;

    ConsentInformation(Context context) {
        prefs = context.getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
    }

    /** Always succeeds, answered on the main looper a moment later, like a network reply. */
    public void requestConsentInfoUpdate(
            Activity activity,
            ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess,
            OnConsentInfoUpdateFailureListener onFailure) {
        // onFailure is never called here; the SDK calls it when an update fails, for example
        // offline.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            prefs.edit().putBoolean("updated", true).apply();
            onSuccess.onConsentInfoUpdateSuccess();
        }, 100);
    }

    /** Unknown until an update has answered, as with the SDK. */
    public boolean canRequestAds() {
        return prefs.getBoolean("updated", false);
    }

    public boolean isConsentFormAvailable() {
        return false;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return canRequestAds() ? PrivacyOptionsRequirementStatus.NOT_REQUIRED : PrivacyOptionsRequirementStatus.UNKNOWN;
    }

    public enum PrivacyOptionsRequirementStatus {
        UNKNOWN,
        NOT_REQUIRED,
        REQUIRED
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
