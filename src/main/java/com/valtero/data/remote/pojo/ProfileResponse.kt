/*
 * Holds a user profile that Gson reads from JSON, with snake_case keys such as full_name mapped
 * onto camelCase properties by @SerializedName.
 */
package com.valtero.data.remote.pojo

import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    val id: Int,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("collection_size")
    val collectionSize: Int,
    val location: String,
    val avatar: String?,
    val level: String,
    @SerializedName("history_size")
    val historySize: Int,
    @SerializedName("wishlist_size")
    val wishlistSize: Int
)
