/*
 * Holds a point whose coordinates arrive as strings, with an optional name.
 */
package com.valtero.data.remote.pojo

data class RockLocationDto(
    val latitude: String,
    val longitude: String,
    val name: String?
)
