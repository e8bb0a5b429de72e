package com.valtero.ui.settings

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.valtero.domain.logE

/**
 * Called when the privacy options form opened from settings is closed; only an error is logged.
 */
class SettingsPrivacyFormCallback : ConsentForm.OnConsentFormDismissedListener {

    /**
     * A null error, or one without a message, logs nothing.
     */
    override fun onConsentFormDismissed(formError: FormError?) {
        formError?.message?.logE()
    }
}
