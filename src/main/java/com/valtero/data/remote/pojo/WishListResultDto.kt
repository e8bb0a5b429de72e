/*
 * Pairs a wish-list entry id with its stone in short form.
 */
package com.valtero.data.remote.pojo

data class WishListResultDto(
    val id: Int,
    val stone: StoneShortDto
)
