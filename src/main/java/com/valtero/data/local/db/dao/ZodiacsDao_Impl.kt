/*
 * Implements ZodiacsDao on Room for zodiacs_table with three operations: a bulk upsert, a delete
 * of every row, and a Flow that re-reads the whole table. Both writes run through
 * CoroutinesRoom.execute. Each wraps its work in a database transaction that commits only if
 * setTransactionSuccessful is reached before endTransaction. The upsert adapter pairs an INSERT
 * with an UPDATE keyed on id, so a row whose id already exists is overwritten. Reads map each
 * cursor row, column by column, into a ZodiacEntity.
 */
package com.valtero.data.local.db.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.valtero.data.local.db.AppDatabase
import com.valtero.data.local.db.entities.ZodiacEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class ZodiacsDao_Impl(
    __db: AppDatabase,
) : ZodiacsDao {
    /**
     * Held as the base RoomDatabase type; every query, transaction and invalidation call below
     * goes through it.
     */
    private val __db: RoomDatabase

    /**
     * Inserts each entity, and when the insert hits a unique-key conflict on id, it runs the
     * update statement for that entity instead.
     */
    private val __upsertionAdapterOfZodiacEntity: EntityUpsertionAdapter<ZodiacEntity>

    /**
     * One compiled DELETE is shared across calls; acquire and release must be paired so the
     * statement can be reused.
     */
    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement
    init {
        this.__db = __db
        this.__upsertionAdapterOfZodiacEntity = EntityUpsertionAdapter<ZodiacEntity>(object : EntityInsertionAdapter<ZodiacEntity>(__db) {
            override fun createQuery(): String = "INSERT INTO `zodiacs_table` (`id`,`name`,`image`,`dateRange`,`element`,`planet`,`chakra`) VALUES (?,?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: ZodiacEntity) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.name)
                statement.bindString(3, entity.image)
                statement.bindString(4, entity.dateRange)
                statement.bindString(5, entity.element)
                statement.bindString(6, entity.planet)
                statement.bindString(7, entity.chakra)
            }
        }, object : EntityDeletionOrUpdateAdapter<ZodiacEntity>(__db) {
            // The id is bound twice: position 1 rewrites the column and position 8 selects the
            // row, so both carry the same value.
            override fun createQuery(): String = "UPDATE `zodiacs_table` SET `id` = ?,`name` = ?,`image` = ?,`dateRange` = ?,`element` = ?,`planet` = ?,`chakra` = ? WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: ZodiacEntity) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.name)
                statement.bindString(3, entity.image)
                statement.bindString(4, entity.dateRange)
                statement.bindString(5, entity.element)
                statement.bindString(6, entity.planet)
                statement.bindString(7, entity.chakra)
                statement.bindLong(8, entity.id.toLong())
            }
        })
        this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM zodiacs_table"
                return _query
            }
        }
    }

    /**
     * The true flag marks this as a transaction-wrapped write; with the explicit transaction, a
     * failure partway through the list rolls back every row, and an empty list changes nothing.
     */
    public override suspend fun insertAllZodiacs(zodiacEntities: List<ZodiacEntity>): Unit = CoroutinesRoom.execute(__db, true) {
        __db.beginTransaction()
        try {
            __upsertionAdapterOfZodiacEntity.upsert(zodiacEntities)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true) {
        // Acquired outside the transaction so the outer finally returns it to the shared statement
        // even when beginTransaction throws.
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

    public override fun getZodiacsFlow(): Flow<List<ZodiacEntity>> {
        val _sql: String = "SELECT * FROM zodiacs_table"
        // Zero bind arguments because the SQL has no placeholders.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // Room re-runs the callable whenever zodiacs_table is invalidated and emits the new list;
        // false means the read is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("zodiacs_table"), object :
                Callable<List<ZodiacEntity>> {
            public override fun call(): List<ZodiacEntity> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Columns are looked up by name, so a missing column throws rather than
                    // reading the wrong field.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
                    val _cursorIndexOfDateRange: Int = getColumnIndexOrThrow(_cursor,
                        "dateRange")
                    val _cursorIndexOfElement: Int = getColumnIndexOrThrow(_cursor,
                        "element")
                    val _cursorIndexOfPlanet: Int = getColumnIndexOrThrow(_cursor,
                        "planet")
                    val _cursorIndexOfChakra: Int = getColumnIndexOrThrow(_cursor,
                        "chakra")
                    // Sized to the row count; an empty table yields an empty list, not null.
                    val _result: MutableList<ZodiacEntity> = ArrayList<ZodiacEntity>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: ZodiacEntity
                        val _tmpId: Int
                        _tmpId = _cursor.getInt(_cursorIndexOfId)
                        val _tmpName: String
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpImage: String
                        _tmpImage = _cursor.getString(_cursorIndexOfImage)
                        val _tmpDateRange: String
                        _tmpDateRange = _cursor.getString(_cursorIndexOfDateRange)
                        val _tmpElement: String
                        _tmpElement = _cursor.getString(_cursorIndexOfElement)
                        val _tmpPlanet: String
                        _tmpPlanet = _cursor.getString(_cursorIndexOfPlanet)
                        val _tmpChakra: String
                        _tmpChakra = _cursor.getString(_cursorIndexOfChakra)
                        // Argument order must match ZodiacEntity's declared parameters: id, name,
                        // image, dateRange, element, planet, chakra.
                        _item = ZodiacEntity(_tmpId,_tmpName,_tmpImage,_tmpDateRange,_tmpElement,_tmpPlanet,_tmpChakra)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The query is held for the Flow's lifetime, so it returns to Room's pool only when
            // this callable is finalized.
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
