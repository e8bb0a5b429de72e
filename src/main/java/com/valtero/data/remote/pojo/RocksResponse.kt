/*
 * Wraps a list of rocks with a count and nullable next and previous strings.
 */
package com.valtero.data.remote.pojo

data class RocksResponse(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<RockDto>
)
