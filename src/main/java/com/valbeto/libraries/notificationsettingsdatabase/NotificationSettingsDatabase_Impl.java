/*
 * Room database implementation for a single NotificationCategory table at schema version 1.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates that table,
 * then builds the SQLite helper from the given configuration. createInvalidationTracker registers
 * the same table so observers see its changes, and clearAllTables empties it.
 * notificationCategoryDao lazily creates one DAO bound to this database and shares it through a
 * volatile field.
 */
package com.valbeto.libraries.notificationsettingsdatabase;

import androidx.concurrent.futures.c_2;
import androidx.concurrent.futures.d_2;
import androidx.constraintlayout.motion.widget.a_2;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.notification.dao.NotificationCategoryDao;
import app.notification.dao.NotificationCategoryDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class NotificationSettingsDatabase_Impl extends NotificationSettingsDatabase {
  /**
   * Volatile so that the unlocked null check in notificationCategoryDao sees a fully built DAO
   * published by another thread.
   */
  public volatile NotificationCategoryDaoImpl _notificationCategoryDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The int given to Delegate is the schema version; Room compares it with the stored version to
    // decide whether migrations run.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(final SupportSQLiteDatabase db) {
        // Column types and NOT NULL flags must match the TableInfo built in onValidateSchema, or
        // validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationCategory` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `engName` TEXT NOT NULL, `type` TEXT NOT NULL, `toggleStatus` INTEGER NOT NULL, `modifiable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash string passed to RoomOpenHelper below, because Room
        // reads it back on open and rejects the file on a mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '618a6359a8d17503d251c110f540ce33')");
      }

      @Override
      public final void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `NotificationCategory`");
        // mCallbacks is null when no callbacks were registered, hence the guard; onCreate and
        // onOpen repeat the same pattern.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public final void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public final void onOpen(final SupportSQLiteDatabase db) {
        // The connection is stored before the tracker is initialised and before callbacks run, so
        // that they can use it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public final void onPreMigrate(final SupportSQLiteDatabase db) {
        // Standard pre-migration step; this schema defines no FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Expected shape: six NOT NULL columns without defaults, with id at primary-key position 1
        // and the others at 0, and no indices.
        final HashMap<String, TableInfo.Column> _columnsNotificationCategory = new HashMap<String, TableInfo.Column>(6);
        _columnsNotificationCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationCategory.put("engName", new TableInfo.Column("engName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationCategory.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationCategory.put("toggleStatus", new TableInfo.Column("toggleStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The sixth column, modifiable, goes through a_2.e together with the column map, and the
        // returned set is used as the foreign-key set.
        final HashSet _foreignKeysNotificationCategory = a_2.e(_columnsNotificationCategory, "modifiable",
            new TableInfo.Column("modifiable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesNotificationCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationCategory = new TableInfo("NotificationCategory", _columnsNotificationCategory, _foreignKeysNotificationCategory, _indicesNotificationCategory);
        final TableInfo _existingNotificationCategory = TableInfo.read(db, "NotificationCategory");
        // Any difference in columns, foreign keys or indices from the live table read just above
        // fails validation. The message is built by d_2.b from the expected and found TableInfo.
        if (!_infoNotificationCategory.equals(_existingNotificationCategory)) {
          return new RoomOpenHelper.ValidationResult(false,
              d_2.b("NotificationCategory(com.valbeto.libraries.notificationsettingsdatabase.entity.NotificationCategory).\n Expected:\n",
                  _infoNotificationCategory, "\n Found:\n", _existingNotificationCategory));
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "618a6359a8d17503d251c110f540ce33", "ff2254ed32874ae65091b51d0377be73");
    // The name comes from the configuration; an in-memory Room database has a null name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables or views; only
    // NotificationCategory is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "NotificationCategory");
  }

  @Override
  public final void clearAllTables() {
    // Deleting and vacuuming block, so calling this on the main thread is rejected unless the
    // configuration allows it.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction, and endTransaction in finally commits only if
      // setTransactionSuccessful was reached.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `NotificationCategory`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!c_2.d(_db, "PRAGMA wal_checkpoint(FULL)")) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final NotificationCategoryDao notificationCategoryDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside synchronized stops two threads from each creating a DAO.
    if (_notificationCategoryDao != null) {
      return _notificationCategoryDao;
    } else {
      synchronized(this) {
        if(_notificationCategoryDao == null) {
          _notificationCategoryDao = new NotificationCategoryDaoImpl(this);
        }
        return _notificationCategoryDao;
      }
    }
  }
}
