/*
 * Wraps the article results; count, next and previous stay private, and next and previous are
 * untyped.
 */
package com.valtero.data.remote.pojo

data class ArticlesResponse(
    private val count: Int,
    private val next: Any?,
    private val previous: Any?,
    val results: List<ArticleDto>
)
