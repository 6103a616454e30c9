/*
 * Room database implementation of FtueDatabase, written in the shape Room 2.6 generates: one table,
 * ftue_info, at schema version 1. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops and validates the table; the identity hash is the MD5 of its create statement.
 * createInvalidationTracker registers the table so observers see its changes, and clearAllTables
 * empties it. The database declares no DAO.
 */
package com.valbeto.libraries.ftuelib.data.datasource.local.database;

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


import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Room's database builder looks this class up by its name, FtueDatabase plus _Impl, so renaming or
 * moving it breaks building the database.
 */
public final class FtueDatabase_Impl extends FtueDatabase {

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 1 is the schema version, which RoomOpenHelper compares with the version stored in the file
    // to choose between creating, migrating and simply opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(final SupportSQLiteDatabase db) {
        // screen and session accept null while id may not; onValidateSchema below must describe
        // the same columns or opening the database fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ftue_info` (`id` INTEGER NOT NULL, `screen` TEXT, `session` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // room_master_table keeps one row, id 42, holding the identity hash that RoomOpenHelper
        // checks on open; INSERT OR REPLACE keeps that row single when tables are recreated.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c290e21ac2279f61fbe44e2a95d5ffdc')");
      }

      @Override
      public final void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ftue_info`");
        // Callbacks hear of the destructive migration only after the table is dropped; mCallbacks
        // is null when none were registered, hence the check.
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
        // mDatabase is set before the invalidation tracker starts on this connection, so the
        // tracker and the callbacks after it work on the database just opened.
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
        // No FTS table is declared here, so onPostMigrate has no sync triggers to restore.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(3);
        // Arguments are name, SQL type, notNull, position in the primary key (1 for id, 0 outside
        // the key) and default value; screen and session differ only in notNull false and position
        // 0.
        _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("screen", new TableInfo.Column("screen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("session", new TableInfo.Column("session", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo("ftue_info", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // equals compares these columns, foreign keys and indices with what TableInfo.read finds
        // in the file, so a missing table or a changed column fails validation.
        final TableInfo _existing = TableInfo.read(db, "ftue_info");
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false,
              d_2.b("ftue_info(com.valbeto.libraries.ftuelib.data.datasource.models.FtueInfoEntity).\n Expected:\n", _info, "\n Found:\n", _existing));
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c290e21ac2279f61fbe44e2a95d5ffdc", "c290e21ac2279f61fbe44e2a95d5ffdc");
    // A null configuration.name gives an in-memory database instead of a file.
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
    // With no FTS shadow tables and no views, ftue_info is the only table observers can watch.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ftue_info");
  }

  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ftue_info`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so a failing DELETE still closes the transaction, which is
      // rolled back because setTransactionSuccessful was never reached.
      super.endTransaction();
      if (!c_2.d(_db, "PRAGMA wal_checkpoint(FULL)")) {
        // VACUUM runs only after the transaction has ended, since SQLite cannot vacuum inside one.
        _db.execSQL("VACUUM");
      }
    }
  }
}
