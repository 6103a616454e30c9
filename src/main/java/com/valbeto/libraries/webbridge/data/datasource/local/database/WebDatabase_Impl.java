/*
 * Room database implementation of WebDatabase, written in the shape Room 2.6 generates: one table,
 * WebKeyValuePair, at schema version 2. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops and validates the table; the identity hash is the MD5 of its create statement.
 * createInvalidationTracker registers the table so observers see its changes, and clearAllTables
 * empties it. keyValuePairDao lazily builds one DAO bound to this database.
 */
package com.valbeto.libraries.webbridge.data.datasource.local.database;

import androidx.concurrent.futures.c_2;
import androidx.concurrent.futures.d_2;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.alrolin.WebKeyValueDao;
import app.alrolin.WebKeyValuePairDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Room's builder instantiates this class by its name, WebDatabase plus _Impl; keyValuePairDao is
 * the only DAO it hands out.
 */
public final class WebDatabase_Impl extends WebDatabase {
  /**
   * volatile so a DAO published by one thread under the lock is seen fully built by threads that
   * read it without the lock.
   */
  public volatile WebKeyValuePairDao _keyValuePairDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2: opening a file stored at version 1 needs a migration registered on the builder,
    // or its destructive fallback.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public final void createAllTables(final SupportSQLiteDatabase db) {
        // key is the primary key, so a second row with the same key conflicts; both columns are
        // NOT NULL, matching notNull true in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WebKeyValuePair` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The single master row, id 42, stores the identity hash that RoomOpenHelper compares on
        // every open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9fe50ee6b2dec9189cc1cbcd51168997')");
      }

      @Override
      public final void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `WebKeyValuePair`");
        // Callbacks are told only after the drop; a null list means none were registered.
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
        // mDatabase is set first so the invalidation tracker and the callbacks run against the
        // connection just opened.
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
        // The schema declares no FTS table, so onPostMigrate has no triggers to rebuild.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(2);
        // Arguments are name, SQL type, notNull, primary key position (1 for key, 0 for value) and
        // default value; both columns are notNull true.
        _columns.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo("WebKeyValuePair", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // TableInfo.read takes the table as found in the file; any difference in columns, foreign
        // keys or indices, or a missing table, fails validation.
        final TableInfo _existing = TableInfo.read(db, "WebKeyValuePair");
        if (!_info.equals(_existing)) {
          // The failure message sets the expected shape beside the one found.
          return new RoomOpenHelper.ValidationResult(false,
              d_2.b("WebKeyValuePair(com.valbeto.library.web.data.datasource.local.database.model.WebKeyValuePair).\n Expected:\n", _info, "\n Found:\n", _existing));
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9fe50ee6b2dec9189cc1cbcd51168997", "9fe50ee6b2dec9189cc1cbcd51168997");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // With no shadow tables or views, WebKeyValuePair is the only table observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WebKeyValuePair");
  }

  @Override
  public final void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed on the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `WebKeyValuePair`");
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction; without setTransactionSuccessful, a failed DELETE is rolled
      // back.
      super.endTransaction();
      if (!c_2.d(_db, "PRAGMA wal_checkpoint(FULL)")) {
        // VACUUM stays outside the transaction because SQLite refuses it within one.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final WebKeyValueDao keyValuePairDao() {
    // Fast path without locking once the DAO exists; the second null check under the lock stops
    // two threads from each building a DAO.
    if (_keyValuePairDao != null) {
      return _keyValuePairDao;
    } else {
      synchronized(this) {
        if (_keyValuePairDao == null) {
          _keyValuePairDao = new WebKeyValuePairDao(this);
        }
        return _keyValuePairDao;
      }
    }
  }
}
