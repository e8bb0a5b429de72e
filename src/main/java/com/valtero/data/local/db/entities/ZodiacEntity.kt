/*
 * Room row for zodiacs_table; id is supplied by callers, not generated, so upserts match rows by
 * it.
 */
package com.valtero.data.local.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "zodiacs_table")
data class ZodiacEntity(
    @PrimaryKey val id: Int,
    val name: String,
    val image: String,
    val dateRange: String,
    val element: String,
    val planet: String,
    val chakra: String
)
