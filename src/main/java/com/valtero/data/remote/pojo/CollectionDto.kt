/*
 * Describes one collection entry as a short stone summary plus the user's photos, with snake_case
 * JSON keys mapped by Gson.
 */
package com.valtero.data.remote.pojo

import com.google.gson.annotations.SerializedName

data class CollectionDto(
    @SerializedName("created_at")
    val createdAt: String,
    val id: Int,
    val stone: StoneShortDto,
    @SerializedName("user_photos")
    val userPhotos: List<PhotoDto>
)
