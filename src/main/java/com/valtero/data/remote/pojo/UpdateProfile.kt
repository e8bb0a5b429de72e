/*
 * Holds a full name and location; these property names serve directly as JSON keys.
 */
package com.valtero.data.remote.pojo

data class UpdateProfile(
    val full_name: String,
    val location: String
)
