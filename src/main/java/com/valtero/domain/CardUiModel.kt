/*
 * Holds everything one stone card shows in a single immutable value. Most fields are plain text,
 * while images, userCollection and articles reuse remote DTO types directly, so this domain class
 * depends on the remote pojo package.
 */
package com.valtero.domain

import com.valtero.data.remote.pojo.ArticleDto
import com.valtero.data.remote.pojo.StonePhotoDto
import com.valtero.data.remote.pojo.UserCollectionDto

/**
 * Numeric-looking values such as cost, countPlus and hardness are Strings, so any formatting must
 * happen before construction; every nullable field may be absent.
 */
data class CardUiModel(
    val mainImage: String,
    val photo: String?,
    val checkedVariant: Int,
    val imageVariantStone0: String?,
    val imageVariantStone1: String?,
    val imageVariantStone2: String?,
    val stoneId: Int,
    val name: String,
    val cost: String,
    val isFavorite: Boolean,
    val imagePreview1: String?,
    val imagePreview2: String?,
    val imagePreview3: String?,
    val imagePreview4: String?,
    val images:  List<StonePhotoDto>?,
    val countPlus: String,
    val chemicalFormula: String,
    val hardness: String,
    val colors: String,
    val userCollection: UserCollectionDto?,
    val descriptionText: String,
    val tabs: List<String>,
    val healthRisks: String,
    val articles: List<ArticleDto>?,
)
