/*
 * Describes one past classification of an image, with its completion flag, its creation time and
 * the stone matches it produced.
 */
package com.valtero.data.remote.pojo

import com.google.gson.annotations.SerializedName

data class ClassificationHistoryResultDto(

        val completed: Boolean,
        @SerializedName("created_at")
        val createdAt: String,
        val id: Int,
        val image: String,
        val results: List<StoneClassificationHistoryDto>
)
