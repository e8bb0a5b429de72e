/*
 * Logs the message of a failed consent-information update; the failure goes no further.
 */
package com.valtero

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.valtero.domain.logE

class ConsentInfoUpdateFailureCallback : ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        formError.message.logE()
    }
}
