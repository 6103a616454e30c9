/*
 * Room database implementation of EpaperDatabase, written in the shape Room 2.6 generates: the
 * EpaperInfo, MagazineInfo and city_edition tables at schema version 4, with the columns the
 * hand-kept DAOs (BelveVanDao2, MagazineDaoImpl) bind and read; the identity hash is the MD5 of the
 * create statements. Each DAO is built once on first use.
 */
package com.valbeto.epaper.commons.epaperdb;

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

import app.belvevan.BelveVanDao;
import app.belvevan.BelveVanDao2;
import epaper.db.MagazineDao;
import epaper.db.MagazineDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * createOpenHelper wires the schema callbacks into the open helper, createInvalidationTracker
 * names the three observed tables, and each DAO getter creates its DAO against this instance on
 * first call and then keeps it.
 */
public final class EpaperDatabase_Impl extends EpaperDatabase {
  /**
   * Volatile, so the unlocked first check in epaperDao sees a DAO that another thread has fully
   * published under the lock.
   */
  private volatile BelveVanDao _belveVanDao;

  /**
   * Published the same double-checked way as _belveVanDao, for magazineDao.
   */
  private volatile MagazineDao _magazineDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 4 is what the open helper compares with the file's stored version to choose between
    // creating, migrating or opening as is; the two hash strings after the delegate are checked
    // against room_master_table when the file opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public final void createAllTables(final SupportSQLiteDatabase db) {
        // epaperCode is EpaperInfo's primary key, so the table holds one row per e-paper code;
        // shareUrl and shareImage are its only nullable columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EpaperInfo` (`epaperCode` INTEGER NOT NULL, `name` TEXT NOT NULL, `displayDate` TEXT NOT NULL, `thumbUrl` TEXT NOT NULL, `epaperDate` TEXT NOT NULL, `shareUrl` TEXT, `shareImage` TEXT, PRIMARY KEY(`epaperCode`))");
        // MagazineInfo is keyed on its own autoincrement id rather than on epaperCode, so several
        // rows may share one epaperCode.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MagazineInfo` (`epaperCode` INTEGER NOT NULL, `name` TEXT NOT NULL, `desc` TEXT NOT NULL, `displayDate` TEXT NOT NULL, `thumbUrl` TEXT NOT NULL, `epaperDate` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `shareUrl` TEXT, `shareImage` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `city_edition` (`id` INTEGER NOT NULL, `editionCodeList` TEXT NOT NULL, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // city_edition is keyed on autoId, and this unique index on id makes a second row with an
        // id already present conflict.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_city_edition` ON `city_edition` (`id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash, which must equal the hash handed to RoomOpenHelper
        // below; on a mismatch Room refuses to open the file with an integrity error.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bc859e8812b302833f890c7afacf9082')");
      }

      @Override
      public final void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `EpaperInfo`");
        db.execSQL("DROP TABLE IF EXISTS `MagazineInfo`");
        db.execSQL("DROP TABLE IF EXISTS `city_edition`");
        // mCallbacks is read once into a local, so the null check and the loop see the same list.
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
        // mDatabase is set before the invalidation tracker is initialised and before the callbacks
        // run, so both already see the open database.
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
        // Drops any FTS sync triggers before migrating; none of these three tables is declared as
        // FTS.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsEpaperInfo = new HashMap<String, TableInfo.Column>(7);
        // The boolean is NOT NULL and the number is the column's place in the primary key: 1 for
        // the key column and 0 for the rest, as MagazineInfo shows with epaperCode 0 and id 1.
        _columnsEpaperInfo.put("epaperCode", new TableInfo.Column("epaperCode", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpaperInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpaperInfo.put("displayDate", new TableInfo.Column("displayDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpaperInfo.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpaperInfo.put("epaperDate", new TableInfo.Column("epaperDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpaperInfo.put("shareUrl", new TableInfo.Column("shareUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpaperInfo.put("shareImage", new TableInfo.Column("shareImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and no indices are expected here, so an index present on EpaperInfo in
        // the file makes equals fail.
        final TableInfo _infoEpaperInfo = new TableInfo("EpaperInfo", _columnsEpaperInfo, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingEpaperInfo = TableInfo.read(db, "EpaperInfo");
        if (!_infoEpaperInfo.equals(_existingEpaperInfo)) {
          return new RoomOpenHelper.ValidationResult(false,
              d_2.b("EpaperInfo(com.valbeto.epaper.epapermain.data.model.EpaperInfo).\n Expected:\n", _infoEpaperInfo, "\n Found:\n", _existingEpaperInfo));
        }
        final HashMap<String, TableInfo.Column> _columnsMagazineInfo = new HashMap<String, TableInfo.Column>(9);
        _columnsMagazineInfo.put("epaperCode", new TableInfo.Column("epaperCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMagazineInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMagazineInfo.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMagazineInfo.put("displayDate", new TableInfo.Column("displayDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMagazineInfo.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMagazineInfo.put("epaperDate", new TableInfo.Column("epaperDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMagazineInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMagazineInfo.put("shareUrl", new TableInfo.Column("shareUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMagazineInfo.put("shareImage", new TableInfo.Column("shareImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoMagazineInfo = new TableInfo("MagazineInfo", _columnsMagazineInfo, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingMagazineInfo = TableInfo.read(db, "MagazineInfo");
        if (!_infoMagazineInfo.equals(_existingMagazineInfo)) {
          return new RoomOpenHelper.ValidationResult(false,
              d_2.b("MagazineInfo(com.valbeto.epaper.magazine.data.MagazineInfo).\n Expected:\n", _infoMagazineInfo, "\n Found:\n", _existingMagazineInfo));
        }
        final HashMap<String, TableInfo.Column> _columnsCityEdition = new HashMap<String, TableInfo.Column>(3);
        _columnsCityEdition.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityEdition.put("editionCodeList", new TableInfo.Column("editionCodeList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityEdition.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.Index> _indicesCityEdition = new HashSet<TableInfo.Index>(1);
        // Expects the unique ascending index on id, matching the CREATE UNIQUE INDEX in
        // createAllTables.
        _indicesCityEdition.add(new TableInfo.Index("index_city_edition", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoCityEdition = new TableInfo("city_edition", _columnsCityEdition, new HashSet<TableInfo.ForeignKey>(0), _indicesCityEdition);
        final TableInfo _existingCityEdition = TableInfo.read(db, "city_edition");
        if (!_infoCityEdition.equals(_existingCityEdition)) {
          return new RoomOpenHelper.ValidationResult(false,
              d_2.b("city_edition(com.valbeto.epaper.commons.belvevan.localdatasource.BelveVanEntity).\n Expected:\n", _infoCityEdition, "\n Found:\n", _existingCityEdition));
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bc859e8812b302833f890c7afacf9082", "bc859e8812b302833f890c7afacf9082");
    // The configuration carries only the file name from Room's configuration and the callback
    // built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied with the configuration decides which helper implementation is actually
    // returned.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views exist, so the tracker watches exactly these three table names.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "EpaperInfo", "MagazineInfo", "city_edition");
  }

  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so an exception part way leaves every table as it
      // was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `EpaperInfo`");
      _db.execSQL("DELETE FROM `MagazineInfo`");
      _db.execSQL("DELETE FROM `city_edition`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!c_2.d(_db, "PRAGMA wal_checkpoint(FULL)")) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BelveVanDao epaperDao() {
    // Fast path without the lock once the DAO exists.
    if (_belveVanDao != null) {
      return _belveVanDao;
    }
    synchronized (this) {
      // Rechecked under the lock, so two threads that both passed the first check still build a
      // single BelveVanDao2.
      if (_belveVanDao == null) {
        _belveVanDao = new BelveVanDao2(this);
      }
      return _belveVanDao;
    }
  }

  @Override
  public MagazineDao magazineDao() {
    if (_magazineDao != null) {
      return _magazineDao;
    }
    synchronized (this) {
      // Same recheck under the lock as in epaperDao, so only one MagazineDaoImpl is ever built.
      if (_magazineDao == null) {
        _magazineDao = new MagazineDaoImpl(this);
      }
      return _magazineDao;
    }
  }
}
