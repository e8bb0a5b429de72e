/*
 * Implements MessagesDao on a Room database by running each query as SQLite and turning each
 * cursor row into a MessageEntity. Writes go through CoroutinesRoom.execute with the transaction
 * flag set and wrap their statement in begin and end transaction calls. Reads run with the flag
 * unset, and the two flows re-query whenever messages_table changes. Shared update statements are
 * built once in init, then acquired and released around each use. updateMessages runs the
 * interface's read, delete and reinsert body inside withTransaction, so those three calls join one
 * transaction.
 */
package com.valtero.data.local.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.valtero.data.local.db.AppDatabase
import com.valtero.data.local.db.entities.MessageEntity
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class MessagesDao_Impl(
  __db: AppDatabase,
) : MessagesDao {
  private val __db: RoomDatabase

  /**
   * Writes one row per entity with INSERT OR REPLACE, so a row that conflicts with an existing one
   * replaces it instead of failing.
   */
  private val __insertionAdapterOfMessageEntity: EntityInsertionAdapter<MessageEntity>

  private val __preparedStmtOfSetSyncedByText: SharedSQLiteStatement

  private val __preparedStmtOfMarkSynced: SharedSQLiteStatement

  private val __preparedStmtOfDeleteById: SharedSQLiteStatement

  private val __preparedStmtOfDeleteByText: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfMessageEntity = object : EntityInsertionAdapter<MessageEntity>(__db) {
      // nullif turns a bound id of 0 into NULL, so the id = 0 copies made in updateMessages reach
      // the table without an id of 0.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `messages_table` (`id`,`sender`,`text`,`isSynced`,`greet`) VALUES (nullif(?, 0),?,?,?,?)"

      // Placeholders 1 to 5 follow the column list: id, sender, text, isSynced, greet. A null
      // sender is bound as SQL NULL, and each Boolean is stored as 1 for true and 0 for false.
      protected override fun bind(statement: SupportSQLiteStatement, entity: MessageEntity) {
        statement.bindLong(1, entity.id.toLong())
        if (entity.sender == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, entity.sender.toLong())
        }
        statement.bindString(3, entity.text)
        val _tmp: Int = if (entity.isSynced) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.greet) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
      }
    }
    this.__preparedStmtOfSetSyncedByText = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE messages_table SET isSynced = 1 WHERE text = ?"
    }
    // Placeholder 1 is the new sender and placeholder 2 is the text to match, the same order
    // markSynced binds them in.
    this.__preparedStmtOfMarkSynced = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE messages_table SET isSynced = 1, sender = ? WHERE text = ?"
    }
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM messages_table WHERE id = ?"
    }
    this.__preparedStmtOfDeleteByText = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM messages_table WHERE text = ?"
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM messages_table"
    }
  }

  /**
   * Inserts one row inside its own transaction. If the adapter throws, setTransactionSuccessful is
   * skipped, so endTransaction rolls the insert back.
   */
  public override suspend fun insertMessage(messageEntity: MessageEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMessageEntity.insert(messageEntity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Inserts all given rows in one transaction, so a failure on any row leaves none of them stored.
   * An empty vararg inserts nothing.
   */
  public override suspend fun insertMessages(vararg messageEntities: MessageEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMessageEntity.insert(messageEntities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * withTransaction opens one transaction around the interface body. The getNotSynced, deleteAll
   * and insertMessages calls made inside it all join that transaction, so the deletion and the
   * reinsert commit or roll back together.
   */
  public override suspend fun updateMessages(messages: List<MessageEntity>): Unit = __db.withTransaction {
    super@MessagesDao_Impl.updateMessages(messages)
  }

  /**
   * Emits the whole table once on collection and again each time Room reports a write to
   * messages_table. The query has no ORDER BY, so it does not fix the order of rows.
   */
  public override fun getAllMessagesFlow(): Flow<MutableList<MessageEntity>> {
    val _sql: String = "SELECT * FROM messages_table"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("messages_table"), object : Callable<MutableList<MessageEntity>> {
      // The same acquired query serves every re-run of the flow. Because of that, it is released
      // only when this callable is finalized, not after each call.
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): MutableList<MessageEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // getColumnIndexOrThrow throws if the table lacks any of these five columns, so a schema
          // mismatch fails here rather than reading the wrong column.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfSender: Int = getColumnIndexOrThrow(_cursor, "sender")
          val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, "text")
          val _cursorIndexOfIsSynced: Int = getColumnIndexOrThrow(_cursor, "isSynced")
          val _cursorIndexOfGreet: Int = getColumnIndexOrThrow(_cursor, "greet")
          // The cursor's row count is used as the starting capacity, so the list does not need to
          // grow while it is filled.
          val _result: MutableList<MessageEntity> = ArrayList<MessageEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MessageEntity
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpSender: Int?
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null
            } else {
              _tmpSender = _cursor.getInt(_cursorIndexOfSender)
            }
            val _tmpText: String
            _tmpText = _cursor.getString(_cursorIndexOfText)
            val _tmpIsSynced: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced)
            // Any nonzero stored value reads back as true, which matches the 1 or 0 written by the
            // insertion adapter.
            _tmpIsSynced = _tmp != 0
            val _tmpGreet: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfGreet)
            _tmpGreet = _tmp_1 != 0
            _item = MessageEntity(_tmpId,_tmpSender,_tmpText,_tmpIsSynced,_tmpGreet)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Emits the row with the highest id, or null when the table is empty. It re-emits after every
   * write to messages_table, even a write that leaves that row unchanged.
   */
  public override fun getLastMessageFlow(): Flow<MessageEntity?> {
    val _sql: String = "SELECT * FROM messages_table ORDER BY id DESC LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("messages_table"), object : Callable<MessageEntity?> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): MessageEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfSender: Int = getColumnIndexOrThrow(_cursor, "sender")
          val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, "text")
          val _cursorIndexOfIsSynced: Int = getColumnIndexOrThrow(_cursor, "isSynced")
          val _cursorIndexOfGreet: Int = getColumnIndexOrThrow(_cursor, "greet")
          val _result: MessageEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpSender: Int?
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null
            } else {
              _tmpSender = _cursor.getInt(_cursorIndexOfSender)
            }
            val _tmpText: String
            _tmpText = _cursor.getString(_cursorIndexOfText)
            val _tmpIsSynced: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced)
            _tmpIsSynced = _tmp != 0
            val _tmpGreet: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfGreet)
            _tmpGreet = _tmp_1 != 0
            _result = MessageEntity(_tmpId,_tmpSender,_tmpText,_tmpIsSynced,_tmpGreet)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * The CancellationSignal is passed to the query, so cancelling the calling coroutine can abort
   * the read. This query runs only once, so the statement is released in finally along with the
   * cursor.
   */
  public override suspend fun getLastId(): Int? {
    val _sql: String = "SELECT id FROM messages_table ORDER BY id DESC LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int?> {
      public override fun call(): Int? {
        val _cursor: Cursor = query(__db, _statement, false, _cancellationSignal)
        try {
          val _result: Int?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the rows whose isSynced is 0. updateMessages reads these before deleting, so they can
   * be reinserted after the new list.
   */
  public override suspend fun getNotSynced(): MutableList<MessageEntity> {
    val _sql: String = "SELECT * FROM messages_table WHERE isSynced = 0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<MutableList<MessageEntity>> {
      public override fun call(): MutableList<MessageEntity> {
        val _cursor: Cursor = query(__db, _statement, false, _cancellationSignal)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfSender: Int = getColumnIndexOrThrow(_cursor, "sender")
          val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, "text")
          val _cursorIndexOfIsSynced: Int = getColumnIndexOrThrow(_cursor, "isSynced")
          val _cursorIndexOfGreet: Int = getColumnIndexOrThrow(_cursor, "greet")
          val _result: MutableList<MessageEntity> = ArrayList<MessageEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: MessageEntity
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpSender: Int?
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null
            } else {
              _tmpSender = _cursor.getInt(_cursorIndexOfSender)
            }
            val _tmpText: String
            _tmpText = _cursor.getString(_cursorIndexOfText)
            val _tmpIsSynced: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced)
            _tmpIsSynced = _tmp != 0
            val _tmpGreet: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfGreet)
            _tmpGreet = _tmp_1 != 0
            _item = MessageEntity(_tmpId,_tmpSender,_tmpText,_tmpIsSynced,_tmpGreet)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Updates every row whose text matches, not only one. For example, two rows with text "hi" and a
   * call markSynced("hi", 7) leave both with isSynced 1 and sender 7. A null sender writes NULL
   * into sender, and text that matches no row changes nothing.
   */
  public override suspend fun markSynced(text: String, sender: Int?): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfMarkSynced.acquire()
      if (sender == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindLong(1, sender.toLong())
      }
      _stmt.bindString(2, text)
      // The outer finally returns the shared statement for reuse even when the update throws. The
      // inner finally ends the transaction, rolling it back if setTransactionSuccessful was not
      // reached.
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfMarkSynced.release(_stmt)
      }
    }
  })

  /**
   * Clears the table in one statement. When updateMessages calls it, the deletion joins that outer
   * transaction, so it takes effect only if the reinsert that follows also succeeds.
   */
  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAll.release(_stmt)
      }
    }
  })

    companion object {
        // No DAO method uses a converter class, so Room has none to check.
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
