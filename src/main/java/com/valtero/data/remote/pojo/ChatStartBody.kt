/*
 * Holds a single greet flag, which is true when no argument is passed.
 */
package com.valtero.data.remote.pojo

data class ChatStartBody(
    private val greet: Boolean = true
)
