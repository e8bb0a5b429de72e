/*
 * Holds a chat with its full message list; only messages is public, lastMessage may be null, and
 * @SerializedName maps the snake_case keys.
 */
package com.valtero.data.remote.pojo

import com.google.gson.annotations.SerializedName

data class ChatVerboseResponse(
    private val id: Int,
    private val suggestions: List<Any>?,
    val messages: List<ChatMessageDto>,
    private val title: String,
    @SerializedName("last_message")
    private val lastMessage: String?,
    @SerializedName("created_at")
    private val createdAt: String,
    private val user: Int
)
