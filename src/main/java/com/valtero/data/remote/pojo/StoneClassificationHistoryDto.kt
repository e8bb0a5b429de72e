/*
 * Holds one history entry that links a name to a stone and a chance string.
 */
package com.valtero.data.remote.pojo

data class StoneClassificationHistoryDto(
    val id: Int,
    val name: String,
    val stone: StoneShortDto,
    val chance: String
)
