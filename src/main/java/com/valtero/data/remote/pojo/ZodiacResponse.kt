/*
 * Holds a list of zodiac signs with their count; unlike the wish list, it has no next or previous
 * fields.
 */
package com.valtero.data.remote.pojo

data class ZodiacResponse(
    val count: Int,
    val results: List<ZodiacDto>
)
