package com.valtero.data.remote.pojo

import com.google.gson.annotations.SerializedName

/**
 * A stone's card: rocks/{id}/. userCollection is the user's collection entry of this stone, if any.
 */
data class StoneDetailsDto(
    val id: Int,
    val name: String,
    val image: String?,
    val photos: List<StonePhotoDto>,
    @SerializedName("is_favorite")
    val isFavorite: Boolean,
    @SerializedName("price_per_carat_from")
    val pricePerCaratFrom: String?,
    @SerializedName("price_per_carat_to")
    val pricePerCaratTo: String?,
    @SerializedName("price_per_pound_from")
    val pricePerPoundFrom: String?,
    @SerializedName("price_per_pound_to")
    val pricePerPoundTo: String?,
    @SerializedName("chemical_formula")
    val chemicalFormula: String?,
    val hardness: String?,
    val colors: String?,
    val description: String?,
    @SerializedName("health_risks")
    val healthRisks: String?,
    val tags: List<RockTagDto>,
    val zodiacs: List<StoneZodiacReferenceDto>,
    val locations: List<RockLocationDto>,
    @SerializedName("user_collection")
    val userCollection: UserCollectionDto?,
    val articles: List<ArticleDto>?,
)
