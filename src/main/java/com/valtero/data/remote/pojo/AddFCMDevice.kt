package com.valtero.data.remote.pojo

/**
 * Request body for registering a device token; id and application_id stay private, so only token
 * is readable in Kotlin code.
 */
data class AddFCMDevice(
    private val id: Int?,
    val token: String,
    private val application_id: String
) {
    /**
     * Builds a body with no id and the fixed application id "com.valtero", so callers need to
     * supply only the token.
     */
    constructor(token: String) : this(null, token, "com.valtero")
}
