/*
 * Wraps a single nullable avatar string that only this class can read.
 */
package com.valtero.data.remote.pojo

data class Avatar(
    private val avatar: String?
)
