/*
 * Pairs a tag's numeric id with its name.
 */
package com.valtero.data.remote.pojo

data class RockTagDto(
    val id: Int,
    val name: String
)
