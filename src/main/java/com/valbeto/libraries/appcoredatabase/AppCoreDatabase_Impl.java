/*
 * Runs the app's core Room database: it creates, drops, empties and checks a fixed set of 24
 * SQLite tables, and hands out one lazily built DAO object per data area. createOpenHelper plugs a
 * RoomOpenHelper delegate into the configured open-helper factory. Room then calls createAllTables
 * when the file is first made, dropAllTables on a destructive migration, onValidateSchema after
 * migrations and onOpen on every open, which binds the live database and the invalidation tracker
 * to this instance. The same table list appears in clearAllTables, createInvalidationTracker,
 * createAllTables, dropAllTables and onValidateSchema, and all five must change together.
 */
package com.valbeto.libraries.appcoredatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import activities.ActivitiesCountsDao;
import activities.ActivityCountsDaoImpl;

import app.bottomsheet.data.BottomSheetDao;
import app.bottomsheet.data.AppOpenBottomSheetDaoImpl;

import app.cysatra.room.CysaTraDaoImpl;
import app.cysatra.room.CategoryPreferenceDao;

import app.dao.AppDao;
import app.dao.PairDao;
import app.city.CityDataDao;
import app.city.CityDataDao2;

import app.city.CitySuggestionDao;
import app.city.CitySuggestionDaoImpl;

import app.zalrotia.CursorInfoDao;
import app.zalrotia.CursorInfoDao2;
import app.dradelio.db.DradeLioDao;
import app.dradelio.db.FeedCategoryDaoImpl;
import app.storage.newsfeed.NewsFeedReadStoryDao;
import app.storage.newsfeed.NewsFeedReadStoryDaoImpl;
import app.subcategory.SubCategoryMetaDao;
import app.subcategory.SubCategoryMetaDao2;

import app.dradelio.db.CategoryLastVisitedTimeDao;
import app.dradelio.db.CategoryLastVisitedTimeDaoImpl;

import app.storage.newsfeed.NewsFeedMetaInfoDao;
import app.storage.newsfeed.NewsFeedMetaInfoDaoImpl;
import app.dao2.EvtaNexDao;
import app.dao2.EvtaNexDao2;
import app.videofeed.db.LanlaTroDao;
import app.videofeed.db.LanlaTroDao2;

import app.storage.newsfeed.NewsFeedDao;
import app.storage.newsfeed.NewsFeedDaoImpl;
import nextarticle.NextArticleDao;
import nextarticle.NextArticleFeedDaoImpl;
import app.videofeed.db.VideoFeedDao2;
import app.videofeed.db.VideoFeedDao3;

import app.city.RajyaCityOrderDao;
import app.city.RajyaCityOrderDao2;

import app.city.RajyaDataDao;
import app.city.RajyaDataDaoImpl;

import app.dao2.SubCatStoryDao;
import app.dao2.SubCatStoryDao2;
import app.videofeed.db.VideoDetailDao;
import app.videofeed.db.VideoFeedDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Concrete AppCoreDatabase that supplies the schema callbacks Room needs and the DAO getters the
 * abstract type declares, each getter named for the DAO type it returns.
 */
