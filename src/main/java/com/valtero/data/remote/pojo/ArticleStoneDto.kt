/*
 * Holds a stone related to an article; all three fields are private.
 */
package com.valtero.data.remote.pojo

data class ArticleStoneDto(
    private val id: Int,
    private val image: String,
    private val name: String
)
