/*
 * Holds one page of classification history entries, with a total count and neighbouring page
 * links.
 */
package com.valtero.data.remote.pojo

data class ClassificationHistoryResponse(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<ClassificationHistoryResultDto>
)
