/*
 * A user as a numeric id paired with a username.
 */
package com.valtero.data.remote.pojo

data class User(
    val id: Int,
    val username: String,
)
