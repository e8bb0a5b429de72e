/*
 * Room row for messages_table; leaving id at 0 lets Room assign the key on insert.
 */
package com.valtero.data.local.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "messages_table")
data class MessageEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val sender: Int?,
    val text: String,
    val isSynced: Boolean,
    val greet:Boolean = false
)