public final class AppCoreDatabase_Impl extends AppCoreDatabase {
    /**
     * Each volatile field caches one DAO. It starts null and its getter fills it at most once,
     * under the instance lock. Volatile lets the unlocked first check in a getter see an object
     * that another thread has fully built. Every DAO is constructed with this database, so all of
     * them share its open helper, transactions and invalidation tracker.
     */
    public volatile ActivityCountsDaoImpl activitiesDao;
    /**
     * Filled and returned by getBottomSheetDao.
     */
    public volatile AppOpenBottomSheetDaoImpl appOpenBottomSheetDao;
    /**
     * Filled and returned by getAppDao.
     */
    public volatile PairDao appRoomDatabaseDao;
    public volatile CursorInfoDao2 cursorInfoDao;
    /**
     * Filled and returned by getCategoryLastVisitedTimeDao.
     */
    public volatile CategoryLastVisitedTimeDaoImpl categoryLastVisitDao;
    /**
     * Filled and returned by getCategoryPreferenceDao.
     */
    public volatile CysaTraDaoImpl cysaTraDao;
    public volatile EvtaNexDao2 evtaNexDao;
    public volatile CityDataDao2 cityDataDao;
    /**
     * Filled and returned by getCitySuggestionDao.
     */
    public volatile CitySuggestionDaoImpl citySuggestionDao;
    public volatile FeedCategoryDaoImpl dradeLioDao;
    /**
     * Filled and returned by getNewsFeedMetaInfoDao.
     */
    public volatile NewsFeedMetaInfoDaoImpl newsFeedMetaInfoDao;
    /**
     * Filled and returned by getNewsFeedReadStoryDao.
     */
    public volatile NewsFeedReadStoryDaoImpl newsFeedReadStoryDao;
    /**
     * Filled and returned by getNewsFeedDao.
     */
    public volatile NewsFeedDaoImpl newsFeedSectionDao;
    public volatile NextArticleFeedDaoImpl nextArticleDao;
    /**
     * Filled and returned by getRajyaCityOrderDao.
     */
    public volatile RajyaCityOrderDao2 rajyaCityOrderDao;
    /**
     * Filled and returned by getRajyaDataDao.
     */
    public volatile RajyaDataDaoImpl rajyaDataDao;
    /**
     * Filled and returned by getSubCatStoryDao.
     */
    public volatile SubCatStoryDao2 subCategoryDao;
    /**
     * Filled and returned by getSubCategoryMetaDao.
     */
    public volatile SubCategoryMetaDao2 subCategoryMetaDao;
    /**
     * Filled and returned by getVideoDetailDao.
     */
    public volatile VideoFeedDao videoDetailDao;
    public volatile VideoFeedDao3 videoFeedDao;
    public volatile LanlaTroDao2 lanlaTroDao;

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Empties every table in one transaction and then may compact the file. assertNotMainThread
     * makes Room throw when this runs on the main thread, unless the builder allowed main-thread
     * queries, because 24 deletes plus a vacuum can block for a long time.
     */
    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // All DELETEs share one transaction. If any statement throws, setTransactionSuccessful
            // is never reached and endTransaction rolls every table back, so the tables are either
            // all cleared or all left as they were.
            super.beginTransaction();
            // Only rows are removed. The tables, their indexes and room_master_table stay, so no
            // schema work or identity check follows. DELETE does not reset SQLite's AUTOINCREMENT
            // counters, so autoId, rowIndex and id keys keep rising after a clear: if
            // feed_categories last issued rowIndex 57, the next insert gets 58, not 1.
            writableDatabase.execSQL("DELETE FROM `StringKeyValuePair`");
            writableDatabase.execSQL("DELETE FROM `feed_categories`");
            writableDatabase.execSQL("DELETE FROM `city_data_v2`");
            writableDatabase.execSQL("DELETE FROM `rajya_data`");
            writableDatabase.execSQL("DELETE FROM `city_suggestion`");
            writableDatabase.execSQL("DELETE FROM `categories_preference`");
            writableDatabase.execSQL("DELETE FROM `app_open_bottom_sheet`");
            writableDatabase.execSQL("DELETE FROM `bottom_sheet_state`");
            writableDatabase.execSQL("DELETE FROM `rajya_city_order`");
            writableDatabase.execSQL("DELETE FROM `news_feed_read_story`");
            writableDatabase.execSQL("DELETE FROM `news_feed`");
            writableDatabase.execSQL("DELETE FROM `news_feed_meta_info`");
            writableDatabase.execSQL("DELETE FROM `activities_counts`");
            writableDatabase.execSQL("DELETE FROM `next_article_feed_item`");
            writableDatabase.execSQL("DELETE FROM `next_article_feed_info`");
            writableDatabase.execSQL("DELETE FROM `video_detail_1`");
            writableDatabase.execSQL("DELETE FROM `video_feed_3`");
            writableDatabase.execSQL("DELETE FROM `video_viewed`");
            writableDatabase.execSQL("DELETE FROM `video_base_story`");
            writableDatabase.execSQL("DELETE FROM `cursor_info`");
            writableDatabase.execSQL("DELETE FROM `series_widget_entity`");
            writableDatabase.execSQL("DELETE FROM `sub_cat_story_entity`");
            writableDatabase.execSQL("DELETE FROM `sub_category_meta_entity`");
            writableDatabase.execSQL("DELETE FROM `category_last_visited_time`");
            // Marks the transaction for commit. It is reached only when all 24 DELETEs have
            // succeeded.
            super.setTransactionSuccessful();
        } finally {
            // Commits, or rolls back if the mark above was not reached. After the outermost
            // endTransaction, Room refreshes its invalidation tracker, so observers of the cleared
            // tables are told their data changed.
            super.endTransaction();
            if (!androidx.concurrent.futures.c_2.d(writableDatabase, "PRAGMA wal_checkpoint(FULL)")) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    /**
     * Lists the 24 tables Room watches, so observable queries rerun after writes to them. The two
     * empty maps mean there are no FTS shadow tables and no views to map onto base tables. A table
     * missing from this list can still be read, but queries observing it would not refresh when it
     * changes.
     */
    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "StringKeyValuePair", "feed_categories", "city_data_v2", "rajya_data", "city_suggestion", "categories_preference", "app_open_bottom_sheet", "bottom_sheet_state", "rajya_city_order", "news_feed_read_story", "news_feed", "news_feed_meta_info", "activities_counts", "next_article_feed_item", "next_article_feed_info", "video_detail_1", "video_feed_3", "video_viewed", "video_base_story", "cursor_info", "series_widget_entity", "sub_cat_story_entity", "sub_category_meta_entity", "category_last_visited_time");
    }

    /**
     * Builds the SQLite helper that opens the database file. Room calls this once while the
     * database is being built, using the builder's configuration. The returned helper is what
     * getOpenHelper() gives back in clearAllTables and in the DAOs.
     */
    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate's 21 is the schema version. When the file on disk has another version, Room
        // runs the configured migrations or, if allowed, dropAllTables followed by
        // createAllTables. The first string after the delegate is the identity hash that
        // createAllTables writes into room_master_table and that Room compares with the stored one
        // on open. The second is a legacy-format hash Room also accepts. Any change to the tables
        // below needs a new version and matching hashes, or opening an existing file fails.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(21) {

            // Room calls this only when the file is first created, or after dropAllTables in a
            // destructive migration. Every statement uses IF NOT EXISTS, so running it again on a
            // partly built file does not fail. Each index statement comes after its table's CREATE
            // TABLE, in the same call or a later one, because an index can only be made once its
            // table exists.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase database) {
                // StringKeyValuePair is keyed directly by its TEXT key. feed_categories and
                // city_data_v2 use an AUTOINCREMENT surrogate key (rowIndex, autoId), while the
                // item's own id is kept unique by its index. So two rows can never share an id
                // even though id is not the primary key.
                androidx.concurrent.futures.b_2.d(database,
                        "CREATE TABLE IF NOT EXISTS `StringKeyValuePair` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))",
                        "CREATE TABLE IF NOT EXISTS `feed_categories` (`id` INTEGER NOT NULL, `nameEn` TEXT NOT NULL, `displayName` TEXT NOT NULL, `imageUrl` TEXT, `meta` TEXT, `parent` TEXT NOT NULL, `group` INTEGER NOT NULL, `rowIndex` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_feed_categories_id` ON `feed_categories` (`id`)",
                        "CREATE TABLE IF NOT EXISTS `city_data_v2` (`id` INTEGER NOT NULL, `dispName` TEXT NOT NULL, `engName` TEXT NOT NULL, `section` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `localSelect` INTEGER NOT NULL, `stateId` INTEGER, `stateName` TEXT, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // rajya_data gets a unique index on id like city_data_v2. city_suggestion gets no
                // index at all, so duplicate suggestion ids are allowed there and only autoId
                // tells such rows apart.
                androidx.concurrent.futures.b_2.d(database,
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_city_data_v2` ON `city_data_v2` (`id`)",
                        "CREATE TABLE IF NOT EXISTS `rajya_data` (`id` INTEGER NOT NULL, `dispName` TEXT NOT NULL, `engName` TEXT NOT NULL, `iconUrl` TEXT, `section` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `localSelect` INTEGER NOT NULL, `cityCount` INTEGER NOT NULL, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_rajya_data` ON `rajya_data` (`id`)",
                        "CREATE TABLE IF NOT EXISTS `city_suggestion` (`id` INTEGER NOT NULL, `dispName` TEXT NOT NULL, `engName` TEXT NOT NULL, `section` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // categories_preference and app_open_bottom_sheet use the same pattern: an
                // AUTOINCREMENT key plus a unique index on id. In app_open_bottom_sheet the id is
                // TEXT, and appSession, startTime and expiry are its only nullable columns.
                androidx.concurrent.futures.b_2.d(database,
                        "CREATE TABLE IF NOT EXISTS `categories_preference` (`id` INTEGER NOT NULL, `dispName` TEXT NOT NULL, `engName` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `selected` INTEGER NOT NULL, `rowIndex` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_categories_preference` ON `categories_preference` (`id`)",
                        "CREATE TABLE IF NOT EXISTS `app_open_bottom_sheet` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `data` TEXT NOT NULL, `appSession` INTEGER, `startTime` INTEGER, `expiry` INTEGER, `minAppVersion` INTEGER NOT NULL, `maxAppVersion` INTEGER NOT NULL, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_app_open_bottom_sheet` ON `app_open_bottom_sheet` (`id`)");
                // bottom_sheet_state and news_feed_read_story use id and storyId as their primary
                // keys, so each holds at most one row per key. rajya_city_order uses a surrogate
                // autoId with a unique index on id.
                androidx.concurrent.futures.b_2.d(database,
                        "CREATE TABLE IF NOT EXISTS `bottom_sheet_state` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `rajya_city_order` (`id` INTEGER NOT NULL, `section` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_rajya_city_order` ON `rajya_city_order` (`id`)",
                        "CREATE TABLE IF NOT EXISTS `news_feed_read_story` (`storyId` INTEGER NOT NULL, `hadRead` INTEGER NOT NULL, `lastModifiedTimestamp` INTEGER, `createAt` INTEGER NOT NULL, PRIMARY KEY(`storyId`))");
                // news_feed is unique on the pair (id, screenCatId), not on id alone. Item id 7
                // may be stored once for screenCatId 1 and once for screenCatId 2, but a second
                // row with id 7 and screenCatId 1 violates the index. storyId may be null in this
                // table.
                androidx.concurrent.futures.b_2.d(database,
                        "CREATE TABLE IF NOT EXISTS `news_feed` (`storyId` INTEGER, `id` INTEGER NOT NULL, `screenCatId` INTEGER NOT NULL, `type` TEXT NOT NULL, `templateID` TEXT, `data` TEXT NOT NULL, `minAppVersion` INTEGER NOT NULL, `shuffle` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `modifiedTimestamp` INTEGER, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sectionId` TEXT, `sectionCatId` TEXT, `sectionCatName` TEXT, `sectionCatListingUrl` TEXT)",
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_news_feed_id_screenCatId` ON `news_feed` (`id`, `screenCatId`)",
                        "CREATE TABLE IF NOT EXISTS `news_feed_meta_info` (`id` INTEGER NOT NULL, `lastSeenTimestamp` INTEGER NOT NULL, `coolOffTimestamp` INTEGER NOT NULL, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_news_feed_meta_info_id` ON `news_feed_meta_info` (`id`)");
                // activities_counts and next_article_feed_item are keyed by storyId.
                // next_article_feed_info has its own AUTOINCREMENT id and is unique on
                // (screenCatId, nextArticleId), so a screen category holds one row per next
                // article.
                androidx.concurrent.futures.b_2.d(database,
                        "CREATE TABLE IF NOT EXISTS `activities_counts` (`storyId` INTEGER NOT NULL, `bookmark` INTEGER NOT NULL, `bookmarkClickTime` INTEGER NOT NULL, PRIMARY KEY(`storyId`))",
                        "CREATE TABLE IF NOT EXISTS `next_article_feed_item` (`storyId` INTEGER NOT NULL, `templateType` TEXT, `header` TEXT NOT NULL, `shareUri` TEXT, `publishTime` INTEGER NOT NULL, `modifiedTime` INTEGER, `videoPublishedTime` INTEGER, `articleLockType` TEXT, `podcast` TEXT, `blog` TEXT, PRIMARY KEY(`storyId`))",
                        "CREATE TABLE IF NOT EXISTS `next_article_feed_info` (`storyId` INTEGER NOT NULL, `screenCatId` INTEGER NOT NULL, `nextArticleId` INTEGER NOT NULL, `nextArticleCategory` TEXT, `isShowLocalCatLink` INTEGER NOT NULL, `lastFetchedTimestamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                        "CREATE UNIQUE INDEX IF NOT EXISTS `NEXT_ART_INDEX` ON `next_article_feed_info` (`screenCatId`, `nextArticleId`)");
                // video_detail_1 is unique on (storyId, baseStoryId, mediaId) and video_feed_3 on
                // (storyId, mediaId). The extra baseStoryId lets the same story and media pair
                // appear once under each base story in the detail table.
                androidx.concurrent.futures.b_2.d(database,
                        "CREATE TABLE IF NOT EXISTS `video_detail_1` (`storyId` INTEGER NOT NULL, `mediaId` TEXT NOT NULL, `templateType` TEXT, `category` TEXT, `author` TEXT, `location` TEXT, `videoSummary` TEXT NOT NULL, `shareUri` TEXT, `publishTime` INTEGER, `modifiedTime` INTEGER, `videoPublishedTime` INTEGER, `header` TEXT, `baseStoryId` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_video_detail_1_storyId_baseStoryId_mediaId` ON `video_detail_1` (`storyId`, `baseStoryId`, `mediaId`)",
                        "CREATE TABLE IF NOT EXISTS `video_feed_3` (`storyId` INTEGER NOT NULL, `mediaId` TEXT NOT NULL, `templateType` TEXT, `category` TEXT, `author` TEXT, `location` TEXT, `videoSummary` TEXT NOT NULL, `shareUri` TEXT, `publishTime` INTEGER, `modifiedTime` INTEGER, `videoPublishedTime` INTEGER, `header` TEXT, `rank` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_video_feed_3_storyId_mediaId` ON `video_feed_3` (`storyId`, `mediaId`)");
                // video_viewed has the same shape as news_feed_read_story, with hadViewed in place
                // of hadRead. video_base_story holds only its baseStoryId key. cursor_info keeps
                // one row per feedId, with nullable previous and next cursors and NOT NULL start
                // and end flags.
                androidx.concurrent.futures.b_2.d(database,
                        "CREATE TABLE IF NOT EXISTS `video_viewed` (`storyId` INTEGER NOT NULL, `hadViewed` INTEGER NOT NULL, `lastModifiedTimestamp` INTEGER, `createAt` INTEGER NOT NULL, PRIMARY KEY(`storyId`))",
                        "CREATE TABLE IF NOT EXISTS `video_base_story` (`baseStoryId` INTEGER NOT NULL, PRIMARY KEY(`baseStoryId`))",
                        "CREATE TABLE IF NOT EXISTS `cursor_info` (`feedId` INTEGER NOT NULL, `previousCursor` TEXT, `nextCursor` TEXT, `isEndReached` INTEGER NOT NULL, `isStartReached` INTEGER NOT NULL, PRIMARY KEY(`feedId`))",
                        "CREATE TABLE IF NOT EXISTS `series_widget_entity` (`storyId` TEXT NOT NULL, `widgetId` TEXT NOT NULL, `type` TEXT NOT NULL, `data` TEXT NOT NULL, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // The indexes on series_widget_entity and sub_cat_story_entity are not unique, so
                // repeated (widgetId, type) or (catId, type) pairs are allowed.
                // sub_category_meta_entity keeps one row per categoryId.
                androidx.concurrent.futures.b_2.d(database,
                        "CREATE INDEX IF NOT EXISTS `index_series_widget_entity_widgetId_type` ON `series_widget_entity` (`widgetId`, `type`)",
                        "CREATE TABLE IF NOT EXISTS `sub_cat_story_entity` (`storyId` TEXT NOT NULL, `catId` TEXT NOT NULL, `type` TEXT NOT NULL, `data` TEXT NOT NULL, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                        "CREATE INDEX IF NOT EXISTS `index_sub_cat_story_entity_catId_type` ON `sub_cat_story_entity` (`catId`, `type`)",
                        "CREATE TABLE IF NOT EXISTS `sub_category_meta_entity` (`categoryId` INTEGER NOT NULL, `metadata` TEXT, PRIMARY KEY(`categoryId`))");
                // category_last_visited_time keeps one row per catId, and both of its times are
                // NOT NULL.
                database.execSQL("CREATE TABLE IF NOT EXISTS `category_last_visited_time` (`catId` INTEGER NOT NULL, `lastVisitTime` INTEGER NOT NULL, `lastFetchSuccessTime` INTEGER NOT NULL, PRIMARY KEY(`catId`))");
                // room_master_table holds the schema identity that Room checks on every later
                // open. It is created after the entity tables but in the same callback.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room reads back the row with key 42. INSERT OR REPLACE overwrites any hash
                // stored earlier. This literal must equal the identity hash passed to
                // RoomOpenHelper at the end of this delegate, or the next open rejects the file.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '44599801c84cecb42cf3a3377a8849ef')");
            }

            // Used by Room's destructive fallback. Every entity table is dropped and
            // createAllTables then rebuilds them empty, so all stored data is lost. IF EXISTS
            // keeps a drop from failing when a table was never made. room_master_table is not
            // dropped here; createAllTables overwrites its row instead.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase database) {
                androidx.concurrent.futures.b_2.d(database, "DROP TABLE IF EXISTS `StringKeyValuePair`",
                        "DROP TABLE IF EXISTS `feed_categories`", "DROP TABLE IF EXISTS `city_data_v2`",
                        "DROP TABLE IF EXISTS `rajya_data`");
                androidx.concurrent.futures.b_2.d(database, "DROP TABLE IF EXISTS `city_suggestion`",
                        "DROP TABLE IF EXISTS `categories_preference`", "DROP TABLE IF EXISTS `app_open_bottom_sheet`",
                        "DROP TABLE IF EXISTS `bottom_sheet_state`");
                androidx.concurrent.futures.b_2.d(database, "DROP TABLE IF EXISTS `rajya_city_order`",
                        "DROP TABLE IF EXISTS `news_feed_read_story`", "DROP TABLE IF EXISTS `news_feed`",
                        "DROP TABLE IF EXISTS `news_feed_meta_info`");
                androidx.concurrent.futures.b_2.d(database, "DROP TABLE IF EXISTS `activities_counts`",
                        "DROP TABLE IF EXISTS `next_article_feed_item`",
                        "DROP TABLE IF EXISTS `next_article_feed_info`", "DROP TABLE IF EXISTS `video_detail_1`");
                androidx.concurrent.futures.b_2.d(database, "DROP TABLE IF EXISTS `video_feed_3`",
                        "DROP TABLE IF EXISTS `video_viewed`", "DROP TABLE IF EXISTS `video_base_story`",
                        "DROP TABLE IF EXISTS `cursor_info`");
                androidx.concurrent.futures.b_2.d(database, "DROP TABLE IF EXISTS `series_widget_entity`",
                        "DROP TABLE IF EXISTS `sub_cat_story_entity`",
                        "DROP TABLE IF EXISTS `sub_category_meta_entity`",
                        "DROP TABLE IF EXISTS `category_last_visited_time`");
                // mCallbacks is null when the builder added no callback. Callbacks hear about the
                // destructive migration only after every drop has run, and the size is read once
                // before the loop.
                if (AppCoreDatabase_Impl.this.mCallbacks != null) {
                    int size = AppCoreDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppCoreDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(database);
                    }
                }
            }

            // Runs once when the file is new, after Room has called createAllTables. It passes the
            // database to each registered callback in the order they were added.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase database) {
                int defaultValue = AppCoreDatabase_Impl.DEFAULT_VALUE;
                AppCoreDatabase_Impl roomDatabase = AppCoreDatabase_Impl.this;
                List<? extends RoomDatabase.Callback> list = roomDatabase.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        roomDatabase.mCallbacks.get(i).onCreate(database);
                    }
                }
            }

            // Runs on every open, after any create or migration. mDatabase must be set before
            // internalInitInvalidationTracker, which sets up Room's change tracking on this
            // database. Callbacks are told last, so their onOpen runs on a database whose tracker
            // is already set up.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase database) {
                AppCoreDatabase_Impl roomDatabase = AppCoreDatabase_Impl.this;
                int defaultValue = AppCoreDatabase_Impl.DEFAULT_VALUE;
                roomDatabase.mDatabase = database;
                AppCoreDatabase_Impl.this.internalInitInvalidationTracker(database);
                List<? extends RoomDatabase.Callback> list = AppCoreDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppCoreDatabase_Impl.this.mCallbacks.get(i).onOpen(database);
                    }
                }
            }

            // Runs before migrations. Dropping Room's FTS sync triggers stops them from firing
            // against tables a migration changes. None of the tables created above is an FTS
            // table, which is why onPostMigrate has nothing to recreate.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPreMigrate(SupportSQLiteDatabase database) {
                DBUtil.dropFtsSyncTriggers(database);
            }

            // Runs after migrations to check that the migrated file matches what the entities
            // expect. For each table it builds the expected TableInfo, reads the real one from the
            // file and compares the two. The first mismatch ends the check with a false result
            // naming the table and its entity class, and Room then refuses to open the database.
            // Tables after the first mismatch are never checked.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // TableInfo.Column takes the name, type affinity, not-null flag and primary-key
                // position. Position 1 marks the first key column, here the only one, and 0 marks
                // a column outside the key. In every block the last column goes to a_2.e with the
                // map instead of being put directly, and its result fills TableInfo's foreign-key
                // argument. Capacity 2 matches key and value.
                HashMap hashMap = new HashMap(2);
                hashMap.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                TableInfo tableInfo = new TableInfo("StringKeyValuePair", hashMap, androidx.constraintlayout.motion.widget.a_2.e(hashMap, "value", new TableInfo.Column("value", "TEXT", true, 0, null, 1), 0), new HashSet(0));
                TableInfo read = TableInfo.read(database, "StringKeyValuePair");
                if (!tableInfo.equals(read)) {
                    // A false result stops validation at this table. Its message comes from the
                    // label naming the table and entity class, the expected info and the info read
                    // from disk, so a failed migration shows both schemas side by side.
                    return new RoomOpenHelper.ValidationResult(false, androidx.concurrent.futures.d_2.b("StringKeyValuePair(com.valbeto.libraries.appcoredatabase.samplefeature.utils.StringKeyValuePair).\n Expected:\n", tableInfo, "\n Found:\n", read));
                }
                // Capacity 8 matches the eight columns of feed_categories: seven put here plus
                // rowIndex through a_2.e. rowIndex has primary-key position 1, matching the
                // AUTOINCREMENT key in createAllTables.
                HashMap hashMap2 = new HashMap(8);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                hashMap2.put("nameEn", new TableInfo.Column("nameEn", "TEXT", true, 0, null, 1));
                hashMap2.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, 1));
                hashMap2.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
                hashMap2.put("meta", new TableInfo.Column("meta", "TEXT", false, 0, null, 1));
                hashMap2.put("parent", new TableInfo.Column("parent", "TEXT", true, 0, null, 1));
                hashMap2.put("group", new TableInfo.Column("group", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys2 = androidx.constraintlayout.motion.widget.a_2.e(hashMap2, "rowIndex", new TableInfo.Column("rowIndex", "INTEGER", true, 1, null, 1), 0);
                HashSet hashSet = new HashSet(1);
                // TableInfo equality also compares indexes, so the name, unique flag and column
                // list must match index_feed_categories_id exactly. Renaming the index only in the
                // CREATE statement would fail this check.
                hashSet.add(new TableInfo.Index("index_feed_categories_id", true, Arrays.asList("id")));
                TableInfo tableInfo2 = new TableInfo("feed_categories", hashMap2, foreignKeys2, hashSet);
                TableInfo read2 = TableInfo.read(database, "feed_categories");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, androidx.concurrent.futures.d_2.b("feed_categories(com.valbeto.libraries.appcoredatabase.dradelio.DradeLioEntity).\n Expected:\n", tableInfo2, "\n Found:\n", read2));
                }
                // Capacity 9 matches city_data_v2's nine columns: eight put here plus the autoId
                // key. stateId and stateName are the only columns expected to be nullable, as in
                // the CREATE statement.
                HashMap hashMap3 = new HashMap(9);
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                hashMap3.put("dispName", new TableInfo.Column("dispName", "TEXT", true, 0, null, 1));
                hashMap3.put("engName", new TableInfo.Column("engName", "TEXT", true, 0, null, 1));
                hashMap3.put("section", new TableInfo.Column("section", "INTEGER", true, 0, null, 1));
                hashMap3.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, 1));
                hashMap3.put("localSelect", new TableInfo.Column("localSelect", "INTEGER", true, 0, null, 1));
                hashMap3.put("stateId", new TableInfo.Column("stateId", "INTEGER", false, 0, null, 1));
                hashMap3.put("stateName", new TableInfo.Column("stateName", "TEXT", false, 0, null, 1));
                HashSet foreignKeys3 = androidx.constraintlayout.motion.widget.a_2.e(hashMap3, "autoId", new TableInfo.Column("autoId", "INTEGER", true, 1, null, 1), 0);
                HashSet hashSet2 = new HashSet(1);
                hashSet2.add(new TableInfo.Index("index_city_data_v2", true, Arrays.asList("id")));
                TableInfo tableInfo3 = new TableInfo("city_data_v2", hashMap3, foreignKeys3, hashSet2);
                TableInfo read3 = TableInfo.read(database, "city_data_v2");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, androidx.concurrent.futures.d_2.b("city_data_v2(com.valbeto.libraries.appcoredatabase.city.CityDataEntity).\n Expected:\n", tableInfo3, "\n Found:\n", read3));
                }
                // rajya_data has nine columns. iconUrl is its only nullable column, and autoId is
                // the key.
                HashMap hashMap4 = new HashMap(9);
                hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                hashMap4.put("dispName", new TableInfo.Column("dispName", "TEXT", true, 0, null, 1));
                hashMap4.put("engName", new TableInfo.Column("engName", "TEXT", true, 0, null, 1));
                hashMap4.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, 1));
                hashMap4.put("section", new TableInfo.Column("section", "INTEGER", true, 0, null, 1));
                hashMap4.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, 1));
                hashMap4.put("localSelect", new TableInfo.Column("localSelect", "INTEGER", true, 0, null, 1));
                hashMap4.put("cityCount", new TableInfo.Column("cityCount", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys4 = androidx.constraintlayout.motion.widget.a_2.e(hashMap4, "autoId", new TableInfo.Column("autoId", "INTEGER", true, 1, null, 1), 0);
                HashSet hashSet3 = new HashSet(1);
                hashSet3.add(new TableInfo.Index("index_rajya_data", true, Arrays.asList("id")));
                TableInfo tableInfo4 = new TableInfo("rajya_data", hashMap4, foreignKeys4, hashSet3);
                TableInfo read4 = TableInfo.read(database, "rajya_data");
                if (!tableInfo4.equals(read4)) {
                    return new RoomOpenHelper.ValidationResult(false, androidx.concurrent.futures.d_2.b("rajya_data(com.valbeto.libraries.appcoredatabase.city.RajyaDataEntity).\n Expected:\n", tableInfo4, "\n Found:\n", read4));
                }
                // city_suggestion has six columns. It gets an empty index set because
                // createAllTables creates no index for it; adding an index in only one of the two
                // places would fail validation.
                HashMap hashMap5 = new HashMap(6);
                hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                hashMap5.put("dispName", new TableInfo.Column("dispName", "TEXT", true, 0, null, 1));
                hashMap5.put("engName", new TableInfo.Column("engName", "TEXT", true, 0, null, 1));
                hashMap5.put("section", new TableInfo.Column("section", "INTEGER", true, 0, null, 1));
                hashMap5.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys5 = androidx.constraintlayout.motion.widget.a_2.e(hashMap5, "autoId", new TableInfo.Column("autoId", "INTEGER", true, 1, null, 1), 0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo tableInfo5 = new TableInfo("city_suggestion", hashMap5, foreignKeys5, hashSet4);
                TableInfo read5 = TableInfo.read(database, "city_suggestion");
                if (!tableInfo5.equals(read5)) {
                    return new RoomOpenHelper.ValidationResult(false, androidx.concurrent.futures.d_2.b("city_suggestion(com.valbeto.libraries.appcoredatabase.city.CitySuggestionEntity).\n Expected:\n", tableInfo5, "\n Found:\n", read5));
                }
                // categories_preference has six columns. Unlike feed_categories, imageUrl here is
                // NOT NULL, so a migration that creates it as nullable fails this check.
                HashMap hashMap6 = new HashMap(6);
                hashMap6.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                hashMap6.put("dispName", new TableInfo.Column("dispName", "TEXT", true, 0, null, 1));
                hashMap6.put("engName", new TableInfo.Column("engName", "TEXT", true, 0, null, 1));
                hashMap6.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
                hashMap6.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys6 = androidx.constraintlayout.motion.widget.a_2.e(hashMap6, "rowIndex", new TableInfo.Column("rowIndex", "INTEGER", true, 1, null, 1), 0);
                HashSet hashSet5 = new HashSet(1);
                hashSet5.add(new TableInfo.Index("index_categories_preference", true, Arrays.asList("id")));
                TableInfo tableInfo6 = new TableInfo("categories_preference", hashMap6, foreignKeys6, hashSet5);
                TableInfo read6 = TableInfo.read(database, "categories_preference");
                if (!tableInfo6.equals(read6)) {
                    return new RoomOpenHelper.ValidationResult(false, androidx.concurrent.futures.d_2.b("categories_preference(com.valbeto.libraries.appcoredatabase.categorypreference.CysaTraDataEntity).\n Expected:\n", tableInfo6, "\n Found:\n", read6));
                }
                // app_open_bottom_sheet has nine columns, and its id is TEXT. The type affinity is
                // compared, so a migration that creates id as INTEGER fails here even though the
                // index name matches.
                HashMap hashMap7 = new HashMap(9);
                hashMap7.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
                hashMap7.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                hashMap7.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                hashMap7.put("appSession", new TableInfo.Column("appSession", "INTEGER", false, 0, null, 1));
                hashMap7.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0, null, 1));
                hashMap7.put("expiry", new TableInfo.Column("expiry", "INTEGER", false, 0, null, 1));
                hashMap7.put("minAppVersion", new TableInfo.Column("minAppVersion", "INTEGER", true, 0, null, 1));
                hashMap7.put("maxAppVersion", new TableInfo.Column("maxAppVersion", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys7 = androidx.constraintlayout.motion.widget.a_2.e(hashMap7, "autoId", new TableInfo.Column("autoId", "INTEGER", true, 1, null, 1), 0);
                HashSet hashSet6 = new HashSet(1);
                hashSet6.add(new TableInfo.Index("index_app_open_bottom_sheet", true, Arrays.asList("id")));
                TableInfo tableInfo7 = new TableInfo("app_open_bottom_sheet", hashMap7, foreignKeys7, hashSet6);
                TableInfo read7 = TableInfo.read(database, "app_open_bottom_sheet");
                if (!tableInfo7.equals(read7)) {
                    return new RoomOpenHelper.ValidationResult(false, androidx.concurrent.futures.d_2.b("app_open_bottom_sheet(com.valbeto.libraries.appcoredatabase.bottomsheet.AppOpenBottomSheetEntity).\n Expected:\n", tableInfo7, "\n Found:\n", read7));
                }
                // bottom_sheet_state has two columns: the TEXT id as key and state through a_2.e.
                // No index is expected.
                HashMap hashMap8 = new HashMap(2);
                hashMap8.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                TableInfo tableInfo8 = new TableInfo("bottom_sheet_state", hashMap8, androidx.constraintlayout.motion.widget.a_2.e(hashMap8, "state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1), 0), new HashSet(0));
                TableInfo read8 = TableInfo.read(database, "bottom_sheet_state");
                if (!tableInfo8.equals(read8)) {
                    return new RoomOpenHelper.ValidationResult(false, androidx.concurrent.futures.d_2.b("bottom_sheet_state(com.valbeto.libraries.appcoredatabase.bottomsheet.BottomSheetStateEntity).\n Expected:\n", tableInfo8, "\n Found:\n", read8));
                }
                // rajya_city_order has four columns, with the autoId key and a unique index on id.
                HashMap hashMap9 = new HashMap(4);
                hashMap9.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                hashMap9.put("section", new TableInfo.Column("section", "INTEGER", true, 0, null, 1));
                hashMap9.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, 1));
                HashSet foreignKeys9 = androidx.constraintlayout.motion.widget.a_2.e(hashMap9, "autoId", new TableInfo.Column("autoId", "INTEGER", true, 1, null, 1), 0);
                HashSet hashSet7 = new HashSet(1);
                hashSet7.add(new TableInfo.Index("index_rajya_city_order", true, Arrays.asList("id")));
                TableInfo tableInfo9 = new TableInfo("rajya_city_order", hashMap9, foreignKeys9, hashSet7);
                TableInfo read9 = TableInfo.read(database, "rajya_city_order");
                if (!tableInfo9.equals(read9)) {
                    return new RoomOpenHelper.ValidationResult(false, androidx.concurrent.futures.d_2.b("rajya_city_order(com.valbeto.libraries.appcoredatabase.city.RajyaCityOrderEntity).\n Expected:\n", tableInfo9, "\n Found:\n", read9));
                }
                // news_feed_read_story has four columns. storyId is the primary key at position 1,
                // so there is no surrogate key; lastModifiedTimestamp is the only nullable column.
                HashMap hashMap10 = new HashMap(4);
                hashMap10.put("storyId", new TableInfo.Column("storyId", "INTEGER", true, 1, null, 1));
                hashMap10.put("hadRead", new TableInfo.Column("hadRead", "INTEGER", true, 0, null, 1));
                hashMap10.put("lastModifiedTimestamp", new TableInfo.Column("lastModifiedTimestamp", "INTEGER", false, 0, null, 1));
                TableInfo tableInfo10 = new TableInfo("news_feed_read_story", hashMap10, androidx.constraintlayout.motion.widget.a_2.e(hashMap10, "createAt", new TableInfo.Column("createAt", "INTEGER", true, 0, null, 1), 0), new HashSet(0));
                TableInfo read10 = TableInfo.read(database, "news_feed_read_story");
                if (!tableInfo10.equals(read10)) {
                    return new RoomOpenHelper.ValidationResult(false, androidx.concurrent.futures.d_2.b("news_feed_read_story(com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedReadStoryEntity).\n Expected:\n", tableInfo10, "\n Found:\n", read10));
                }
                // Capacity 15 matches news_feed's columns: fourteen put here plus
                // sectionCatListingUrl. Here the autoId key is put directly with position 1, and
                // the column passed through a_2.e is a plain nullable one with position 0. storyId
                // is expected to be nullable.
                HashMap hashMap11 = new HashMap(15);
                hashMap11.put("storyId", new TableInfo.Column("storyId", "INTEGER", false, 0, null, 1));
                hashMap11.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                hashMap11.put("screenCatId", new TableInfo.Column("screenCatId", "INTEGER", true, 0, null, 1));
                hashMap11.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                hashMap11.put("templateID", new TableInfo.Column("templateID", "TEXT", false, 0, null, 1));
                hashMap11.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                hashMap11.put("minAppVersion", new TableInfo.Column("minAppVersion", "INTEGER", true, 0, null, 1));
                hashMap11.put("shuffle", new TableInfo.Column("shuffle", "INTEGER", true, 0, null, 1));
                hashMap11.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
                hashMap11.put("modifiedTimestamp", new TableInfo.Column("modifiedTimestamp", "INTEGER", false, 0, null, 1));
                hashMap11.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1, null, 1));
                hashMap11.put("sectionId", new TableInfo.Column("sectionId", "TEXT", false, 0, null, 1));
                hashMap11.put("sectionCatId", new TableInfo.Column("sectionCatId", "TEXT", false, 0, null, 1));
                hashMap11.put("sectionCatName", new TableInfo.Column("sectionCatName", "TEXT", false, 0, null, 1));
                HashSet foreignKeys11 = androidx.constraintlayout.motion.widget.a_2.e(hashMap11, "sectionCatListingUrl", new TableInfo.Column("sectionCatListingUrl", "TEXT", false, 0, null, 1), 0);
                HashSet hashSet8 = new HashSet(1);
                // Column order in the index counts: the list must stay (id, screenCatId) to equal
                // the index read from the file.
                hashSet8.add(new TableInfo.Index("index_news_feed_id_screenCatId", true, Arrays.asList("id", "screenCatId")));
                TableInfo tableInfo11 = new TableInfo("news_feed", hashMap11, foreignKeys11, hashSet8);
                TableInfo read11 = TableInfo.read(database, "news_feed");
                if (!tableInfo11.equals(read11)) {
                    return new RoomOpenHelper.ValidationResult(false, androidx.concurrent.futures.d_2.b("news_feed(com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedWithScreenInfo).\n Expected:\n", tableInfo11, "\n Found:\n", read11));
                }
                // news_feed_meta_info has four columns. Both timestamps are NOT NULL, and id is
                // unique through its index.
                HashMap hashMap12 = new HashMap(4);
                hashMap12.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                hashMap12.put("lastSeenTimestamp", new TableInfo.Column("lastSeenTimestamp", "INTEGER", true, 0, null, 1));
                hashMap12.put("coolOffTimestamp", new TableInfo.Column("coolOffTimestamp", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys12 = androidx.constraintlayout.motion.widget.a_2.e(hashMap12, "autoId", new TableInfo.Column("autoId", "INTEGER", true, 1, null, 1), 0);
                HashSet hashSet9 = new HashSet(1);
                hashSet9.add(new TableInfo.Index("index_news_feed_meta_info_id", true, Arrays.asList("id")));
                TableInfo tableInfo12 = new TableInfo("news_feed_meta_info", hashMap12, foreignKeys12, hashSet9);
                TableInfo read12 = TableInfo.read(database, "news_feed_meta_info");
                if (!tableInfo12.equals(read12)) {
                    return new RoomOpenHelper.ValidationResult(false, androidx.concurrent.futures.d_2.b("news_feed_meta_info(com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedMetaInfoEntity).\n Expected:\n", tableInfo12, "\n Found:\n", read12));
                }
                // activities_counts has three columns, is keyed by storyId and expects no indexes.
                HashMap hashMap13 = new HashMap(3);
                hashMap13.put("storyId", new TableInfo.Column("storyId", "INTEGER", true, 1, null, 1));
                hashMap13.put("bookmark", new TableInfo.Column("bookmark", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo13 = new TableInfo("activities_counts", hashMap13, androidx.constraintlayout.motion.widget.a_2.e(hashMap13, "bookmarkClickTime", new TableInfo.Column("bookmarkClickTime", "INTEGER", true, 0, null, 1), 0), new HashSet(0));
                TableInfo read13 = TableInfo.read(database, "activities_counts");
                if (!tableInfo13.equals(read13)) {
                    return new RoomOpenHelper.ValidationResult(false, androidx.concurrent.futures.d_2.b("activities_counts(com.valbeto.libraries.appcoredatabase.socialscommons.ActivitiesCountsEntity).\n Expected:\n", tableInfo13, "\n Found:\n", read13));
                }
                // next_article_feed_item has ten columns. Apart from the storyId key, only header
                // and publishTime are NOT NULL.
                HashMap hashMap14 = new HashMap(10);
                hashMap14.put("storyId", new TableInfo.Column("storyId", "INTEGER", true, 1, null, 1));
                hashMap14.put("templateType", new TableInfo.Column("templateType", "TEXT", false, 0, null, 1));
                hashMap14.put("header", new TableInfo.Column("header", "TEXT", true, 0, null, 1));
                hashMap14.put("shareUri", new TableInfo.Column("shareUri", "TEXT", false, 0, null, 1));
                hashMap14.put("publishTime", new TableInfo.Column("publishTime", "INTEGER", true, 0, null, 1));
                hashMap14.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", false, 0, null, 1));
                hashMap14.put("videoPublishedTime", new TableInfo.Column("videoPublishedTime", "INTEGER", false, 0, null, 1));
                hashMap14.put("articleLockType", new TableInfo.Column("articleLockType", "TEXT", false, 0, null, 1));
                hashMap14.put("podcast", new TableInfo.Column("podcast", "TEXT", false, 0, null, 1));
                TableInfo tableInfo14 = new TableInfo("next_article_feed_item", hashMap14, androidx.constraintlayout.motion.widget.a_2.e(hashMap14, "blog", new TableInfo.Column("blog", "TEXT", false, 0, null, 1), 0), new HashSet(0));
                TableInfo read14 = TableInfo.read(database, "next_article_feed_item");
                if (!tableInfo14.equals(read14)) {
                    return new RoomOpenHelper.ValidationResult(false, androidx.concurrent.futures.d_2.b("next_article_feed_item(com.valbeto.libraries.appcoredatabase.nextarticle.NextArticleFeedItemEntity).\n Expected:\n", tableInfo14, "\n Found:\n", read14));
                }
                // next_article_feed_info has seven columns. Its surrogate key is named id and is
                // passed last, so storyId is an ordinary column here and may repeat.
                HashMap hashMap15 = new HashMap(7);
                hashMap15.put("storyId", new TableInfo.Column("storyId", "INTEGER", true, 0, null, 1));
                hashMap15.put("screenCatId", new TableInfo.Column("screenCatId", "INTEGER", true, 0, null, 1));
                hashMap15.put("nextArticleId", new TableInfo.Column("nextArticleId", "INTEGER", true, 0, null, 1));
                hashMap15.put("nextArticleCategory", new TableInfo.Column("nextArticleCategory", "TEXT", false, 0, null, 1));
                hashMap15.put("isShowLocalCatLink", new TableInfo.Column("isShowLocalCatLink", "INTEGER", true, 0, null, 1));
                hashMap15.put("lastFetchedTimestamp", new TableInfo.Column("lastFetchedTimestamp", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys15 = androidx.constraintlayout.motion.widget.a_2.e(hashMap15, "id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1), 0);
                HashSet hashSet10 = new HashSet(1);
                // NEXT_ART_INDEX does not follow the index_ naming of the other indexes, but it is
                // compared by its literal name, so both places must keep this exact spelling.
                hashSet10.add(new TableInfo.Index("NEXT_ART_INDEX", true, Arrays.asList("screenCatId", "nextArticleId")));
                TableInfo tableInfo15 = new TableInfo("next_article_feed_info", hashMap15, foreignKeys15, hashSet10);
                TableInfo read15 = TableInfo.read(database, "next_article_feed_info");
                if (!tableInfo15.equals(read15)) {
                    return new RoomOpenHelper.ValidationResult(false, androidx.concurrent.futures.d_2.b("next_article_feed_info(com.valbeto.libraries.appcoredatabase.nextarticle.NextArticleFeedInfoEntity).\n Expected:\n", tableInfo15, "\n Found:\n", read15));
                }
                // video_detail_1 has fifteen columns. Besides storyId and mediaId, only
                // videoSummary, baseStoryId and rank are NOT NULL, and id is the surrogate key.
                HashMap hashMap16 = new HashMap(15);
                hashMap16.put("storyId", new TableInfo.Column("storyId", "INTEGER", true, 0, null, 1));
                hashMap16.put("mediaId", new TableInfo.Column("mediaId", "TEXT", true, 0, null, 1));
                hashMap16.put("templateType", new TableInfo.Column("templateType", "TEXT", false, 0, null, 1));
                hashMap16.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
                hashMap16.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
                hashMap16.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
                hashMap16.put("videoSummary", new TableInfo.Column("videoSummary", "TEXT", true, 0, null, 1));
                hashMap16.put("shareUri", new TableInfo.Column("shareUri", "TEXT", false, 0, null, 1));
                hashMap16.put("publishTime", new TableInfo.Column("publishTime", "INTEGER", false, 0, null, 1));
                hashMap16.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", false, 0, null, 1));
                hashMap16.put("videoPublishedTime", new TableInfo.Column("videoPublishedTime", "INTEGER", false, 0, null, 1));
                hashMap16.put("header", new TableInfo.Column("header", "TEXT", false, 0, null, 1));
                hashMap16.put("baseStoryId", new TableInfo.Column("baseStoryId", "INTEGER", true, 0, null, 1));
                hashMap16.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys16 = androidx.constraintlayout.motion.widget.a_2.e(hashMap16, "id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1), 0);
                HashSet hashSet11 = new HashSet(1);
                hashSet11.add(new TableInfo.Index("index_video_detail_1_storyId_baseStoryId_mediaId", true, Arrays.asList("storyId", "baseStoryId", "mediaId")));
                TableInfo tableInfo16 = new TableInfo("video_detail_1", hashMap16, foreignKeys16, hashSet11);
                TableInfo read16 = TableInfo.read(database, "video_detail_1");
                if (!tableInfo16.equals(read16)) {
                    return new RoomOpenHelper.ValidationResult(false, androidx.concurrent.futures.d_2.b("video_detail_1(com.valbeto.libraries.appcoredatabase.videofeed.VideoDetailItemEntity).\n Expected:\n", tableInfo16, "\n Found:\n", read16));
                }
                // video_feed_3 has fourteen columns: the video_detail_1 set without baseStoryId,
                // with the same nullability on the rest.
                HashMap hashMap17 = new HashMap(14);
                hashMap17.put("storyId", new TableInfo.Column("storyId", "INTEGER", true, 0, null, 1));
                hashMap17.put("mediaId", new TableInfo.Column("mediaId", "TEXT", true, 0, null, 1));
                hashMap17.put("templateType", new TableInfo.Column("templateType", "TEXT", false, 0, null, 1));
                hashMap17.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
                hashMap17.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
                hashMap17.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
                hashMap17.put("videoSummary", new TableInfo.Column("videoSummary", "TEXT", true, 0, null, 1));
                hashMap17.put("shareUri", new TableInfo.Column("shareUri", "TEXT", false, 0, null, 1));
                hashMap17.put("publishTime", new TableInfo.Column("publishTime", "INTEGER", false, 0, null, 1));
                hashMap17.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", false, 0, null, 1));
                hashMap17.put("videoPublishedTime", new TableInfo.Column("videoPublishedTime", "INTEGER", false, 0, null, 1));
                hashMap17.put("header", new TableInfo.Column("header", "TEXT", false, 0, null, 1));
                hashMap17.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys17 = androidx.constraintlayout.motion.widget.a_2.e(hashMap17, "id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1), 0);
                HashSet hashSet12 = new HashSet(1);
                hashSet12.add(new TableInfo.Index("index_video_feed_3_storyId_mediaId", true, Arrays.asList("storyId", "mediaId")));
                TableInfo tableInfo17 = new TableInfo("video_feed_3", hashMap17, foreignKeys17, hashSet12);
                TableInfo read17 = TableInfo.read(database, "video_feed_3");
                if (!tableInfo17.equals(read17)) {
                    return new RoomOpenHelper.ValidationResult(false, androidx.concurrent.futures.d_2.b("video_feed_3(com.valbeto.libraries.appcoredatabase.videofeed.VideoFeedItemEntity).\n Expected:\n", tableInfo17, "\n Found:\n", read17));
                }
                // video_viewed has four columns, keyed by storyId, with lastModifiedTimestamp as
                // its only nullable column.
                HashMap hashMap18 = new HashMap(4);
                hashMap18.put("storyId", new TableInfo.Column("storyId", "INTEGER", true, 1, null, 1));
                hashMap18.put("hadViewed", new TableInfo.Column("hadViewed", "INTEGER", true, 0, null, 1));
                hashMap18.put("lastModifiedTimestamp", new TableInfo.Column("lastModifiedTimestamp", "INTEGER", false, 0, null, 1));
                TableInfo tableInfo18 = new TableInfo("video_viewed", hashMap18, androidx.constraintlayout.motion.widget.a_2.e(hashMap18, "createAt", new TableInfo.Column("createAt", "INTEGER", true, 0, null, 1), 0), new HashSet(0));
                TableInfo read18 = TableInfo.read(database, "video_viewed");
                if (!tableInfo18.equals(read18)) {
                    return new RoomOpenHelper.ValidationResult(false, androidx.concurrent.futures.d_2.b("video_viewed(com.valbeto.libraries.appcoredatabase.videofeed.LanlaTroEntity).\n Expected:\n", tableInfo18, "\n Found:\n", read18));
                }
                // video_base_story has a single column, so the map holds only baseStoryId, given
                // to a_2.e with key position 1, and nothing is put directly.
                HashMap hashMap24 = new HashMap(1);
                HashSet foreignKeys19 = androidx.constraintlayout.motion.widget.a_2.e(hashMap24, "baseStoryId", new TableInfo.Column("baseStoryId", "INTEGER", true, 1, null, 1), 0);
                HashSet hashSet13 = new HashSet(0);
                TableInfo tableInfo19 = new TableInfo("video_base_story", hashMap24, foreignKeys19, hashSet13);
                TableInfo read19 = TableInfo.read(database, "video_base_story");
                if (!tableInfo19.equals(read19)) {
                    return new RoomOpenHelper.ValidationResult(false, androidx.concurrent.futures.d_2.b("video_base_story(com.valbeto.libraries.appcoredatabase.videofeed.VideoBaseStoryFetchedEntity).\n Expected:\n", tableInfo19, "\n Found:\n", read19));
                }
                // cursor_info has five columns and is keyed by feedId. Both cursors are nullable,
                // and both reached flags are NOT NULL.
                HashMap hashMap19 = new HashMap(5);
                hashMap19.put("feedId", new TableInfo.Column("feedId", "INTEGER", true, 1, null, 1));
                hashMap19.put("previousCursor", new TableInfo.Column("previousCursor", "TEXT", false, 0, null, 1));
                hashMap19.put("nextCursor", new TableInfo.Column("nextCursor", "TEXT", false, 0, null, 1));
                hashMap19.put("isEndReached", new TableInfo.Column("isEndReached", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys20 = androidx.constraintlayout.motion.widget.a_2.e(hashMap19, "isStartReached", new TableInfo.Column("isStartReached", "INTEGER", true, 0, null, 1), 0);
                HashSet hashSet14 = new HashSet(0);
                TableInfo tableInfo20 = new TableInfo("cursor_info", hashMap19, foreignKeys20, hashSet14);
                TableInfo read20 = TableInfo.read(database, "cursor_info");
                if (!tableInfo20.equals(read20)) {
                    return new RoomOpenHelper.ValidationResult(false, androidx.concurrent.futures.d_2.b("cursor_info(com.valbeto.libraries.appcoredatabase.cursortracker.CursorInfoEntity).\n Expected:\n", tableInfo20, "\n Found:\n", read20));
                }
                // series_widget_entity has five columns. Its storyId is TEXT, unlike the INTEGER
                // storyId in most other tables.
                HashMap hashMap20 = new HashMap(5);
                hashMap20.put("storyId", new TableInfo.Column("storyId", "TEXT", true, 0, null, 1));
                hashMap20.put("widgetId", new TableInfo.Column("widgetId", "TEXT", true, 0, null, 1));
                hashMap20.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                hashMap20.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                HashSet foreignKeys21 = androidx.constraintlayout.motion.widget.a_2.e(hashMap20, "autoId", new TableInfo.Column("autoId", "INTEGER", true, 1, null, 1), 0);
                HashSet hashSet15 = new HashSet(1);
                // false marks the index as non-unique, which must match the plain CREATE INDEX in
                // createAllTables. A unique index on disk would not equal this.
                hashSet15.add(new TableInfo.Index("index_series_widget_entity_widgetId_type", false, Arrays.asList("widgetId", "type")));
                TableInfo tableInfo21 = new TableInfo("series_widget_entity", hashMap20, foreignKeys21, hashSet15);
                TableInfo read21 = TableInfo.read(database, "series_widget_entity");
                if (!tableInfo21.equals(read21)) {
                    return new RoomOpenHelper.ValidationResult(false, androidx.concurrent.futures.d_2.b("series_widget_entity(com.valbeto.libraries.appcoredatabase.series.EvtaNexEntity).\n Expected:\n", tableInfo21, "\n Found:\n", read21));
                }
                // sub_cat_story_entity has the same shape as series_widget_entity, with catId in
                // place of widgetId.
                HashMap hashMap21 = new HashMap(5);
                hashMap21.put("storyId", new TableInfo.Column("storyId", "TEXT", true, 0, null, 1));
                hashMap21.put("catId", new TableInfo.Column("catId", "TEXT", true, 0, null, 1));
                hashMap21.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                hashMap21.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                HashSet foreignKeys22 = androidx.constraintlayout.motion.widget.a_2.e(hashMap21, "autoId", new TableInfo.Column("autoId", "INTEGER", true, 1, null, 1), 0);
                HashSet hashSet16 = new HashSet(1);
                hashSet16.add(new TableInfo.Index("index_sub_cat_story_entity_catId_type", false, Arrays.asList("catId", "type")));
                TableInfo tableInfo22 = new TableInfo("sub_cat_story_entity", hashMap21, foreignKeys22, hashSet16);
                TableInfo read22 = TableInfo.read(database, "sub_cat_story_entity");
                if (!tableInfo22.equals(read22)) {
                    return new RoomOpenHelper.ValidationResult(false, androidx.concurrent.futures.d_2.b("sub_cat_story_entity(com.valbeto.libraries.appcoredatabase.series.SubCatStoryEntity).\n Expected:\n", tableInfo22, "\n Found:\n", read22));
                }
                // sub_category_meta_entity has two columns: the categoryId key and nullable
                // metadata.
                HashMap hashMap22 = new HashMap(2);
                hashMap22.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, 1));
                TableInfo tableInfo23 = new TableInfo("sub_category_meta_entity", hashMap22, androidx.constraintlayout.motion.widget.a_2.e(hashMap22, "metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, 1), 0), new HashSet(0));
                TableInfo read23 = TableInfo.read(database, "sub_category_meta_entity");
                if (!tableInfo23.equals(read23)) {
                    return new RoomOpenHelper.ValidationResult(false, androidx.concurrent.futures.d_2.b("sub_category_meta_entity(com.valbeto.libraries.appcoredatabase.subcategory.SubCategoryMetaEntity).\n Expected:\n", tableInfo23, "\n Found:\n", read23));
                }
                // category_last_visited_time is the last table checked: three columns keyed by
                // catId.
                HashMap hashMap23 = new HashMap(3);
                hashMap23.put("catId", new TableInfo.Column("catId", "INTEGER", true, 1, null, 1));
                hashMap23.put("lastVisitTime", new TableInfo.Column("lastVisitTime", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo24 = new TableInfo("category_last_visited_time", hashMap23, androidx.constraintlayout.motion.widget.a_2.e(hashMap23, "lastFetchSuccessTime", new TableInfo.Column("lastFetchSuccessTime", "INTEGER", true, 0, null, 1), 0), new HashSet(0));
                TableInfo read24 = TableInfo.read(database, "category_last_visited_time");
                // Reaching a match here means all 24 tables agreed, so the whole check passes with
                // no message.
                if (tableInfo24.equals(read24)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, androidx.concurrent.futures.d_2.b("category_last_visited_time(com.valbeto.libraries.appcoredatabase.dradelio.FeedCategoryLastVisitedTimeEntity).\n Expected:\n", tableInfo24, "\n Found:\n", read24));
            }

            // Left empty: no FTS tables here have sync triggers to recreate after a migration.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPostMigrate(SupportSQLiteDatabase database) {}
        }, "44599801c84cecb42cf3a3377a8849ef", "c89b4967048e1c835c6c063aa546098e");
        // The helper gets the builder's context and file name, with roomOpenHelper as its
        // callback, so SQLite's create, upgrade and open events reach the delegate above. A null
        // name from the builder gives an in-memory database.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context)
                .name(databaseConfiguration.name).callback(roomOpenHelper).build();
        // The factory from the configuration makes the actual helper, so the builder decides which
        // SQLite implementation is used. The file itself is opened later, on the first
        // getWritableDatabase or getReadableDatabase call.
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    /**
     * Returns the single ActivityCountsDaoImpl for this database and builds it on first use.
     * Double-checked locking means every call after the first is served by an unlocked read, while
     * the locked re-check stops two threads that both saw null from building two objects.
     */
    @Override // com.valbeto.libraries.appcoredatabase.AppCoreDatabase
    public final ActivitiesCountsDao getActivitiesCountsDao() {
        ActivitiesCountsDao activitiesCountsDao;
        // A non-null read of the volatile field is a fully built DAO, so no lock is taken.
        if (this.activitiesDao != null) {
            return this.activitiesDao;
        }
        // Locks on the database itself, which every getter here also uses, so first calls to
        // different getters briefly wait on each other.
        synchronized (this) {
            // Checked again under the lock because another thread may have filled the field
            // between the first check and taking the lock.
            if (this.activitiesDao == null) {
                this.activitiesDao = new ActivityCountsDaoImpl(this);
            }
            // Read into a local inside the lock, so the value returned is the one this thread saw
            // set.
            activitiesCountsDao = this.activitiesDao;
        }
        return activitiesCountsDao;
    }

    /**
     * Returns the CitySuggestionDaoImpl cached in citySuggestionDao, built on first call with the
     * same double-checked locking as getNewsFeedMetaInfoDao.
     */
    @Override // com.valbeto.libraries.appcoredatabase.AppCoreDatabase
    public final CitySuggestionDao getCitySuggestionDao() {
        CitySuggestionDao citySuggestionDao;
        if (this.citySuggestionDao != null) {
            return this.citySuggestionDao;
        }
        synchronized (this) {
            if (this.citySuggestionDao == null) {
                this.citySuggestionDao = new CitySuggestionDaoImpl(this);
            }
            citySuggestionDao = this.citySuggestionDao;
        }
        return citySuggestionDao;
    }

    /**
     * Returns the RajyaCityOrderDaoImpl cached in rajyaCityOrderDao, built once under the instance
     * lock.
     */
    @Override // com.valbeto.libraries.appcoredatabase.AppCoreDatabase
    public final RajyaCityOrderDao getRajyaCityOrderDao() {
        RajyaCityOrderDao rajyaCityOrderDao;
        if (this.rajyaCityOrderDao != null) {
            return this.rajyaCityOrderDao;
        }
        synchronized (this) {
            if (this.rajyaCityOrderDao == null) {
                this.rajyaCityOrderDao = new RajyaCityOrderDao2(this);
            }
            rajyaCityOrderDao = this.rajyaCityOrderDao;
        }
        return rajyaCityOrderDao;
    }

    /**
     * Returns the CityDataDaoImpl cached in cityDataDao. The first callers race to the lock and
     * only one object is ever built.
     */
    @Override // com.valbeto.libraries.appcoredatabase.AppCoreDatabase
    public final CityDataDao getCityDataDao() {
        CityDataDao cityDataDao;
        if (this.cityDataDao != null) {
            return this.cityDataDao;
        }
        synchronized (this) {
            if (this.cityDataDao == null) {
                this.cityDataDao = new CityDataDao2(this);
            }
            cityDataDao = this.cityDataDao;
        }
        return cityDataDao;
    }

    /**
     * Returns the CursorInfoDaoImpl cached in cursorInfoDao, built on first call with the same
     * locking pattern.
     */
    @Override // com.valbeto.libraries.appcoredatabase.AppCoreDatabase
    public final CursorInfoDao getCursorInfoDao() {
        CursorInfoDao cursorInfoDao;
        if (this.cursorInfoDao != null) {
            return this.cursorInfoDao;
        }
        synchronized (this) {
            if (this.cursorInfoDao == null) {
                this.cursorInfoDao = new CursorInfoDao2(this);
            }
            cursorInfoDao = this.cursorInfoDao;
        }
        return cursorInfoDao;
    }

    /**
     * Returns the DradeLioDaoImpl cached in dradeLioDao, built once under the instance
     * lock.
     */
    @Override // com.valbeto.libraries.appcoredatabase.AppCoreDatabase
    public final DradeLioDao getDradeLioDao() {
        DradeLioDao dradeLioDao;
        if (this.dradeLioDao != null) {
            return this.dradeLioDao;
        }
        synchronized (this) {
            if (this.dradeLioDao == null) {
                this.dradeLioDao = new FeedCategoryDaoImpl(this);
            }
            dradeLioDao = this.dradeLioDao;
        }
        return dradeLioDao;
    }

    /**
     * Returns the CysaTraDaoImpl cached in cysaTraDao as a CategoryPreferenceDao, built
     * on first call.
     */
    @Override // com.valbeto.libraries.appcoredatabase.AppCoreDatabase
    public final CategoryPreferenceDao getCategoryPreferenceDao() {
        CategoryPreferenceDao categoryPreferenceDao;
        if (this.cysaTraDao != null) {
            return this.cysaTraDao;
        }
        synchronized (this) {
            if (this.cysaTraDao == null) {
                this.cysaTraDao = new CysaTraDaoImpl(this);
            }
            categoryPreferenceDao = this.cysaTraDao;
        }
        return categoryPreferenceDao;
    }

    /**
     * Returns the AppDaoImpl cached in appRoomDatabaseDao, built once under the instance lock.
     */
    @Override // com.valbeto.libraries.appcoredatabase.AppCoreDatabase
    public final AppDao getAppDao() {
        AppDao appDao;
        if (this.appRoomDatabaseDao != null) {
            return this.appRoomDatabaseDao;
        }
        synchronized (this) {
            if (this.appRoomDatabaseDao == null) {
                this.appRoomDatabaseDao = new PairDao(this);
            }
            appDao = this.appRoomDatabaseDao;
        }
        return appDao;
    }

    /**
     * Returns the CategoryLastVisitedTimeDaoImpl cached in categoryLastVisitDao, built on first
     * call with the same double-checked locking.
     */
    @Override // com.valbeto.libraries.appcoredatabase.AppCoreDatabase
    public final CategoryLastVisitedTimeDao getCategoryLastVisitedTimeDao() {
        CategoryLastVisitedTimeDao categoryLastVisitedTimeDao;
        if (this.categoryLastVisitDao != null) {
            return this.categoryLastVisitDao;
        }
        synchronized (this) {
            if (this.categoryLastVisitDao == null) {
                this.categoryLastVisitDao = new CategoryLastVisitedTimeDaoImpl(this);
            }
            categoryLastVisitedTimeDao = this.categoryLastVisitDao;
        }
        return categoryLastVisitedTimeDao;
    }

    /**
     * Returns the NewsFeedMetaInfoDaoImpl cached in newsFeedMetaInfoDao as a NewsFeedMetaInfoDao,
     * built once under the instance lock.
     */
    @Override // com.valbeto.libraries.appcoredatabase.AppCoreDatabase
    public final NewsFeedMetaInfoDao getNewsFeedMetaInfoDao() {
        NewsFeedMetaInfoDao newsFeedMetaInfoDao;
        if (this.newsFeedMetaInfoDao != null) {
            return this.newsFeedMetaInfoDao;
        }
        synchronized (this) {
            if (this.newsFeedMetaInfoDao == null) {
                this.newsFeedMetaInfoDao = new NewsFeedMetaInfoDaoImpl(this);
            }
            newsFeedMetaInfoDao = this.newsFeedMetaInfoDao;
        }
        return newsFeedMetaInfoDao;
    }

    /**
     * Returns the EvtaNexDaoImpl cached in evtaNexDao, built on first call.
     */
    @Override // com.valbeto.libraries.appcoredatabase.AppCoreDatabase
    public final EvtaNexDao getEvtaNexDao() {
        EvtaNexDao evtaNexDao;
        if (this.evtaNexDao != null) {
            return this.evtaNexDao;
        }
        synchronized (this) {
            if (this.evtaNexDao == null) {
                this.evtaNexDao = new EvtaNexDao2(this);
            }
            evtaNexDao = this.evtaNexDao;
        }
        return evtaNexDao;
    }

    /**
     * Returns the LanlaTroDaoImpl cached in lanlaTroDao, built once under the instance lock.
     */
    @Override // com.valbeto.libraries.appcoredatabase.AppCoreDatabase
    public final LanlaTroDao getLanlaTroDao() {
        LanlaTroDao lanlaTroDao;
        if (this.lanlaTroDao != null) {
            return this.lanlaTroDao;
        }
        synchronized (this) {
            if (this.lanlaTroDao == null) {
                this.lanlaTroDao = new LanlaTroDao2(this);
            }
            lanlaTroDao = this.lanlaTroDao;
        }
        return lanlaTroDao;
    }

    /**
     * Returns the RajyaDataDaoImpl cached in rajyaDataDao as a RajyaDataDao, built on first call
     * with the same locking.
     */
    @Override // com.valbeto.libraries.appcoredatabase.AppCoreDatabase
    public final RajyaDataDao getRajyaDataDao() {
        RajyaDataDao rajyaDataDao;
        if (this.rajyaDataDao != null) {
            return this.rajyaDataDao;
        }
        synchronized (this) {
            if (this.rajyaDataDao == null) {
                this.rajyaDataDao = new RajyaDataDaoImpl(this);
            }
            rajyaDataDao = this.rajyaDataDao;
        }
        return rajyaDataDao;
    }

    /**
     * Returns the NewsFeedReadStoryDaoImpl cached in newsFeedReadStoryDao as a
     * NewsFeedReadStoryDao, built once under the instance lock.
     */
    @Override // com.valbeto.libraries.appcoredatabase.AppCoreDatabase
    public final NewsFeedReadStoryDao getNewsFeedReadStoryDao() {
        NewsFeedReadStoryDao newsFeedReadStoryDao;
        if (this.newsFeedReadStoryDao != null) {
            return this.newsFeedReadStoryDao;
        }
        synchronized (this) {
            if (this.newsFeedReadStoryDao == null) {
                this.newsFeedReadStoryDao = new NewsFeedReadStoryDaoImpl(this);
            }
            newsFeedReadStoryDao = this.newsFeedReadStoryDao;
        }
        return newsFeedReadStoryDao;
    }

    /**
     * Returns the SubCategoryMetaDaoImpl cached in subCategoryMetaDao as a SubCategoryMetaDao,
     * built on first call.
     */
    @Override // com.valbeto.libraries.appcoredatabase.AppCoreDatabase
    public final SubCategoryMetaDao getSubCategoryMetaDao() {
        SubCategoryMetaDao subCategoryMetaDao;
        if (this.subCategoryMetaDao != null) {
            return this.subCategoryMetaDao;
        }
        synchronized (this) {
            if (this.subCategoryMetaDao == null) {
                this.subCategoryMetaDao = new SubCategoryMetaDao2(this);
            }
            subCategoryMetaDao = this.subCategoryMetaDao;
        }
        return subCategoryMetaDao;
    }

    /**
     * Returns the SubCatStoryDaoImpl cached in subCategoryDao as a SubCatStoryDao, built once
     * under the instance lock.
     */
    @Override // com.valbeto.libraries.appcoredatabase.AppCoreDatabase
    public final SubCatStoryDao getSubCatStoryDao() {
        SubCatStoryDao subCatStoryDao;
        if (this.subCategoryDao != null) {
            return this.subCategoryDao;
        }
        synchronized (this) {
            if (this.subCategoryDao == null) {
                this.subCategoryDao = new SubCatStoryDao2(this);
            }
            subCatStoryDao = this.subCategoryDao;
        }
        return subCatStoryDao;
    }

    /**
     * Returns the VideoDetailDaoImpl cached in videoDetailDao as a VideoDetailDao, built on first
     * call with the same double-checked locking.
     */
    @Override // com.valbeto.libraries.appcoredatabase.AppCoreDatabase
    public final VideoDetailDao getVideoDetailDao() {
        VideoDetailDao videoDetailDao;
        if (this.videoDetailDao != null) {
            return this.videoDetailDao;
        }
        synchronized (this) {
            if (this.videoDetailDao == null) {
                this.videoDetailDao = new VideoFeedDao(this);
            }
            videoDetailDao = this.videoDetailDao;
        }
        return videoDetailDao;
    }

    /**
     * Returns the BottomSheetDaoImpl cached in appOpenBottomSheetDao, built once under the
     * instance lock.
     */
    @Override // com.valbeto.libraries.appcoredatabase.AppCoreDatabase
    public final BottomSheetDao getBottomSheetDao() {
        BottomSheetDao bottomSheetDao;
        if (this.appOpenBottomSheetDao != null) {
            return this.appOpenBottomSheetDao;
        }
        synchronized (this) {
            if (this.appOpenBottomSheetDao == null) {
                this.appOpenBottomSheetDao = new AppOpenBottomSheetDaoImpl(this);
            }
            bottomSheetDao = this.appOpenBottomSheetDao;
        }
        return bottomSheetDao;
    }

    /**
     * Returns the NextArticleFeedDaoImpl cached in nextArticleDao as a NextArticleDao, built on
     * first call.
     */
    @Override // com.valbeto.libraries.appcoredatabase.AppCoreDatabase
    public final NextArticleDao getNextArticleDao() {
        NextArticleDao nextArticleDao;
        if (this.nextArticleDao != null) {
            return this.nextArticleDao;
        }
        synchronized (this) {
            if (this.nextArticleDao == null) {
                this.nextArticleDao = new NextArticleFeedDaoImpl(this);
            }
            nextArticleDao = this.nextArticleDao;
        }
        return nextArticleDao;
    }

    /**
     * Returns the VideoFeedDaoImpl cached in videoFeedDao, built once under the instance lock.
     */
    @Override // com.valbeto.libraries.appcoredatabase.AppCoreDatabase
    public final VideoFeedDao2 getVideoFeedDao() {
        VideoFeedDao2 videoFeedDao;
        if (this.videoFeedDao != null) {
            return this.videoFeedDao;
        }
        synchronized (this) {
            if (this.videoFeedDao == null) {
                this.videoFeedDao = new VideoFeedDao3(this);
            }
            videoFeedDao = this.videoFeedDao;
        }
        return videoFeedDao;
    }

    /**
     * Returns the NewsFeedDaoImpl cached in newsFeedSectionDao as a NewsFeedDao, built on first
     * call with the same double-checked locking as the other getters.
     */
    @Override // com.valbeto.libraries.appcoredatabase.AppCoreDatabase
    public final NewsFeedDao getNewsFeedDao() {
        NewsFeedDao newsFeedDao;
        if (this.newsFeedSectionDao != null) {
            return this.newsFeedSectionDao;
        }
        synchronized (this) {
            if (this.newsFeedSectionDao == null) {
                this.newsFeedSectionDao = new NewsFeedDaoImpl(this);
            }
            newsFeedDao = this.newsFeedSectionDao;
        }
        return newsFeedDao;
    }
}
