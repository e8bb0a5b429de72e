/*
 * Credentials sent for login; @Keep preserves the field names that Gson serialises.
 */
package com.valtero.data.remote.pojo

import androidx.annotation.Keep

@Keep
data class LoginPassword(
    val username: String,
    val password: String
)
