/*
 * Login reply with a token, the user and nullable non-field errors; @Keep preserves the field
 * names for Gson.
 */
package com.valtero.data.remote.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LogInResponse(
    val token: String,
    val user: User,
    @SerializedName("non_field_errors")
    val nonFieldErrors: List<String>?
)
