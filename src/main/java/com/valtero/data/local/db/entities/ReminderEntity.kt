/*
 * Room row for reminder_table; its List<Int> and OffsetDateTime fields need Room type converters
 * to be stored.
 */
package com.valtero.data.local.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity(tableName = "reminder_table")
data class ReminderEntity(
    @PrimaryKey(autoGenerate = true) val id:Int,
    val type: String,
    val drawableResId: Int,
    val daysOfWeek: List<Int>,
    val dateTime: OffsetDateTime
)
