/*
 * Request body that pairs a stone id with a request id, both sent as plain integers.
 */
package com.valtero.data.remote.pojo

data class CollectionPostBody(
    val stone: Int,
    val request: Int
)
