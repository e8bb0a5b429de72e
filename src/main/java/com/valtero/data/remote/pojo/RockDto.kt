/*
 * Describes one rock entry as Gson reads it, with price ranges per carat and per pound kept as
 * strings rather than numbers.
 */
package com.valtero.data.remote.pojo

import com.google.gson.annotations.SerializedName

/**
 * Each of the four price bounds is nullable on its own, so a range may have only one end.
 */
data class RockDto(
    val id: Int,
    val image: String,
    val name: String,
    @SerializedName("price_per_carat_from")
    val pricePerCaratFrom: String?,
    @SerializedName("price_per_carat_to")
    val pricePerCaratTo: String?,
    @SerializedName("price_per_pound_from")
    val pricePerPoundFrom: String?,
    @SerializedName("price_per_pound_to")
    val pricePerPoundTo: String?,
    @SerializedName("is_favorite")
    val isFavorite: Boolean
)
