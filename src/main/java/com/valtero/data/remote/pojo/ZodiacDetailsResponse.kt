/*
 * Holds one zodiac sign in full, with the same fields as ZodiacDto plus its list of stones, and
 * date_range read into dateRange.
 */
package com.valtero.data.remote.pojo

import com.google.gson.annotations.SerializedName

data class ZodiacDetailsResponse(
    val id: Int,
    val name: String,
    val stones: List<ZodiacStoneDto>,
    val image: String,
    @SerializedName("date_range")
    val dateRange: String,
    val planet: String,
    val element: String,
    val chakra: String
)
