package com.valtero.data.remote.pojo

/**
 * A stored photo; image holds the value sent by the server.
 */
data class PhotoDto(
    val id: Int,
    val image: String
)

// Stone photos have the same shape.
typealias StonePhotoDto = PhotoDto
