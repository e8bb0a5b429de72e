/*
 * Room implementation of AppDatabase that opens, creates, validates and clears the three tables.
 * createOpenHelper wires a RoomOpenHelper delegate whose callbacks run in the order create or
 * migrate, then validate, then open. The schema it checks must match the SQL it creates column for
 * column. The DAOs are created lazily, once per database instance, and share this instance for
 * queries and invalidation tracking.
 */
package com.valtero.data.local.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.valtero.data.local.db.dao.MessagesDao
import com.valtero.data.local.db.dao.MessagesDao_Impl
import com.valtero.data.local.db.dao.ReminderDao
import com.valtero.data.local.db.dao.ReminderDao_Impl
import com.valtero.data.local.db.dao.ZodiacsDao
import com.valtero.data.local.db.dao.ZodiacsDao_Impl

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Created on first access and then reused, so each DAO call returns the same instance.
   */
  private val _zodiacsDao: Lazy<ZodiacsDao> = lazy {
    ZodiacsDao_Impl(this)
  }

  private val _reminderDao: Lazy<ReminderDao> = lazy {
    ReminderDao_Impl(this)
  }

  private val _messagesDao: Lazy<MessagesDao> = lazy {
    MessagesDao_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(4) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // All three tables use CREATE IF NOT EXISTS, so a repeated call leaves existing data in
        // place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `zodiacs_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL, `dateRange` TEXT NOT NULL, `element` TEXT NOT NULL, `planet` TEXT NOT NULL, `chakra` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `reminder_table` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `drawableResId` INTEGER NOT NULL, `daysOfWeek` TEXT NOT NULL, `dateTime` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sender` INTEGER, `text` TEXT NOT NULL, `isSynced` INTEGER NOT NULL, `greet` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The stored identity hash is the same value passed to RoomOpenHelper below, and a
        // mismatch on open means the schema changed.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ce40447e149f05f27e6d5f5452381b51')")
      }

      // Runs on destructive migration: it drops all three tables, then notifies registered
      // callbacks so they can react to the data loss.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `zodiacs_table`")
        db.execSQL("DROP TABLE IF EXISTS `reminder_table`")
        db.execSQL("DROP TABLE IF EXISTS `messages_table`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The database is stored and invalidation tracking starts before user callbacks run, so
        // their queries are already tracked.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Runs before migrations so FTS sync triggers cannot interfere with table changes.
        dropFtsSyncTriggers(db)
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsZodiacsTable: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsZodiacsTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsZodiacsTable.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsZodiacsTable.put("image", TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsZodiacsTable.put("dateRange", TableInfo.Column("dateRange", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsZodiacsTable.put("element", TableInfo.Column("element", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsZodiacsTable.put("planet", TableInfo.Column("planet", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsZodiacsTable.put("chakra", TableInfo.Column("chakra", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysZodiacsTable: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesZodiacsTable: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoZodiacsTable: TableInfo = TableInfo("zodiacs_table", _columnsZodiacsTable,
            _foreignKeysZodiacsTable, _indicesZodiacsTable)
        val _existingZodiacsTable: TableInfo = TableInfo.read(db, "zodiacs_table")
        // The first mismatching table returns at once with an Expected/Found message, and the
        // remaining tables are not checked.
        if (!_infoZodiacsTable.equals(_existingZodiacsTable)) {
          return RoomOpenHelper.ValidationResult(false, """
              |zodiacs_table(com.valtero.data.local.db.entities.ZodiacEntity).
              | Expected:
              |""".trimMargin() + _infoZodiacsTable + """
              |
              | Found:
              |""".trimMargin() + _existingZodiacsTable)
        }
        val _columnsReminderTable: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsReminderTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReminderTable.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReminderTable.put("drawableResId", TableInfo.Column("drawableResId", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReminderTable.put("daysOfWeek", TableInfo.Column("daysOfWeek", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReminderTable.put("dateTime", TableInfo.Column("dateTime", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysReminderTable: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesReminderTable: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoReminderTable: TableInfo = TableInfo("reminder_table", _columnsReminderTable,
            _foreignKeysReminderTable, _indicesReminderTable)
        val _existingReminderTable: TableInfo = TableInfo.read(db, "reminder_table")
        if (!_infoReminderTable.equals(_existingReminderTable)) {
          return RoomOpenHelper.ValidationResult(false, """
              |reminder_table(com.valtero.data.local.db.entities.ReminderEntity).
              | Expected:
              |""".trimMargin() + _infoReminderTable + """
              |
              | Found:
              |""".trimMargin() + _existingReminderTable)
        }
        val _columnsMessagesTable: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsMessagesTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // sender is the only nullable column, matching `sender INTEGER` without NOT NULL in its
        // CREATE statement.
        _columnsMessagesTable.put("sender", TableInfo.Column("sender", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessagesTable.put("text", TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessagesTable.put("isSynced", TableInfo.Column("isSynced", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessagesTable.put("greet", TableInfo.Column("greet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMessagesTable: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMessagesTable: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMessagesTable: TableInfo = TableInfo("messages_table", _columnsMessagesTable,
            _foreignKeysMessagesTable, _indicesMessagesTable)
        val _existingMessagesTable: TableInfo = TableInfo.read(db, "messages_table")
        if (!_infoMessagesTable.equals(_existingMessagesTable)) {
          return RoomOpenHelper.ValidationResult(false, """
              |messages_table(com.valtero.data.local.db.entities.MessageEntity).
              | Expected:
              |""".trimMargin() + _infoMessagesTable + """
              |
              | Found:
              |""".trimMargin() + _existingMessagesTable)
        }
        // Reached only when all three tables match.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "ce40447e149f05f27e6d5f5452381b51", "1634992e522a9b7a998a001ae988a427")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * No views and no shadow tables, so only these three table names are tracked for change
   * notifications.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      HashMap<String, String>(0), HashMap<String, Set<String>>(0), "zodiacs_table", "reminder_table",
      "messages_table")

  /**
   * Empties the tables but keeps the schema.
   */
  public override fun clearAllTables() {
    // Throws on the main thread because the work below blocks on disk I/O.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    // All three deletes commit or roll back together.
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `zodiacs_table`")
      _db.execSQL("DELETE FROM `reminder_table`")
      _db.execSQL("DELETE FROM `messages_table`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The checkpoint and VACUUM run even if a delete failed, and VACUUM is skipped while an
      // outer transaction is still open because SQLite forbids it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes it needs, so Room can check that they were
   * supplied.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(ZodiacsDao::class.java, ZodiacsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ReminderDao::class.java, ReminderDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MessagesDao::class.java, MessagesDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * An empty set and an empty list: this database defines no automatic migrations.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun zodiacsDao(): ZodiacsDao = _zodiacsDao.value

  public override fun reminderDao(): ReminderDao = _reminderDao.value

  public override fun messagesDao(): MessagesDao = _messagesDao.value
}
