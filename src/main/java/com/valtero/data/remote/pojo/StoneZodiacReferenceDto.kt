/*
 * Ties one zodiac, nested as a full ZodiacDto, to a description text.
 */
package com.valtero.data.remote.pojo

data class StoneZodiacReferenceDto(
    val id: Int,
    val zodiac: ZodiacDto,
    val description: String
)
