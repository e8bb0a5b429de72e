/*
 * Declares the Room operations on reminder_table: inserting reminders, changing only a reminder's
 * dateTime, and deleting by id. It also reads one reminder by id or all of them, either once or as
 * Flows that follow table changes.
 */
package com.valtero.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valtero.data.local.db.entities.ReminderEntity
import kotlinx.coroutines.flow.Flow
import java.time.OffsetDateTime

@Dao
interface ReminderDao {
    /**
     * With REPLACE, an insert that clashes with an existing key overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReminder(vararg reminder: ReminderEntity)

    @Query("UPDATE reminder_table SET dateTime = :dateTime WHERE id = :id")
    suspend fun updateReminder(id: Int, dateTime: OffsetDateTime)

    @Query("SELECT * FROM reminder_table WHERE id LIKE :mID")
    suspend fun getReminderById(mID: Int): ReminderEntity?

    @Query("SELECT * FROM reminder_table WHERE id LIKE :mID")
    fun getReminderFlowById(mID: Int): Flow<ReminderEntity?>

    @Query("SELECT * FROM reminder_table")
    suspend fun getAllReminders(): List<ReminderEntity>

    @Query("SELECT * FROM reminder_table")
    fun getAllRemindersFlow(): Flow<List<ReminderEntity>>

    @Query("DELETE FROM reminder_table WHERE id = :id")
    suspend fun deleteReminder(id: Int)
}
