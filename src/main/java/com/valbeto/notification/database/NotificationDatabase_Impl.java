/*
 * Room database implementation of NotificationDatabase, written in the shape Room 2.6 generates:
 * the notification_info and sticky_notification_info tables at schema version 7. createOpenHelper
 * wires a RoomOpenHelper delegate that creates, drops and validates both tables; the identity hash
 * is the MD5 of their create statements. The two DAOs are built lazily, one each, bound to this
 * database.
 */
package com.valbeto.notification.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.notification.db.NotificationDaoImpl;
import app.notification.db.NotificationInfoDao;
import app.notification.db.StickyNotificationDao_Impl;
import app.notification.db.StickyNotificationInfoDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Created on the first notificationDao call and reused afterwards; volatile so a thread that reads
 * it as non-null also sees the fully built DAO.
 */
public final class NotificationDatabase_Impl extends NotificationDatabase {
  private volatile NotificationInfoDao _notificationInfoDao;

  /**
   * Follows the same lazy, single-instance rule as the field above, but for stickyNotificationDao.
   */
  private volatile StickyNotificationInfoDao _stickyNotificationInfoDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 7 is compared with the version stored in the file; an older file goes through the
    // builder's migrations, or through dropAllTables then createAllTables when destructive
    // fallback is allowed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public final void createAllTables(final SupportSQLiteDatabase db) {
        // Column names, types and NOT NULL flags must agree with the validation map below; ntId is
        // the text primary key, so two rows with the same ntId conflict.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification_info` (`ntId` TEXT NOT NULL, `title` TEXT NOT NULL, `desc` TEXT NOT NULL, `contentCategory` TEXT, `img_url` TEXT NOT NULL, `link` TEXT NOT NULL, `limit_cat` TEXT NOT NULL, `limit_count` INTEGER NOT NULL, `dnd` INTEGER NOT NULL, `min_app_ver` INTEGER NOT NULL, `play_icon` INTEGER NOT NULL, `actionList` TEXT, `placeholders` TEXT, `layout_type` INTEGER NOT NULL, `sentTime` INTEGER NOT NULL, `time` INTEGER NOT NULL, `notificationId` INTEGER NOT NULL, `osCh` TEXT, `branch_deeplink` TEXT, `contentId` TEXT, `syncStatus` INTEGER NOT NULL, `deliveredTimestamp` INTEGER NOT NULL, `ph_default_name` TEXT, PRIMARY KEY(`ntId`))");
        // Here autoId is the key and ntId is an ordinary column, so several sticky rows may share
        // one ntId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sticky_notification_info` (`autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ntId` TEXT NOT NULL, `title` TEXT NOT NULL, `desc` TEXT NOT NULL, `contentCategory` TEXT, `img_url` TEXT, `link` TEXT NOT NULL, `sentTime` INTEGER NOT NULL, `time` INTEGER NOT NULL, `notificationId` INTEGER NOT NULL, `osCh` TEXT, `branch_deeplink` TEXT, `contentId` TEXT)");
        // Room's own bookkeeping table; it is not tracked for invalidation and clearAllTables
        // leaves it alone.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash must equal the one passed to RoomOpenHelper at the end of this delegate;
        // changing the tables without changing both makes opening an existing file fail.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '09c56622a0d18cc3cd22cc7c1936c963')");
      }

      @Override
      public final void dropAllTables(final SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped; room_master_table stays and createAllTables
        // overwrites its row.
        db.execSQL("DROP TABLE IF EXISTS `notification_info`");
        db.execSQL("DROP TABLE IF EXISTS `sticky_notification_info`");
        // Callbacks added on the database builder; null when none were added.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Lets callbacks react to the lost data before the tables are created again.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public final void onCreate(final SupportSQLiteDatabase db) {
        // Runs only for a new file, after createAllTables, so callbacks can seed rows into empty
        // tables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public final void onOpen(final SupportSQLiteDatabase db) {
        // The connection is stored before the tracker is set up, because the tracker and the DAOs
        // work through it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Callbacks get the database only after change tracking is ready.
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public final void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes the triggers Room keeps for FTS tables before a migration; neither table here is
        // an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Capacity 23 matches the 23 columns of notification_info.
        final HashMap<String, TableInfo.Column> _columnsn = new HashMap<String, TableInfo.Column>(23);
        // The arguments are the name, the declared type, the not-null flag, the primary-key
        // position (1 for the only key column, 0 otherwise), the default value and the origin.
        _columnsn.put("ntId", new TableInfo.Column("ntId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsn.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsn.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A nullable column is flagged false; if this flag and the table's NOT NULL disagree in
        // either direction, validation fails.
        _columnsn.put("contentCategory", new TableInfo.Column("contentCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsn.put("img_url", new TableInfo.Column("img_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsn.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsn.put("limit_cat", new TableInfo.Column("limit_cat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsn.put("limit_count", new TableInfo.Column("limit_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsn.put("dnd", new TableInfo.Column("dnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsn.put("min_app_ver", new TableInfo.Column("min_app_ver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsn.put("play_icon", new TableInfo.Column("play_icon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsn.put("actionList", new TableInfo.Column("actionList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsn.put("placeholders", new TableInfo.Column("placeholders", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsn.put("layout_type", new TableInfo.Column("layout_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsn.put("sentTime", new TableInfo.Column("sentTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsn.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsn.put("notificationId", new TableInfo.Column("notificationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsn.put("osCh", new TableInfo.Column("osCh", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsn.put("branch_deeplink", new TableInfo.Column("branch_deeplink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsn.put("contentId", new TableInfo.Column("contentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsn.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsn.put("deliveredTimestamp", new TableInfo.Column("deliveredTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsn.put("ph_default_name", new TableInfo.Column("ph_default_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the table declares no foreign keys or indices; an index
        // added only by a migration would make the comparison fail.
        final TableInfo _infon = new TableInfo("notification_info", _columnsn, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads the columns, keys and indices that the opened file actually has.
        final TableInfo _existingn = TableInfo.read(db, "notification_info");
        if (!_infon.equals(_existingn)) {
          // The message names the entity class and prints both the expected and the found schema,
          // so the failing migration can be traced.
          return new RoomOpenHelper.ValidationResult(false, "notification_info(com.valbeto.notification.model.NotificationInfo).\n Expected:\n" + _infon + "\n Found:\n" + _existingn);
        }
        // Capacity 13 matches the 13 columns of sticky_notification_info.
        final HashMap<String, TableInfo.Column> _columnss = new HashMap<String, TableInfo.Column>(13);
        // autoId is primary-key position 1; the AUTOINCREMENT keyword does not take part in this
        // comparison.
        _columnss.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnss.put("ntId", new TableInfo.Column("ntId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnss.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnss.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnss.put("contentCategory", new TableInfo.Column("contentCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // img_url is nullable here, unlike in notification_info, where it is NOT NULL.
        _columnss.put("img_url", new TableInfo.Column("img_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnss.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnss.put("sentTime", new TableInfo.Column("sentTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnss.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnss.put("notificationId", new TableInfo.Column("notificationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnss.put("osCh", new TableInfo.Column("osCh", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnss.put("branch_deeplink", new TableInfo.Column("branch_deeplink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnss.put("contentId", new TableInfo.Column("contentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infos = new TableInfo("sticky_notification_info", _columnss, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existings = TableInfo.read(db, "sticky_notification_info");
        if (!_infos.equals(_existings)) {
          return new RoomOpenHelper.ValidationResult(false, "sticky_notification_info(com.valbeto.notification.model.StickyNotificationInfoEntity).\n Expected:\n" + _infos + "\n Found:\n" + _existings);
        }
        // Both tables matched, so the database may open.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "09c56622a0d18cc3cd22cc7c1936c963", "09c56622a0d18cc3cd22cc7c1936c963");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration, so the choice of SQLite implementation
    // is made there.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views to map onto base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to either listed table notify observers of that table, so observed queries on it can
    // run again.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notification_info", "sticky_notification_info");
  }

  @Override
  public final void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so no reader sees one table emptied while the other
      // still holds rows.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `notification_info`");
      _db.execSQL("DELETE FROM `sticky_notification_info`");
      super.setTransactionSuccessful();
    } finally {
      // Always runs, so the transaction is closed even if a delete throws; without
      // setTransactionSuccessful the deletes roll back.
      super.endTransaction();
      // Moves the write-ahead log into the main file before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller holds an outer
      // one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final NotificationInfoDao notificationDao() {
    // Once the DAO is built, this returns it without taking the lock.
    if (_notificationInfoDao != null) {
      return _notificationInfoDao;
    } else {
      // Locks on the database and checks again, so two threads that arrive together still build
      // only one DAO.
      synchronized(this) {
        if (_notificationInfoDao == null) {
          _notificationInfoDao = new NotificationDaoImpl(this);
        }
        return _notificationInfoDao;
      }
    }
  }

  @Override
  public final StickyNotificationInfoDao stickyNotificationDao() {
    // Same lock-free read, then a locked recheck, as notificationDao.
    if (_stickyNotificationInfoDao != null) {
      return _stickyNotificationInfoDao;
    } else {
      synchronized(this) {
        if (_stickyNotificationInfoDao == null) {
          _stickyNotificationInfoDao = new StickyNotificationDao_Impl(this);
        }
        return _stickyNotificationInfoDao;
      }
    }
  }
}
