/*
 * Holds one article's full detail; @SerializedName binds published_at and related_stones, and
 * private fields are readable only inside this class.
 */
package com.valtero.data.remote.pojo

import com.google.gson.annotations.SerializedName

data class ArticleDetailResponse(
    private val id: Int,
    val parts: List<ArticlePartDto>,
    val pinned: Boolean,
    @SerializedName("published_at")
    private val publishedAt: String,
    @SerializedName("related_stones")
    private val relatedStones: List<ArticleStoneDto>,
    val thumbnail: String,
    val title: String
)
