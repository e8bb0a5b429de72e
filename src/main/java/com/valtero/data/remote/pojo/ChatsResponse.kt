/*
 * Holds one page of chats with a total count and neighbouring page links.
 */
package com.valtero.data.remote.pojo

data class ChatsResponse(
    val count: Int,
    val next: String?,
    val previous : String?,
    val results: List<ChatDto>
)
