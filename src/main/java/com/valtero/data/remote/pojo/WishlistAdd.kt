/*
 * Names the stone only by its integer id, not as a full stone record.
 */
package com.valtero.data.remote.pojo

data class WishlistAdd(
    val stone: Int
)
