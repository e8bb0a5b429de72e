/*
 * Describes one chat; only id is public, and the field names match the snake_case keys directly.
 */
package com.valtero.data.remote.pojo

data class ChatDto(
    val id: Int,
    private val title: String,
    private val last_message: Any?,
    private val created_at: String,
    private val suggestions: List<Any>?,
    private val user: Int
)
