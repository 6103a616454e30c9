/*
 * Room database implementation of RalmetoDatabase, written in the shape Room 2.6 generates: one table,
 * ralmeto_info, at schema version 2. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops and validates the table; the identity hash is the MD5 of its create statement.
 * createInvalidationTracker registers the table so observers see its changes, and clearAllTables
 * empties it. ralmetoDao lazily builds one DAO bound to this database.
 */
package com.valbeto.features.ralmeto.data.datasource.local.database;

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

import ralmeto.dao.RalmetoInfoDao;
import ralmeto.dao.RalmetoInfoDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Every schema detail here must agree with the rest: the create statement, the column map in
 * onValidateSchema and the table name given to the invalidation tracker all describe ralmeto_info
 * with the same six columns, so changing one without the others makes validation fail when the
 * database opens.
 */
public final class RalmetoDatabase_Impl extends RalmetoDatabase {
  /**
   * Volatile so that the unlocked read in ralmetoDao sees a DAO that another thread has fully
   * built; it stays null until ralmetoDao is first called.
   */
  public volatile RalmetoInfoDaoImpl _ralmetoDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version that RoomOpenHelper compares with the stored database version to
    // decide whether migrations run; the two hash strings passed after the delegate must equal the
    // hash written into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public final void createAllTables(final SupportSQLiteDatabase db) {
        // autoId is the only primary key and is assigned by SQLite; id is an ordinary non-null
        // column, so several rows may share an id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ralmeto_info` (`autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `engName` TEXT NOT NULL, `img` TEXT NOT NULL, `letters` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 keeps the identity hash; on later opens RoomOpenHelper compares the stored value
        // with the one given to its constructor and treats a mismatch as a changed schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd47a3f2b441d6c652c6f5eb94ccdaf8f')");
      }

      @Override
      public final void dropAllTables(final SupportSQLiteDatabase db) {
        // Only the entity table is dropped; room_master_table survives, and registered callbacks
        // are then told of the destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `ralmeto_info`");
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
        // The database is stored before the invalidation tracker is set up and before callbacks
        // run, so both work against the database this RoomDatabase already holds.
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
        // Runs before any migration; with no FTS tables in this schema there are no sync triggers
        // to drop.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(6);
        // The arguments are name, type, not-null, primary key position, default value and origin:
        // autoId is key column 1, and 0 marks the other five as outside the key.
        _columns.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("engName", new TableInfo.Column("engName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("img", new TableInfo.Column("img", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("letters", new TableInfo.Column("letters", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table has no foreign keys and no indices.
        final TableInfo _info = new TableInfo("ralmeto_info", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(db, "ralmeto_info");
        // A difference in columns, types, nullability or key positions gives a failed result
        // holding both descriptions, and RoomOpenHelper then refuses to open the database.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false,
              d_2.b("ralmeto_info(com.valbeto.features.ralmeto.data.datasource.models.RalmetoInfoEntity).\n Expected:\n", _info, "\n Found:\n", _existing));
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d47a3f2b441d6c652c6f5eb94ccdaf8f", "d47a3f2b441d6c652c6f5eb94ccdaf8f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory builds the helper; the database itself is not opened until it is
    // first requested.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // With no shadow tables and no views, ralmeto_info is the only tracked table, so writes to it
    // are what notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ralmeto_info");
  }

  @Override
  public final void clearAllTables() {
    // Refused on the main thread because the delete, and possibly VACUUM, do disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction so that either every row is removed or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ralmeto_info`");
      super.setTransactionSuccessful();
    } finally {
      // Being in finally, this ends the transaction even when the delete throws; without
      // setTransactionSuccessful it rolls back.
      super.endTransaction();
      // Runs after the transaction has ended; VACUUM runs only when c_2.d returns false for the
      // checkpoint statement.
      if (!c_2.d(_db, "PRAGMA wal_checkpoint(FULL)")) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final RalmetoInfoDao ralmetoDao() {
    // Double-checked locking: the fast path skips the lock, and the second check inside
    // synchronized makes two racing threads share one DAO.
    if (_ralmetoDao != null) {
      return _ralmetoDao;
    } else {
      synchronized(this) {
        if (_ralmetoDao == null) {
          _ralmetoDao = new RalmetoInfoDaoImpl(this);
        }
        return _ralmetoDao;
      }
    }
  }
}
