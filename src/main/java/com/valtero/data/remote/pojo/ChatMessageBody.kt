/*
 * Holds one chat message's text in a single private field.
 */
package com.valtero.data.remote.pojo

data class ChatMessageBody(
    private val text: String
)
