package com.valtero.data.remote.pojo

/**
 * The article details screen names the full article payload ArticleDetailsDto.
 */
typealias ArticleDetailsDto = ArticleDetailResponse
