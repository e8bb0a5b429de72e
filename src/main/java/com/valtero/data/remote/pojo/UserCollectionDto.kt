/*
 * Holds one collection: its id, the photos read from the user_photos key, and its creation time as
 * unparsed text.
 */
package com.valtero.data.remote.pojo

import com.google.gson.annotations.SerializedName

data class UserCollectionDto(
    val id: Int,
    @SerializedName(value = "user_photos")
    val userPhotos: List<PhotoDto>,
    @SerializedName(value = "created_at")
    val createdAt: String
)
