/*
 * One candidate stone match; its chance arrives as a string, not a number.
 */
package com.valtero.data.remote.pojo

data class PostClassificationResult(
    val chance: String,
    val id: Int,
    val name: String,
    val stone: StoneDto
)
