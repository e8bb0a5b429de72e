package com.valtero.data.remote.pojo

/**
 * A stone of a zodiac sign, with the description of that pairing.
 */
data class ZodiacStoneDto(
    val id: Int,
    val description: String,
    val stone: Stone,
) {
    /**
     * A reduced stone with only id, name and photos, unlike StoneDetailsDto.
     */
    data class Stone(
        val id: Int,
        val name: String,
        val photos: List<PhotoDto>,
    )
}
