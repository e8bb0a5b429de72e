/*
 * Holds one zodiac sign's id, name, image and traits; dateRange keeps the date_range text as
 * given, unparsed.
 */
package com.valtero.data.remote.pojo

import com.google.gson.annotations.SerializedName

data class ZodiacDto(
    val id: Int,
    val name: String,
    val image: String,
    @SerializedName("date_range")
    val dateRange: String,
    val element: String,
    val planet: String,
    val chakra: String
)
