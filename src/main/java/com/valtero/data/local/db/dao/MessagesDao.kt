package com.valtero.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valtero.data.local.db.entities.MessageEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface MessagesDao {


    /**
     * Emits the whole table again whenever messages_table changes, in no guaranteed order.
     */
    @Query("SELECT * FROM messages_table")
    fun getAllMessagesFlow(): Flow<List<MessageEntity>>


    /**
     * Null when the table is empty.
     */
    @Query("SELECT id FROM messages_table ORDER BY id DESC LIMIT 1")
    suspend fun getLastId(): Int?

    @Query("SELECT * FROM messages_table ORDER BY id DESC LIMIT 1")
    fun getLastMessageFlow(): Flow<MessageEntity?>

    @Query("SELECT * FROM messages_table WHERE isSynced = 0")
    suspend fun getNotSynced(): List<MessageEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessage(messageEntity: MessageEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessages(vararg messageEntities: MessageEntity)

    /**
     * Matches by text, so every row with the same text is marked and given the same sender.
     */
    @Query("UPDATE messages_table SET isSynced = 1, sender = :sender WHERE text = :text")
    suspend fun markSynced(text: String, sender: Int?)

    // Replaces every stored message with the given list in a single transaction.
    @Transaction
    suspend fun updateMessages(messages: List<MessageEntity>) {
        // Delete runs first so rows absent from the new list do not survive; both steps share one
        // transaction. Messages not sent yet stay, after the new list, until SyncWorker sends them.
        val notSynced = getNotSynced().map { it.copy(id = 0) }
        deleteAll()
        insertMessages(*(messages + notSynced).toTypedArray())
    }


    @Query("DELETE FROM messages_table")
    suspend fun deleteAll()
}
