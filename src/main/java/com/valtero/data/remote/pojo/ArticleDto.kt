/*
 * Holds one article summary; publishedAt is filled from the published_at key and stays private.
 */
package com.valtero.data.remote.pojo

import com.google.gson.annotations.SerializedName

data class ArticleDto(
    val id: Int,
    val pinned: Boolean,
    @SerializedName("published_at")
    private val publishedAt: String,
    val thumbnail: String,
    val title: String
)
