/*
 * Holds one chat message; sender may be null, and createdAt is read from created_at.
 */
package com.valtero.data.remote.pojo

import com.google.gson.annotations.SerializedName

data class ChatMessageDto(
    private val id: Int,
    val sender: Int?,
    val text: String,
    @SerializedName("created_at")
    private val createdAt: String
)
