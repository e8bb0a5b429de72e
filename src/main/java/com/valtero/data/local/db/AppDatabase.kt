/*
 * Declares the Room database at schema version 4 with three tables (zodiacs, reminders, messages),
 * each reached through its DAO. RoomTypeConverter is applied to entity fields that need string
 * conversion.
 */
package com.valtero.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.valtero.data.local.db.dao.MessagesDao
import com.valtero.data.local.db.dao.ReminderDao
import com.valtero.data.local.db.dao.ZodiacsDao
import com.valtero.data.local.db.entities.MessageEntity
import com.valtero.data.local.db.entities.ReminderEntity
import com.valtero.data.local.db.entities.ZodiacEntity

@Database(
    entities = [ZodiacEntity::class, ReminderEntity::class, MessageEntity::class],
    version = 4
)
@TypeConverters(RoomTypeConverter::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun zodiacsDao(): ZodiacsDao

    abstract fun reminderDao(): ReminderDao

    abstract fun messagesDao(): MessagesDao

}
