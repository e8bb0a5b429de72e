/*
 * Holds an entry id and a stone's integer id, unlike the nested stone in WishListResultDto.
 */
package com.valtero.data.remote.pojo

data class WishlistAddResponse(
    val id: Int,
    val stone: Int
)
