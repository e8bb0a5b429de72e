/*
 * Holds one page of wish-list entries with a total count and nullable next and previous values.
 */
package com.valtero.data.remote.pojo

data class WishListResponse(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<WishListResultDto>
)
