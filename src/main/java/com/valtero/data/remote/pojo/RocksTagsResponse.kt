/*
 * Wraps a list of tags with a count and untyped next and previous fields.
 */
package com.valtero.data.remote.pojo

data class RocksTagsResponse(
    val count: Int,
    val next: Any,
    val previous: Any,
    val results: List<RockTagDto>
)
