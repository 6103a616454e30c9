/*
 * Builds the Room plumbing behind MigrationDatabase: an open helper that creates, drops and checks
 * thirteen tables, an invalidation tracker over those same tables, a bulk clear, and a lazily
 * built DAO. createOpenHelper wires a RoomOpenHelper delegate into the SupportSQLiteOpenHelper
 * that Room opens. On open, the delegate stores the database in mDatabase and starts the
 * invalidation tracker before any listener runs. The same table list appears in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, and these must
 * stay in step: a table added in one place but not the others will either fail validation or be
 * skipped when clearing or tracking.
 */
package com.valbeto.libraries.migration.data.localdatasource;

import androidx.concurrent.futures.c_2;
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

import app.installation.FcmTopicDao;
import app.installation.MigrationDaoImpl;

/**
 * Supplies the factory methods that RoomDatabase calls while building and opening the database,
 * and works through members it inherits from RoomDatabase via MigrationDatabase, such as
 * mCallbacks, mDatabase and the transaction helpers.
 */
public final class MigrationDatabase_Impl extends MigrationDatabase {
  public static final int DEFAULT_VALUE = 0;

  /**
   * Holds the single DAO instance once dao() first builds it. It is volatile so that a thread
   * reading it outside the lock in dao() sees a fully constructed object and not a stale null.
   */
  public volatile MigrationDaoImpl _dao;

  /**
   * Room calls this while the database is being built. The delegate methods below run later, when
   * the helper actually opens the file and must decide whether to create, migrate or validate it.
   */
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 14. RoomOpenHelper also receives two hashes: the first
    // is identical to the one written into room_master_table, so an opened file can be matched
    // against this schema, and the second fills Room's legacy hash parameter.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Passes db and four CREATE statements to b_2.d. The column lists here are what
        // onValidateSchema later compares, so any change in one place needs the same change in the
        // other.
        androidx.concurrent.futures.b_2.d(db,"CREATE TABLE IF NOT EXISTS `CategoryInfo` (`id` TEXT NOT NULL, `menu_name` TEXT, `display_name` TEXT, `color` TEXT, `parent_id` TEXT, `feed_url` TEXT, `detail_url` TEXT, `action` TEXT, `ga_screen` TEXT, `gdpr_block` INTEGER NOT NULL, `extra_values` TEXT, `ga_event_label` TEXT, `ga_article` TEXT, `icon` TEXT, `cat_new` TEXT, PRIMARY KEY(`id`))","CREATE TABLE IF NOT EXISTS `BrandInfo` (`id` TEXT NOT NULL, `name` TEXT, `icon` TEXT, `action` TEXT, `new_tag` TEXT, `gdpr_block` TEXT, PRIMARY KEY(`id`))","CREATE TABLE IF NOT EXISTS `PrimeBrandInfo` (`id` TEXT NOT NULL, `action` TEXT, `feed_url` TEXT, `detail_url` TEXT, `ga_screen` TEXT, `ga_event_label` TEXT, `ga_article` TEXT, PRIMARY KEY(`id`))","CREATE TABLE IF NOT EXISTS `ClickInfo` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // BottomNavInfo differs from the other tables here: its key is an AUTOINCREMENT integer
        // serial, so id is an ordinary NOT NULL column and several rows may share the same id.
        androidx.concurrent.futures.b_2.d(db,"CREATE TABLE IF NOT EXISTS `TabInfo` (`id` TEXT NOT NULL, `name` TEXT, `action` TEXT, `gdpr_block` INTEGER NOT NULL, PRIMARY KEY(`id`))","CREATE TABLE IF NOT EXISTS `HeaderNavInfo` (`id` TEXT NOT NULL, `name` TEXT, `action` TEXT, `icon` TEXT, `header_new` TEXT, `gdpr_block` INTEGER NOT NULL, PRIMARY KEY(`id`))","CREATE TABLE IF NOT EXISTS `BottomNavInfo` (`serial` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `name` TEXT, `action` TEXT, `icon` TEXT, `icon_active` TEXT, `bottom_new` TEXT, `gdpr_block` INTEGER NOT NULL, `bottom_type` INTEGER NOT NULL)","CREATE TABLE IF NOT EXISTS `HomeCatInfo` (`id` TEXT NOT NULL, `display_name` TEXT, `color` TEXT, PRIMARY KEY(`id`))");
        // FCMTopicInfo is keyed by topic, not id, and its isSubscribe column declares a default of
        // true. The same default text is recorded for that column in onValidateSchema, and the two
        // must be kept identical.
        androidx.concurrent.futures.b_2.d(db,"CREATE TABLE IF NOT EXISTS `FCMTopicInfo` (`topic` TEXT NOT NULL, `DisplayName` TEXT NOT NULL, `isSubscribe` INTEGER NOT NULL DEFAULT true, `type` INTEGER NOT NULL, PRIMARY KEY(`topic`))","CREATE TABLE IF NOT EXISTS `ReadStoryInfo` (`story_id` TEXT NOT NULL, `story_version` TEXT, `read_time` INTEGER NOT NULL, PRIMARY KEY(`story_id`))","CREATE TABLE IF NOT EXISTS `CityStateInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `state` TEXT, `state_code` TEXT, `city` TEXT)","CREATE TABLE IF NOT EXISTS `SettingInfo` (`id` TEXT NOT NULL, `name` TEXT, `icon` TEXT, `action` TEXT, `gdpr_block` TEXT, PRIMARY KEY(`id`))");
        // BannerInfo is the thirteenth table and goes through db.execSQL directly rather than in a
        // group of four.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BannerInfo` (`id` TEXT NOT NULL, `added_on_menu` TEXT, `enable_img_banner` TEXT, `banner_url` TEXT, `cat_pos` TEXT, `cat_home_pos` TEXT, `action_name` TEXT, `action_type` TEXT, `action_value` TEXT, `ga_screen` TEXT, `gdpr_block` TEXT, `isAdded` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table is Room's own bookkeeping table and not one of the thirteen entity
        // tables, so it is absent from validation, invalidation tracking and clearing.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash under the fixed row id 42. INSERT OR REPLACE overwrites an
        // earlier row with that id, so this statement leaves a single hash row, and that hash must
        // equal the first hash passed to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4509a02b2e8a1a2892374414f0b2604b')");
      }

