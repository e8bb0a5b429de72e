/*
 * Declares Room access to zodiacs_table: a Flow of all rows that updates on change, a bulk insert
 * that replaces clashing rows, and a delete of every row.
 */
package com.valtero.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valtero.data.local.db.entities.ZodiacEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ZodiacsDao {

    @Query("SELECT * FROM zodiacs_table")
    fun getZodiacsFlow(): Flow<List<ZodiacEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllZodiacs(zodiacs: List<ZodiacEntity>)

    @Query("DELETE FROM zodiacs_table")
    suspend fun deleteAll()
}
