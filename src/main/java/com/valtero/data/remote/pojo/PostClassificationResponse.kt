/*
 * Reply to posting an image for classification, carrying a completion flag, a creation time and
 * candidate stone matches.
 */
package com.valtero.data.remote.pojo

import com.google.gson.annotations.SerializedName

data class PostClassificationResponse(
    val completed: Boolean,
    @SerializedName("created_at")
    val createdAt: String,
    val id: Int,
    val image: String,
    val results: List<PostClassificationResult>
)
