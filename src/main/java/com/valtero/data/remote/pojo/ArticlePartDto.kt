/*
 * Holds one article section, whose image and title may be null.
 */
package com.valtero.data.remote.pojo

data class ArticlePartDto(
    val highlight: Boolean,
    val image: String?,
    val text: String,
    val title: String?
)