      // Removes every entity table so createAllTables can rebuild them. All data in those tables
      // is lost, which is why each registered callback is then told through
      // onDestructiveMigration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops follow creation order. No table declares a foreign key, so the order places no
        // constraint on the drops.
        androidx.concurrent.futures.b_2.d(db,"DROP TABLE IF EXISTS `CategoryInfo`","DROP TABLE IF EXISTS `BrandInfo`","DROP TABLE IF EXISTS `PrimeBrandInfo`","DROP TABLE IF EXISTS `ClickInfo`");
        androidx.concurrent.futures.b_2.d(db,"DROP TABLE IF EXISTS `TabInfo`","DROP TABLE IF EXISTS `HeaderNavInfo`","DROP TABLE IF EXISTS `BottomNavInfo`","DROP TABLE IF EXISTS `HomeCatInfo`");
        androidx.concurrent.futures.b_2.d(db,"DROP TABLE IF EXISTS `FCMTopicInfo`","DROP TABLE IF EXISTS `ReadStoryInfo`","DROP TABLE IF EXISTS `CityStateInfo`","DROP TABLE IF EXISTS `SettingInfo`");
        db.execSQL("DROP TABLE IF EXISTS `BannerInfo`");
        // mCallbacks is copied to a local before the null check so the loop uses one consistent
        // reference. When the list is null, no callback is notified.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Only forwards the creation event to each registered callback, in list order; the tables
      // themselves are made in createAllTables.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Order matters here: mDatabase is set first because internalInitInvalidationTracker works
      // on this database. Callbacks run last, so they see a database whose tracker is already set
      // up.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Drops any FTS sync triggers before migrations run.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty: none of the CREATE statements in createAllTables define FTS tables or views
      // that would need work after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Checks each entity table in turn against the shape written in createAllTables. For each
      // one it builds the expected TableInfo, reads the actual one with TableInfo.read and
      // compares them. The first table that differs ends the check with a failed result, so later
      // tables are not examined.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The map's initial capacity matches the table's column count, 15 for CategoryInfo.
        final HashMap<String, TableInfo.Column> _columnsCategoryInfo = new HashMap<String, TableInfo.Column>(15);
        // TableInfo.Column takes the name, type affinity, NOT NULL flag, primary key position (1
        // for the single key column, 0 for the others), default value text and origin. For
        // example, gdpr_block below is INTEGER, notNull true, position 0, matching "gdpr_block
        // INTEGER NOT NULL" in the CREATE statement.
        _columnsCategoryInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryInfo.put("menu_name", new TableInfo.Column("menu_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryInfo.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryInfo.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryInfo.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryInfo.put("feed_url", new TableInfo.Column("feed_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryInfo.put("detail_url", new TableInfo.Column("detail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryInfo.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryInfo.put("ga_screen", new TableInfo.Column("ga_screen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryInfo.put("gdpr_block", new TableInfo.Column("gdpr_block", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryInfo.put("extra_values", new TableInfo.Column("extra_values", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryInfo.put("ga_event_label", new TableInfo.Column("ga_event_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryInfo.put("ga_article", new TableInfo.Column("ga_article", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryInfo.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryInfo.put("cat_new", new TableInfo.Column("cat_new", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The foreign key and index sets are empty because none of the CREATE statements declare
        // either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryInfo = new TableInfo("CategoryInfo", _columnsCategoryInfo, _foreignKeysCategoryInfo, _indicesCategoryInfo);
        // Reads the table's actual columns, foreign keys and indices from the open file, for
        // comparison with the expected description built above.
        final TableInfo _existingCategoryInfo = TableInfo.read(db, "CategoryInfo");
        // On a mismatch, the message names the table with its model class and prints both the
        // expected and the found description, so the failing column can be spotted by diffing the
        // two.
        if (!_infoCategoryInfo.equals(_existingCategoryInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "CategoryInfo(com.valbeto.libraries.migration.data.model.CategoryInfo).\n"
                  + " Expected:\n" + _infoCategoryInfo + "\n"
                  + " Found:\n" + _existingCategoryInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsBrandInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsBrandInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandInfo.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandInfo.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrandInfo.put("new_tag", new TableInfo.Column("new_tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // In BrandInfo, gdpr_block is nullable TEXT, unlike the INTEGER NOT NULL gdpr_block of
        // CategoryInfo. Each table is compared only against its own CREATE statement, so the same
        // column name can carry different types.
        _columnsBrandInfo.put("gdpr_block", new TableInfo.Column("gdpr_block", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrandInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrandInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrandInfo = new TableInfo("BrandInfo", _columnsBrandInfo, _foreignKeysBrandInfo, _indicesBrandInfo);
        final TableInfo _existingBrandInfo = TableInfo.read(db, "BrandInfo");
        if (!_infoBrandInfo.equals(_existingBrandInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "BrandInfo(com.valbeto.libraries.migration.data.model.BrandInfo).\n"
                  + " Expected:\n" + _infoBrandInfo + "\n"
                  + " Found:\n" + _existingBrandInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsPrimeBrandInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsPrimeBrandInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrimeBrandInfo.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrimeBrandInfo.put("feed_url", new TableInfo.Column("feed_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrimeBrandInfo.put("detail_url", new TableInfo.Column("detail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrimeBrandInfo.put("ga_screen", new TableInfo.Column("ga_screen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrimeBrandInfo.put("ga_event_label", new TableInfo.Column("ga_event_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrimeBrandInfo.put("ga_article", new TableInfo.Column("ga_article", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrimeBrandInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrimeBrandInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrimeBrandInfo = new TableInfo("PrimeBrandInfo", _columnsPrimeBrandInfo, _foreignKeysPrimeBrandInfo, _indicesPrimeBrandInfo);
        final TableInfo _existingPrimeBrandInfo = TableInfo.read(db, "PrimeBrandInfo");
        if (!_infoPrimeBrandInfo.equals(_existingPrimeBrandInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "PrimeBrandInfo(com.valbeto.libraries.migration.data.model.PrimeBrandInfo).\n"
                  + " Expected:\n" + _infoPrimeBrandInfo + "\n"
                  + " Found:\n" + _existingPrimeBrandInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsClickInfo = new HashMap<String, TableInfo.Column>(2);
        _columnsClickInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClickInfo.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClickInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClickInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClickInfo = new TableInfo("ClickInfo", _columnsClickInfo, _foreignKeysClickInfo, _indicesClickInfo);
        final TableInfo _existingClickInfo = TableInfo.read(db, "ClickInfo");
        if (!_infoClickInfo.equals(_existingClickInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "ClickInfo(com.valbeto.libraries.migration.data.model.ClickInfo).\n"
                  + " Expected:\n" + _infoClickInfo + "\n"
                  + " Found:\n" + _existingClickInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsTabInfo = new HashMap<String, TableInfo.Column>(4);
        _columnsTabInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInfo.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInfo.put("gdpr_block", new TableInfo.Column("gdpr_block", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabInfo = new TableInfo("TabInfo", _columnsTabInfo, _foreignKeysTabInfo, _indicesTabInfo);
        final TableInfo _existingTabInfo = TableInfo.read(db, "TabInfo");
        if (!_infoTabInfo.equals(_existingTabInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "TabInfo(com.valbeto.libraries.migration.data.model.TabInfo).\n"
                  + " Expected:\n" + _infoTabInfo + "\n"
                  + " Found:\n" + _existingTabInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsHeaderNavInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsHeaderNavInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeaderNavInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeaderNavInfo.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeaderNavInfo.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeaderNavInfo.put("header_new", new TableInfo.Column("header_new", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeaderNavInfo.put("gdpr_block", new TableInfo.Column("gdpr_block", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHeaderNavInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHeaderNavInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHeaderNavInfo = new TableInfo("HeaderNavInfo", _columnsHeaderNavInfo, _foreignKeysHeaderNavInfo, _indicesHeaderNavInfo);
        final TableInfo _existingHeaderNavInfo = TableInfo.read(db, "HeaderNavInfo");
        if (!_infoHeaderNavInfo.equals(_existingHeaderNavInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "HeaderNavInfo(com.valbeto.libraries.migration.data.model.HeaderNavInfo).\n"
                  + " Expected:\n" + _infoHeaderNavInfo + "\n"
                  + " Found:\n" + _existingHeaderNavInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsBottomNavInfo = new HashMap<String, TableInfo.Column>(9);
        // Here serial, not id, is the primary key (position 1). id still has notNull true but
        // position 0, matching its plain NOT NULL column in BottomNavInfo's CREATE statement.
        _columnsBottomNavInfo.put("serial", new TableInfo.Column("serial", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBottomNavInfo.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBottomNavInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBottomNavInfo.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBottomNavInfo.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBottomNavInfo.put("icon_active", new TableInfo.Column("icon_active", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBottomNavInfo.put("bottom_new", new TableInfo.Column("bottom_new", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBottomNavInfo.put("gdpr_block", new TableInfo.Column("gdpr_block", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBottomNavInfo.put("bottom_type", new TableInfo.Column("bottom_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBottomNavInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBottomNavInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBottomNavInfo = new TableInfo("BottomNavInfo", _columnsBottomNavInfo, _foreignKeysBottomNavInfo, _indicesBottomNavInfo);
        final TableInfo _existingBottomNavInfo = TableInfo.read(db, "BottomNavInfo");
        if (!_infoBottomNavInfo.equals(_existingBottomNavInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "BottomNavInfo(com.valbeto.libraries.migration.data.model.BottomNavInfo).\n"
                  + " Expected:\n" + _infoBottomNavInfo + "\n"
                  + " Found:\n" + _existingBottomNavInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsHomeCatInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsHomeCatInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeCatInfo.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeCatInfo.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeCatInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeCatInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeCatInfo = new TableInfo("HomeCatInfo", _columnsHomeCatInfo, _foreignKeysHomeCatInfo, _indicesHomeCatInfo);
        final TableInfo _existingHomeCatInfo = TableInfo.read(db, "HomeCatInfo");
        if (!_infoHomeCatInfo.equals(_existingHomeCatInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "HomeCatInfo(com.valbeto.libraries.migration.data.model.HomeCatInfo).\n"
                  + " Expected:\n" + _infoHomeCatInfo + "\n"
                  + " Found:\n" + _existingHomeCatInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsFCMTopicInfo = new HashMap<String, TableInfo.Column>(4);
        _columnsFCMTopicInfo.put("topic", new TableInfo.Column("topic", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFCMTopicInfo.put("DisplayName", new TableInfo.Column("DisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default value "true" mirrors DEFAULT true in FCMTopicInfo's CREATE statement.
        // isSubscribe is the only column in this schema with a non-null default.
        _columnsFCMTopicInfo.put("isSubscribe", new TableInfo.Column("isSubscribe", "INTEGER", true, 0, "true", TableInfo.CREATED_FROM_ENTITY));
        _columnsFCMTopicInfo.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFCMTopicInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFCMTopicInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFCMTopicInfo = new TableInfo("FCMTopicInfo", _columnsFCMTopicInfo, _foreignKeysFCMTopicInfo, _indicesFCMTopicInfo);
        final TableInfo _existingFCMTopicInfo = TableInfo.read(db, "FCMTopicInfo");
        if (!_infoFCMTopicInfo.equals(_existingFCMTopicInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "FCMTopicInfo(com.valbeto.libraries.migration.data.model.FCMTopicInfo).\n"
                  + " Expected:\n" + _infoFCMTopicInfo + "\n"
                  + " Found:\n" + _existingFCMTopicInfo);
        }
        // ReadStoryInfo is keyed by story_id; read_time is INTEGER NOT NULL and story_version may
        // be null. Both flags must match its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsReadStoryInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsReadStoryInfo.put("story_id", new TableInfo.Column("story_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadStoryInfo.put("story_version", new TableInfo.Column("story_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadStoryInfo.put("read_time", new TableInfo.Column("read_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadStoryInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadStoryInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadStoryInfo = new TableInfo("ReadStoryInfo", _columnsReadStoryInfo, _foreignKeysReadStoryInfo, _indicesReadStoryInfo);
        final TableInfo _existingReadStoryInfo = TableInfo.read(db, "ReadStoryInfo");
        if (!_infoReadStoryInfo.equals(_existingReadStoryInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "ReadStoryInfo(com.valbeto.libraries.migration.data.model.ReadStoryInfo).\n"
                  + " Expected:\n" + _infoReadStoryInfo + "\n"
                  + " Found:\n" + _existingReadStoryInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsCityStateInfo = new HashMap<String, TableInfo.Column>(4);
        // CityStateInfo's key is an INTEGER id, the AUTOINCREMENT column from its CREATE
        // statement, unlike the TEXT ids of most other tables.
        _columnsCityStateInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityStateInfo.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityStateInfo.put("state_code", new TableInfo.Column("state_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityStateInfo.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCityStateInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCityStateInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCityStateInfo = new TableInfo("CityStateInfo", _columnsCityStateInfo, _foreignKeysCityStateInfo, _indicesCityStateInfo);
        final TableInfo _existingCityStateInfo = TableInfo.read(db, "CityStateInfo");
        if (!_infoCityStateInfo.equals(_existingCityStateInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "CityStateInfo(com.valbeto.libraries.migration.data.model.CityStateInfo).\n"
                  + " Expected:\n" + _infoCityStateInfo + "\n"
                  + " Found:\n" + _existingCityStateInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsSettingInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsSettingInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingInfo.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingInfo.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingInfo.put("gdpr_block", new TableInfo.Column("gdpr_block", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettingInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettingInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettingInfo = new TableInfo("SettingInfo", _columnsSettingInfo, _foreignKeysSettingInfo, _indicesSettingInfo);
        final TableInfo _existingSettingInfo = TableInfo.read(db, "SettingInfo");
        if (!_infoSettingInfo.equals(_existingSettingInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "SettingInfo(com.valbeto.libraries.migration.data.model.SettingInfo).\n"
                  + " Expected:\n" + _infoSettingInfo + "\n"
                  + " Found:\n" + _existingSettingInfo);
        }
        // BannerInfo's twelve columns are all nullable TEXT except the id key and isAdded, which
        // is the one INTEGER NOT NULL column.
        final HashMap<String, TableInfo.Column> _columnsBannerInfo = new HashMap<String, TableInfo.Column>(12);
        _columnsBannerInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerInfo.put("added_on_menu", new TableInfo.Column("added_on_menu", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerInfo.put("enable_img_banner", new TableInfo.Column("enable_img_banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerInfo.put("banner_url", new TableInfo.Column("banner_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerInfo.put("cat_pos", new TableInfo.Column("cat_pos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerInfo.put("cat_home_pos", new TableInfo.Column("cat_home_pos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerInfo.put("action_name", new TableInfo.Column("action_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerInfo.put("action_type", new TableInfo.Column("action_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerInfo.put("action_value", new TableInfo.Column("action_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerInfo.put("ga_screen", new TableInfo.Column("ga_screen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerInfo.put("gdpr_block", new TableInfo.Column("gdpr_block", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerInfo.put("isAdded", new TableInfo.Column("isAdded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBannerInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBannerInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBannerInfo = new TableInfo("BannerInfo", _columnsBannerInfo, _foreignKeysBannerInfo, _indicesBannerInfo);
        final TableInfo _existingBannerInfo = TableInfo.read(db, "BannerInfo");
        if (!_infoBannerInfo.equals(_existingBannerInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "BannerInfo(com.valbeto.libraries.migration.data.model.BannerInfo).\n"
                  + " Expected:\n" + _infoBannerInfo + "\n"
                  + " Found:\n" + _existingBannerInfo);
        }
        // Reached only when all thirteen tables matched. A true result with no message lets the
        // open proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4509a02b2e8a1a2892374414f0b2604b", "c14bb430760e799fc0842c417769d239");
    // Builds the SQLite helper configuration from the Room configuration's context and database
    // name. The RoomOpenHelper is its callback, so the delegate above receives the create, upgrade
    // and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried in the Room configuration chooses the concrete helper. This method only
    // supplies the configuration and returns whatever the factory creates.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Registers the same thirteen tables with the invalidation tracker so that writes to any of them
   * can be reported to observers. The empty maps reflect that this schema has no FTS shadow tables
   * and no views.
   */
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CategoryInfo","BrandInfo","PrimeBrandInfo","ClickInfo","TabInfo","HeaderNavInfo","BottomNavInfo","HomeCatInfo","FCMTopicInfo","ReadStoryInfo","CityStateInfo","SettingInfo","BannerInfo");
  }

  /**
   * Empties every entity table but keeps the tables themselves and room_master_table, so the
   * identity hash survives and the next open still validates.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All thirteen DELETEs run in one transaction. If any statement throws,
      // setTransactionSuccessful is never reached and none of the deletes are committed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CategoryInfo`");
      _db.execSQL("DELETE FROM `BrandInfo`");
      _db.execSQL("DELETE FROM `PrimeBrandInfo`");
      _db.execSQL("DELETE FROM `ClickInfo`");
      _db.execSQL("DELETE FROM `TabInfo`");
      _db.execSQL("DELETE FROM `HeaderNavInfo`");
      _db.execSQL("DELETE FROM `BottomNavInfo`");
      _db.execSQL("DELETE FROM `HomeCatInfo`");
      _db.execSQL("DELETE FROM `FCMTopicInfo`");
      _db.execSQL("DELETE FROM `ReadStoryInfo`");
      _db.execSQL("DELETE FROM `CityStateInfo`");
      _db.execSQL("DELETE FROM `SettingInfo`");
      _db.execSQL("DELETE FROM `BannerInfo`");
      // Marks success only after the last DELETE. endTransaction in the finally block then
      // commits, or rolls back if an exception skipped this line.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is closed even when a DELETE throws.
      super.endTransaction();
      if (!c_2.d(_db, "PRAGMA wal_checkpoint(FULL)")) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Lazily creates the DAO with double-checked locking. The unsynchronized read returns quickly
   * once _dao is set, and the second check inside the lock stops two threads that both saw null
   * from each building an instance. The MigrationDaoImpl kept in _dao is handed out as an
   * FcmTopicDao.
   */
  @Override
  public FcmTopicDao dao() {
    if (_dao != null) {
      return _dao;
    } else {
      synchronized(this) {
        if(_dao == null) {
          _dao = new MigrationDaoImpl(this);
        }
        return _dao;
      }
    }
  }
}
