/*
 * Implements ReminderDao against reminder_table in an AppDatabase using Room's runtime helpers.
 * Writes go through one insertion adapter and two shared prepared statements, all built once in
 * init and reused across calls, and each write runs inside its own database transaction. Reads
 * acquire a RoomSQLiteQuery, walk a cursor and map each row to a ReminderEntity. RoomTypeConverter
 * and offsetDateTimeFormatter translate daysOfWeek and dateTime between text columns and Kotlin
 * values. Suspend methods run through CoroutinesRoom.execute, while the Flow methods use
 * CoroutinesRoom.createFlow to rerun their query whenever reminder_table changes.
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
import androidx.sqlite.db.SupportSQLiteStatement
import com.valtero.data.local.db.AppDatabase
import com.valtero.data.local.db.RoomTypeConverter
import com.valtero.data.local.db.entities.ReminderEntity
import com.valtero.extensions.offsetDateTimeFormatter
import kotlinx.coroutines.flow.Flow
import java.time.OffsetDateTime
import java.util.concurrent.Callable

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ReminderDao_Impl(
  __db: AppDatabase,
) : ReminderDao {
  /**
   * The database that every statement, query and transaction in this class runs against; it is set
   * once in init.
   */
  public val __db: RoomDatabase

  /**
   * Builds and binds the INSERT OR REPLACE statement for ReminderEntity rows, and is shared by
   * every insertReminder call.
   */
  public val __insertionAdapterOfReminderEntity: EntityInsertionAdapter<ReminderEntity>

  /**
   * A reusable statement for updateReminder: it is acquired before binding and released
   * afterwards, so later calls can reuse the same prepared statement.
   */
  public val __preparedStmtOfUpdateReminder: SharedSQLiteStatement

  public val __preparedStmtOfDeleteReminder: SharedSQLiteStatement
  init {
    this.__db = __db
    this.__insertionAdapterOfReminderEntity = object : EntityInsertionAdapter<ReminderEntity>(__db) {
      // The column list order fixes the placeholder positions that bind fills: id is 1, type 2,
      // drawableResId 3, daysOfWeek 4 and dateTime 5. OR REPLACE means an incoming row that
      // collides with an existing key removes the old row before inserting.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `reminder_table` (`id`,`type`,`drawableResId`,`daysOfWeek`,`dateTime`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ReminderEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.type)
        statement.bindLong(3, entity.drawableResId.toLong())
        // daysOfWeek is stored as the text RoomTypeConverter makes from the list; a null from the
        // converter is written as SQL NULL rather than as a string.
        val _tmp: String? = RoomTypeConverter.listOfIntToString(entity.daysOfWeek)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp)
        }
        // dateTime is stored as text in the offsetDateTimeFormatter layout, and a row only reads
        // back if RoomTypeConverter.toOffsetDateTime accepts that text. A null dateTime becomes
        // SQL NULL.
        val _tmp_1: String? = entity.dateTime?.format(offsetDateTimeFormatter)
        if (_tmp_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp_1)
        }
      }
    }
    this.__preparedStmtOfUpdateReminder = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE reminder_table SET dateTime = ? WHERE id = ?"
    }
    this.__preparedStmtOfDeleteReminder = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM reminder_table WHERE id = ?"
    }
  }

  /**
   * All given reminders go into one transaction. If any row throws, endTransaction runs without
   * setTransactionSuccessful and none of them is kept. Passing no reminders opens and commits an
   * empty transaction.
   */
  public override suspend fun insertReminder(vararg reminder: ReminderEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfReminderEntity.insert(reminder)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Sets only the dateTime column of the row with this id and leaves type, drawableResId and
   * daysOfWeek unchanged. An id with no row changes nothing and raises no error.
   */
  public override suspend fun updateReminder(id: Int, dateTime: OffsetDateTime): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateReminder.acquire()
      // Bind positions follow the placeholder order in the SQL: dateTime first, id second.
      var _argIndex: Int = 1
      if (dateTime == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, dateTime.format(offsetDateTimeFormatter))
      }
      _argIndex = 2
      _stmt.bindLong(_argIndex, id.toLong())
      // The outer finally hands the statement back even when the update or the transaction throws,
      // so the shared statement is free for later calls.
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateReminder.release(_stmt)
      }
    }
  })

  /**
   * Removes the row with this id in its own transaction; an id with no row deletes nothing.
   */
  public override suspend fun deleteReminder(id: Int): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteReminder.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id.toLong())
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteReminder.release(_stmt)
      }
    }
  })

  /**
   * Looks up one reminder. Only the first row the cursor returns is mapped, and an empty result
   * gives null.
   */
  public override suspend fun getReminderById(mID: Int): ReminderEntity? {
    val _sql: String = "SELECT * FROM reminder_table WHERE id LIKE ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, mID.toLong())
    // The query runs outside a transaction (false) with a CancellationSignal, so cancelling the
    // calling coroutine can stop the query.
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<ReminderEntity?> {
      public override fun call(): ReminderEntity? {
        val _cursor: Cursor = query(__db, _statement, false, _cancellationSignal)
        try {
          // Column positions are resolved by name once per query, so the mapping does not depend
          // on the table's column order. A missing column throws instead of reading the wrong
          // field.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfDrawableResId: Int = getColumnIndexOrThrow(_cursor, "drawableResId")
          val _cursorIndexOfDaysOfWeek: Int = getColumnIndexOrThrow(_cursor, "daysOfWeek")
          val _cursorIndexOfDateTime: Int = getColumnIndexOrThrow(_cursor, "dateTime")
          val _result: ReminderEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpType: String
            _tmpType = _cursor.getString(_cursorIndexOfType)
            val _tmpDrawableResId: Int
            _tmpDrawableResId = _cursor.getInt(_cursorIndexOfDrawableResId)
            val _tmpDaysOfWeek: List<Int>
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfDaysOfWeek)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDaysOfWeek)
            }
            // Whenever stringToListOfInt returns null, including for a NULL column, error() throws
            // IllegalStateException, because ReminderEntity needs a non-null daysOfWeek.
            val _tmp_1: List<Int>? = RoomTypeConverter.stringToListOfInt(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'java.util.List<java.lang.Integer>', but it was NULL.")
            } else {
              _tmpDaysOfWeek = _tmp_1
            }
            val _tmpDateTime: java.time.OffsetDateTime
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDateTime)
            }
            // Likewise, a dateTime that converts to null aborts the read with
            // IllegalStateException instead of producing an entity.
            val _tmp_3: java.time.OffsetDateTime? = RoomTypeConverter.toOffsetDateTime(_tmp_2)
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
            } else {
              _tmpDateTime = _tmp_3
            }
            _result = ReminderEntity(_tmpId,_tmpType,_tmpDrawableResId,_tmpDaysOfWeek,_tmpDateTime)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed and the query is released back to Room on every exit, including
          // the error() throws above.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns a Flow that, once collected, runs this query and runs it again each time
   * reminder_table is invalidated, emitting the first matching row or null.
   */
  public override fun getReminderFlowById(mID: Int): Flow<ReminderEntity?> {
    val _sql: String = "SELECT * FROM reminder_table WHERE id LIKE ?"
    // The statement is acquired and bound once here and reused by every rerun, which is why the
    // callable's finally only closes the cursor.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, mID.toLong())
    return CoroutinesRoom.createFlow(__db, false, arrayOf("reminder_table"), object : Callable<ReminderEntity?> {
      public override fun call(): ReminderEntity? {
        // No cancellation signal is passed to this query.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfDrawableResId: Int = getColumnIndexOrThrow(_cursor, "drawableResId")
          val _cursorIndexOfDaysOfWeek: Int = getColumnIndexOrThrow(_cursor, "daysOfWeek")
          val _cursorIndexOfDateTime: Int = getColumnIndexOrThrow(_cursor, "dateTime")
          val _result: ReminderEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpType: String
            _tmpType = _cursor.getString(_cursorIndexOfType)
            val _tmpDrawableResId: Int
            _tmpDrawableResId = _cursor.getInt(_cursorIndexOfDrawableResId)
            val _tmpDaysOfWeek: List<Int>
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfDaysOfWeek)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDaysOfWeek)
            }
            val _tmp_1: List<Int>? = RoomTypeConverter.stringToListOfInt(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'java.util.List<java.lang.Integer>', but it was NULL.")
            } else {
              _tmpDaysOfWeek = _tmp_1
            }
            val _tmpDateTime: java.time.OffsetDateTime
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDateTime)
            }
            val _tmp_3: java.time.OffsetDateTime? = RoomTypeConverter.toOffsetDateTime(_tmp_2)
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
            } else {
              _tmpDateTime = _tmp_3
            }
            _result = ReminderEntity(_tmpId,_tmpType,_tmpDrawableResId,_tmpDaysOfWeek,_tmpDateTime)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Releases the shared statement only when this callable object is finalized, since every
      // emission of the flow needs it still bound.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Reads every reminder row, and an empty table gives an empty list. A single row whose
   * daysOfWeek or dateTime converts to null makes the whole call throw, so no partial list is
   * returned.
   */
  public override suspend fun getAllReminders(): List<ReminderEntity> {
    val _sql: String = "SELECT * FROM reminder_table"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<ReminderEntity>> {
      public override fun call(): List<ReminderEntity> {
        val _cursor: Cursor = query(__db, _statement, false, _cancellationSignal)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfDrawableResId: Int = getColumnIndexOrThrow(_cursor, "drawableResId")
          val _cursorIndexOfDaysOfWeek: Int = getColumnIndexOrThrow(_cursor, "daysOfWeek")
          val _cursorIndexOfDateTime: Int = getColumnIndexOrThrow(_cursor, "dateTime")
          // The list is pre-sized from getCount. For example, a table of 3 rows allocates room for
          // 3 entities, and moveToNext then steps from before the first row through the last.
          val _result: MutableList<ReminderEntity> = ArrayList<ReminderEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ReminderEntity
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpType: String
            _tmpType = _cursor.getString(_cursorIndexOfType)
            val _tmpDrawableResId: Int
            _tmpDrawableResId = _cursor.getInt(_cursorIndexOfDrawableResId)
            val _tmpDaysOfWeek: List<Int>
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfDaysOfWeek)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDaysOfWeek)
            }
            val _tmp_1: List<Int>? = RoomTypeConverter.stringToListOfInt(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'java.util.List<java.lang.Integer>', but it was NULL.")
            } else {
              _tmpDaysOfWeek = _tmp_1
            }
            val _tmpDateTime: java.time.OffsetDateTime
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDateTime)
            }
            val _tmp_3: java.time.OffsetDateTime? = RoomTypeConverter.toOffsetDateTime(_tmp_2)
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
            } else {
              _tmpDateTime = _tmp_3
            }
            _item = ReminderEntity(_tmpId,_tmpType,_tmpDrawableResId,_tmpDaysOfWeek,_tmpDateTime)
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
   * Uses the same row mapping as getAllReminders, delivered as a Flow that emits the full list
   * again after each change to reminder_table.
   */
  public override fun getAllRemindersFlow(): Flow<List<ReminderEntity>> {
    val _sql: String = "SELECT * FROM reminder_table"
    // Zero bind arguments, because the query has no placeholders.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("reminder_table"), object : Callable<List<ReminderEntity>> {
      public override fun call(): List<ReminderEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfDrawableResId: Int = getColumnIndexOrThrow(_cursor, "drawableResId")
          val _cursorIndexOfDaysOfWeek: Int = getColumnIndexOrThrow(_cursor, "daysOfWeek")
          val _cursorIndexOfDateTime: Int = getColumnIndexOrThrow(_cursor, "dateTime")
          val _result: MutableList<ReminderEntity> = ArrayList<ReminderEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ReminderEntity
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpType: String
            _tmpType = _cursor.getString(_cursorIndexOfType)
            val _tmpDrawableResId: Int
            _tmpDrawableResId = _cursor.getInt(_cursorIndexOfDrawableResId)
            val _tmpDaysOfWeek: List<Int>
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfDaysOfWeek)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDaysOfWeek)
            }
            val _tmp_1: List<Int>? = RoomTypeConverter.stringToListOfInt(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'java.util.List<java.lang.Integer>', but it was NULL.")
            } else {
              _tmpDaysOfWeek = _tmp_1
            }
            val _tmpDateTime: java.time.OffsetDateTime
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDateTime)
            }
            val _tmp_3: java.time.OffsetDateTime? = RoomTypeConverter.toOffsetDateTime(_tmp_2)
            if (_tmp_3 == null) {
              error("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.")
            } else {
              _tmpDateTime = _tmp_3
            }
            _item = ReminderEntity(_tmpId,_tmpType,_tmpDrawableResId,_tmpDaysOfWeek,_tmpDateTime)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // As in getReminderFlowById, the statement stays acquired for as long as this callable
      // object lives.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

    companion object {
        // No DAO method uses a converter class, so Room has none to check.
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
