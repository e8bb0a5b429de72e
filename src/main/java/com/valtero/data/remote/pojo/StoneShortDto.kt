/*
 * Holds the short form of a stone as Gson reads it from JSON, with SerializedName mapping each
 * snake_case key onto its camelCase property.
 */
package com.valtero.data.remote.pojo

import com.google.gson.annotations.SerializedName

/**
 * Every price is a nullable string, with one field for a single value and two for a from/to range,
 * per carat and per pound; nothing here parses or checks them.
 */
data class StoneShortDto(
    val id: Int,
    val image: String,
    @SerializedName("is_favorite")
    val isFavorite: Boolean,
    val name: String,
    @SerializedName("price_per_carat")
    val pricePerCarat: String?,
    @SerializedName("price_per_carat_from")
    val pricePerCaratFrom: String?,
    @SerializedName("price_per_carat_to")
    val pricePerCaratTo: String?,
    @SerializedName("price_per_pound")
    val pricePerPound: String?,
    @SerializedName("price_per_pound_from")
    val pricePerPoundFrom: String?,
    @SerializedName("price_per_pound_to")
    val pricePerPoundTo: String?
)

// A classification result names its stone in the short form.
typealias StoneDto = StoneShortDto
