/*
 * Holds one page of collection entries, with a total count and neighbouring page links.
 */
package com.valtero.data.remote.pojo

data class CollectionsResponse(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<CollectionDto>
)
