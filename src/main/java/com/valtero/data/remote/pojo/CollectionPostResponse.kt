/*
 * Reply to a collection post: unlike CollectionDto, the stone arrives as a bare id, which is read
 * from the JSON key stone into stoneId.
 */
package com.valtero.data.remote.pojo

import com.google.gson.annotations.SerializedName

data class CollectionPostResponse(
    @SerializedName("created_at")
    val createdAt: String,
    val id: Int,
    @SerializedName("stone")
    val stoneId: Int,
    @SerializedName("user_photos")
    val userPhotos: List<PhotoDto>
)
