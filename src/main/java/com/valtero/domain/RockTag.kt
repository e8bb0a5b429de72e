/*
 * Tag record holding an id, a name and a separate chipId.
 */
package com.valtero.domain

data class RockTag(
    val id: Int,
    val name: String,
    val chipId: Int,
)
