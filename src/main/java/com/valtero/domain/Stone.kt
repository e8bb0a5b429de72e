/*
 * Only description has a default and may be omitted; every other field must be supplied.
 */
package com.valtero.domain

data class Stone(
    val id: Int,
    val name: String,
    val image: String,
    val images: List<String>,
    val cost: String,
    val description:String = "",
    val isFavorite: Boolean)
