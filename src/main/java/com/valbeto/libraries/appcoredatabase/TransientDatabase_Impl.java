/*
 * Backs an SQLite database with twenty ordinary tables and one FTS4 full-text table, and hands out
 * one lazily built data-access object per interface. createOpenHelper wraps a RoomOpenHelper
 * delegate. The delegate creates the schema in a new file, drops it on destructive migration, and
 * removes and restores the full-text sync triggers around migrations. On every open it also
 * compares the live schema with the expected one, table by table. createInvalidationTracker names
 * the same tables so change observers can follow writes, and clearAllTables empties them all in
 * one transaction. The table set appears in five places (create, drop, validate, tracker, clear),
 * and all five must be changed together when a table or column changes.
 */
package com.valbeto.libraries.appcoredatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.banner.data.BannerDao;
import app.banner.data.BannerDao_Impl;
import app.banner.data.BannerStatusDao;
import app.banner.data.DismissedBannerDao;
import newsdetail.NewsDetailDao;

import app.bookmark.data.BookmarkDao;
import app.bookmark.data.BookmarkFeedDaoImpl;

import app.countrycode.room.CountryCodeDao;
import app.countrycode.room.CountryCodeDao2;

import explore.data.ExploreDataDao;
import explore.data.ExploreDataDaoImpl;

import app.data.feedback.FeedbackDao;
import app.data.feedback.FeedbackDao2;
import app.data.feedback.QuestionDao;
import app.data.feedback.QuestionnaireDao;

import app.imagestory.db.ImageStoryDaoImpl;
import app.imagestory.db.ImageStoryWidgetDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.keyvalue.KeyValueDao;
import app.keyvalue.SubscriptionDaoImpl;

import newsdetail.StoryDaoImpl;

import app.notificationcenter.NewsFeedNotificationDao;
import app.notificationcenter.NotificationCenterDao;

import app.autostart.NotificationAutoStartDao;
import app.autostart.NotificationAutoStartDaoImpl;

import app.data.rewards.RewardsBannerDao;
import app.data.rewards.RewardsBannerDaoImpl;
import app.data.rewards.BeldaNorDaoImpl;
import app.data.rewards.BeldaNorInfoDao;

import data.subscription.SubscriptionConfigDao;
import data.subscription.SubscriptionConfigDaoImpl;
import data.subscription.SubscriptionStatusDao;
import data.subscription.SubscriptionStatusDao2;

import app.widget.db.WidgetInfoDao;
import app.widget.db.WidgetInfoDao2;

/**
 * Fills in the hooks of TransientDatabase: schema SQL, schema validation, the tracked table list,
 * table clearing and the DAO getters. Each getter caches its object in one of the volatile fields
 * below. Every object is built with this database instance as its only constructor argument, so
 * all of them work through the same database object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TransientDatabase_Impl extends TransientDatabase {

    // Cache for the StoryDaoImpl returned by getNewsDetailDao; it is null until that getter first
    // runs. Because the field is volatile, the getter's unlocked null check sees either null or a
    // fully constructed object, never a half-built one. The fields are public, so code outside the
    // getters can replace or clear them; a cleared field is rebuilt on the next getter call.
    public volatile StoryDaoImpl storyDaoImpl;

    // Holds the ExploreDataDaoImpl that getExploreDataDao creates on its first call and returns as an
    // ExploreDataDao afterwards.
    public volatile ExploreDataDaoImpl categoryDaoImpl;

    // Holds the QuestionDao built by getQuestionnaireDao, which hands it out typed as a
    // QuestionnaireDao.
    public volatile QuestionDao notificationDaoImpl;

    // Holds the FeedbackDao2 that getFeedbackDao creates and returns as a FeedbackDao.
    public volatile FeedbackDao2 notificationReadDaoImpl;

    // Holds the NotificationAutoStartDaoImpl built and returned by getNotificationAutoStartDao.
    public volatile NotificationAutoStartDaoImpl feedDaoImpl;

    // Holds the SubscriptionDaoImpl that getKeyValueDao returns typed as a KeyValueDao.
    public volatile SubscriptionDaoImpl subscriptionDaoImpl;

    // Holds the BannerDao_Impl that getBannerDao returns typed as a BannerDao.
    public volatile BannerDao_Impl bannerDaoImpl;

    // Holds the DismissedBannerDao that getBannerStatusDao returns typed as a BannerStatusDao.
    public volatile DismissedBannerDao widgetDaoImpl;

    // Holds the WidgetInfoDao2 created by getWidgetInfoDao and returned as a WidgetInfoDao.
    public volatile WidgetInfoDao2 countryDaoImpl;

    // Holds the RewardsBannerDaoImpl created by getRewardsBannerDao and returned as a
    // RewardsBannerDao.
    public volatile RewardsBannerDaoImpl rewardsDaoImpl;

    // Holds the BeldaNorDaoImpl created by getBeldaNorInfoDao and returned as a BeldaNorInfoDao.
    public volatile BeldaNorDaoImpl bookmarkDaoImpl;

    // Holds the BookmarkFeedDaoImpl created by getBookmarkDao and returned as a BookmarkDao.
    public volatile BookmarkFeedDaoImpl exploreDaoImpl;

    // Holds the NotificationCenterDao created by getNewsFeedNotificationDao and returned as a
    // NewsFeedNotificationDao.
    public volatile NotificationCenterDao imageStoryDaoImpl;

    // Holds the SubscriptionStatusDao2 created by getSubscriptionStatusDao and returned as a
    // SubscriptionStatusDao.
    public volatile SubscriptionStatusDao2 adStoreImpl;

    // Holds the SubscriptionConfigDaoImpl created by getSubscriptionConfigDao and returned as a
    // SubscriptionConfigDao.
    public volatile SubscriptionConfigDaoImpl adConfigStore;

    // Holds the CountryCodeDao2 created by getCountryCodeDao and returned as a
    // CountryCodeDao.
    public volatile CountryCodeDao2 questionnaireDaoImpl;

    // Holds the ImageStoryDaoImpl created by getImageStoryWidgetDao and returned as an
    // ImageStoryWidgetDao.
    public volatile ImageStoryDaoImpl feedbackDaoImpl;

    // Builds the SupportSQLiteOpenHelper that the base class uses to reach the file. No disk work
    // happens here. The delegate methods run later, when the helper first opens the database and
    // RoomOpenHelper decides whether to create the schema, migrate it or only validate it.
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 29 is the schema version the delegate reports, and RoomOpenHelper compares it with the
        // version stored in the file. A new file goes through createAllTables and then onCreate.
        // An older file goes through the migrations from the configuration, with onPreMigrate
        // before them and onPostMigrate after. If no migration path exists and the configuration
        // allows it, dropAllTables runs followed by createAllTables.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(29) {
            // Runs on an empty file, and again after dropAllTables. Every statement uses IF NOT
            // EXISTS, so an object that is already present is left alone instead of raising an
            // error. The column lists here must agree exactly in type, nullability and key with
            // what onValidateSchema expects, or the first open after creation fails validation.
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Keyed by storyId alone, so a second row with a storyId already stored conflicts
                // with the existing row. The table has twenty columns, which is why the validation
                // map for it is sized 20.
                db.execSQL("CREATE TABLE IF NOT EXISTS `news_detail` (`storyId` INTEGER NOT NULL, `category` TEXT NOT NULL, `author` TEXT, `location` TEXT, `templateType` TEXT NOT NULL, `header` TEXT NOT NULL, `templateContent` TEXT NOT NULL, `shareUri` TEXT, `publishTime` INTEGER NOT NULL, `modifiedTime` INTEGER, `videoPublishedTime` INTEGER, `relatedArticles` TEXT, `videoSummary` TEXT, `prompt` TEXT, `articleLockType` TEXT, `promptExecuted` INTEGER NOT NULL, `paywallStats` TEXT, `podcast` TEXT, `blog` TEXT, `storyRefreshToken` TEXT, PRIMARY KEY(`storyId`))");
                // autoId is an INTEGER PRIMARY KEY, so in SQLite it is the rowid itself. The
                // full-text triggers below copy rowid, so each index entry's docid equals the
                // autoId of its explore_data row. id has no unique constraint, so several rows may
                // share an id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `explore_data` (`id` INTEGER NOT NULL, `nameEn` TEXT NOT NULL, `displayName` TEXT NOT NULL, `meta` TEXT, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // An external-content FTS4 table: it stores only the search index for nameEn and
                // displayName and reads the text back from explore_data through content=. It stays
                // in step with explore_data through the four triggers that follow, not through
                // writes to explore_data itself.
                db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `explore_data_fts` USING FTS4(`nameEn` TEXT NOT NULL, `displayName` TEXT NOT NULL, content=`explore_data`)");
                // Removes a row's old index entry before the row changes, while the old text can
                // still be read from explore_data; an external-content index needs that old text
                // to know which terms to drop. Example: renaming the row with autoId 5 first
                // deletes docid 5 here, then the AFTER UPDATE trigger adds docid 5 again with the
                // new names.
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_explore_data_fts_BEFORE_UPDATE BEFORE UPDATE ON `explore_data` BEGIN DELETE FROM `explore_data_fts` WHERE `docid`=OLD.`rowid`; END");
                // Removes the index entry before the row disappears, for the same reason: once the
                // delete completes, the old text can no longer be read from explore_data.
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_explore_data_fts_BEFORE_DELETE BEFORE DELETE ON `explore_data` BEGIN DELETE FROM `explore_data_fts` WHERE `docid`=OLD.`rowid`; END");
                // Re-adds the entry under the same rowid with the new nameEn and displayName. This
                // completes the delete-then-insert pair started by the BEFORE UPDATE trigger.
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_explore_data_fts_AFTER_UPDATE AFTER UPDATE ON `explore_data` BEGIN INSERT INTO `explore_data_fts`(`docid`, `nameEn`, `displayName`) VALUES (NEW.`rowid`, NEW.`nameEn`, NEW.`displayName`); END");
                // Indexes each new row under its rowid. Without this trigger, newly inserted rows
                // would never match a full-text query.
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_explore_data_fts_AFTER_INSERT AFTER INSERT ON `explore_data` BEGIN INSERT INTO `explore_data_fts`(`docid`, `nameEn`, `displayName`) VALUES (NEW.`rowid`, NEW.`nameEn`, NEW.`displayName`); END");
                // contentId alone is the primary key, so a second row with the same contentId
                // clashes even when its contentType differs.
                db.execSQL("CREATE TABLE IF NOT EXISTS `content_feedback` (`contentId` INTEGER NOT NULL, `contentType` TEXT NOT NULL, `response` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`contentId`))");
                // The unique index covers contentId plus contentType and is named
                // FEEDBACK_ITEM_INDEX. Validation expects this exact name, the unique flag and
                // this column order.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `FEEDBACK_ITEM_INDEX` ON `content_feedback` (`contentId`, `contentType`)");
                // id is the autoincrement key; qid is made unique by the index on the next line.
                db.execSQL("CREATE TABLE IF NOT EXISTS `questionnaire` (`qid` TEXT NOT NULL, `question` TEXT NOT NULL, `contentType` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Makes qid unique, so inserting a question whose qid is already stored raises a
                // unique-constraint conflict.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `FEEDBACK_QUESTION_INDEX` ON `questionnaire` (`qid`)");
                // One row per brandName, which is the text primary key; all four columns are NOT
                // NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationAutoStartEntity` (`brandName` TEXT NOT NULL, `title` TEXT NOT NULL, `msg` TEXT NOT NULL, `imgUrl` TEXT NOT NULL, PRIMARY KEY(`brandName`))");
                // A text key-value store: key is the primary key and value may not be NULL, so
                // each key holds exactly one non-null string.
                db.execSQL("CREATE TABLE IF NOT EXISTS `StringKeyValuePair` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
                // Maps banners to categories and has its own autoincrement id, so the same catId
                // and bannerId pair can be stored more than once.
                db.execSQL("CREATE TABLE IF NOT EXISTS `bannerCategoryMapping` (`catId` INTEGER NOT NULL, `bannerId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // A non-unique index on (catId, bannerId), in that order. It allows duplicate
                // pairs, which matches the false unique flag in validation.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_bannerCategoryMapping_catId_bannerId` ON `bannerCategoryMapping` (`catId`, `bannerId`)");
                // Banners are keyed by their text id. landingCatId and actionData are the only
                // nullable columns; hideCross, dismissOnClick, minAppVersion and maxAppVersion are
                // all NOT NULL integers.
                db.execSQL("CREATE TABLE IF NOT EXISTS `banners` (`id` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `actionUrl` TEXT NOT NULL, `actionTarget` TEXT NOT NULL, `landingCatId` INTEGER, `hideCross` INTEGER NOT NULL, `dismissOnClick` INTEGER NOT NULL, `trackingEvent` TEXT NOT NULL, `minAppVersion` INTEGER NOT NULL, `maxAppVersion` INTEGER NOT NULL, `cityIds` TEXT NOT NULL, `actionData` TEXT, PRIMARY KEY(`id`))");
                // A single-column table of banner ids; the primary key stores each id at most
                // once.
                db.execSQL("CREATE TABLE IF NOT EXISTS `dismissedBanners` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // autoId is the key, while the unique index below also keeps id distinct; meta is
                // the only nullable column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `widget_info` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `minAppVersion` INTEGER NOT NULL, `data` TEXT NOT NULL, `meta` TEXT, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // A unique index on id named index_widget_info; inserting a second row with an
                // existing id fails the constraint.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_widget_info` ON `widget_info` (`id`)");
                // Keyed the same way as widget_info: an autoincrement autoId plus a unique index
                // on the text id. deeplink is the only nullable column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `rewards_banner_info` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `imgUrl` TEXT NOT NULL, `bgColor` TEXT NOT NULL, `deeplink` TEXT, `minAppVersion` INTEGER NOT NULL, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Keeps rewards banner ids unique across rows.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_rewards_banner_info` ON `rewards_banner_info` (`id`)");
                // Keyed like rewards_banner_info, but with subTitle, minAppVersion and
                // maxAppVersion, all NOT NULL; no column in this table is nullable.
                db.execSQL("CREATE TABLE IF NOT EXISTS `rewards_qr_info` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `imgUrl` TEXT NOT NULL, `subTitle` TEXT NOT NULL, `minAppVersion` INTEGER NOT NULL, `maxAppVersion` INTEGER NOT NULL, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Keeps rewards QR ids unique across rows.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_rewards_qr_info` ON `rewards_qr_info` (`id`)");
                // storyId is nullable here, unlike in news_detail; templateID is the other
                // nullable column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `bookmark_feed` (`storyId` INTEGER, `id` INTEGER NOT NULL, `screenCatId` INTEGER NOT NULL, `type` TEXT NOT NULL, `templateID` TEXT, `data` TEXT NOT NULL, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // A feed item is unique per screen. The same id may appear under screenCatId 1 and
                // under screenCatId 2, but not twice under screenCatId 1.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_bookmark_feed_id_screenCatId` ON `bookmark_feed` (`id`, `screenCatId`)");
                // Notification rows are keyed by autoId, and ntid is made unique by the next
                // index; imageUrl is the only nullable column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `notification_center_news` (`ntid` TEXT NOT NULL, `description` TEXT NOT NULL, `imageUrl` TEXT, `landingLink` TEXT NOT NULL, `sentTime` INTEGER NOT NULL, `notifType` TEXT NOT NULL, `selected` INTEGER NOT NULL, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Unique on ntid, so the table holds at most one row per ntid.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_notification_center_news` ON `notification_center_news` (`ntid`)");
                // A second notification table with its own column set. Here contentId is nullable
                // TEXT, while content_feedback uses an INTEGER contentId.
                db.execSQL("CREATE TABLE IF NOT EXISTS `notification_center_social` (`ntid` TEXT NOT NULL, `desc` TEXT NOT NULL, `img` TEXT, `landingLink` TEXT NOT NULL, `contentId` TEXT, `sentTime` INTEGER NOT NULL, `placeholderList` TEXT, `iconUrl` TEXT, `nonClickable` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Unique on ntid within this table only; the same ntid can also exist in
                // notification_center_news.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_notification_center_social` ON `notification_center_social` (`ntid`)");
                // Keyed directly by notificationId, with one row per id and a NOT NULL selected
                // column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `notification_read_story` (`notificationId` TEXT NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`notificationId`))");
                // Every column except autoId is nullable, so a row can be saved with any subset of
                // these texts missing. Nothing in the schema limits this table to a single row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `subscription_config_data` (`autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `intro_header` TEXT, `detail_intro_header` TEXT, `intro_cta` TEXT, `nudge_header` TEXT, `nudge_subhead` TEXT, `nudge_cta` TEXT, `expiry_header` TEXT, `expiry_cta` TEXT, `subscribed_header` TEXT, `subscribed_subhead` TEXT, `featuresText` TEXT, `featuresList` TEXT)");
                // subscriptionStatus, subscriptionType and autopay are required; expiryDate, pt
                // and renewEnabled may be NULL. There is no unique index, so several rows can
                // coexist.
                db.execSQL("CREATE TABLE IF NOT EXISTS `subscription_status_data` (`subscriptionStatus` TEXT NOT NULL, `subscriptionType` TEXT NOT NULL, `expiryDate` TEXT, `pt` TEXT, `renewEnabled` INTEGER, `autopay` INTEGER NOT NULL, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // There is no index besides autoId, so the schema allows duplicate countryCode
                // values.
                db.execSQL("CREATE TABLE IF NOT EXISTS `country_code` (`countryCode` TEXT NOT NULL, `countryName` TEXT NOT NULL, `imgSuffix` TEXT NOT NULL, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // images is a required TEXT column and count a required INTEGER; shareUrl may be
                // NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `image_story_entity` (`widgetId` INTEGER NOT NULL, `imgStoryId` INTEGER NOT NULL, `shareUrl` TEXT, `count` INTEGER NOT NULL, `images` TEXT NOT NULL, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // A widgetId and imgStoryId pair identifies one row; the same imgStoryId may
                // appear under different widgets.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_image_story_entity_widgetId_imgStoryId` ON `image_story_entity` (`widgetId`, `imgStoryId`)");
                // A bookkeeping table that RoomOpenHelper reads on later opens to check which
                // schema the file holds.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity string. It must equal the first string passed to
                // RoomOpenHelper at the end of this delegate, because a mismatch on a later open
                // makes RoomOpenHelper reject the file.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1cf18afb71fa3b9ad64613e5d2fc5ad7')");
            }

            // Drops every table and then notifies each registered callback through
            // onDestructiveMigration; createAllTables rebuilds an empty schema afterwards. All
            // data is lost, including the full-text index.
            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `news_detail`");
                // Dropping explore_data also drops its four sync triggers, because SQLite removes
                // triggers together with their table. The full-text table is dropped separately on
                // the next line.
                db.execSQL("DROP TABLE IF EXISTS `explore_data`");
                // IF EXISTS keeps each drop harmless when a table is absent from the file.
                db.execSQL("DROP TABLE IF EXISTS `explore_data_fts`");
                db.execSQL("DROP TABLE IF EXISTS `content_feedback`");
                db.execSQL("DROP TABLE IF EXISTS `questionnaire`");
                db.execSQL("DROP TABLE IF EXISTS `NotificationAutoStartEntity`");
                db.execSQL("DROP TABLE IF EXISTS `StringKeyValuePair`");
                db.execSQL("DROP TABLE IF EXISTS `bannerCategoryMapping`");
                db.execSQL("DROP TABLE IF EXISTS `banners`");
                db.execSQL("DROP TABLE IF EXISTS `dismissedBanners`");
                db.execSQL("DROP TABLE IF EXISTS `widget_info`");
                db.execSQL("DROP TABLE IF EXISTS `rewards_banner_info`");
                db.execSQL("DROP TABLE IF EXISTS `rewards_qr_info`");
                db.execSQL("DROP TABLE IF EXISTS `bookmark_feed`");
                db.execSQL("DROP TABLE IF EXISTS `notification_center_news`");
                db.execSQL("DROP TABLE IF EXISTS `notification_center_social`");
                db.execSQL("DROP TABLE IF EXISTS `notification_read_story`");
                db.execSQL("DROP TABLE IF EXISTS `subscription_config_data`");
                db.execSQL("DROP TABLE IF EXISTS `subscription_status_data`");
                db.execSQL("DROP TABLE IF EXISTS `country_code`");
                db.execSQL("DROP TABLE IF EXISTS `image_story_entity`");
                // mCallbacks comes from the base class and may be null when no callbacks were
                // registered, hence the check.
                if (mCallbacks != null) {
                    // Callbacks run in list order, each after every table is already gone.
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            // Runs after createAllTables on a new file, so callbacks see the complete empty schema
            // and can insert starting rows.
            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                // The same null guard as in dropAllTables; with no callbacks registered, creation
                // finishes silently.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            // Runs on every successful open, after any creation, migration or validation has
            // finished.
            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // Publishes the opened database to the base class first, so anything the callbacks
                // call through this database already has a connection to use.
                mDatabase = db;
                // Sets up change tracking before the callbacks run, so writes made inside onOpen
                // callbacks are already reported to observers.
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            // Removes the full-text sync triggers before migrations run. Migration steps that
            // alter or rebuild explore_data then do not fire triggers that refer to tables or
            // columns being changed.
            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Restores the same four triggers once migrations finish. This SQL must match
            // createAllTables word for word; a change made there has to be repeated here, or
            // migrated files and new files would keep the index in step differently.
            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
                // IF NOT EXISTS turns each statement into a no-op when a migration has already
                // created that trigger itself.
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_explore_data_fts_BEFORE_UPDATE BEFORE UPDATE ON `explore_data` BEGIN DELETE FROM `explore_data_fts` WHERE `docid`=OLD.`rowid`; END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_explore_data_fts_BEFORE_DELETE BEFORE DELETE ON `explore_data` BEGIN DELETE FROM `explore_data_fts` WHERE `docid`=OLD.`rowid`; END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_explore_data_fts_AFTER_UPDATE AFTER UPDATE ON `explore_data` BEGIN INSERT INTO `explore_data_fts`(`docid`, `nameEn`, `displayName`) VALUES (NEW.`rowid`, NEW.`nameEn`, NEW.`displayName`); END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_explore_data_fts_AFTER_INSERT AFTER INSERT ON `explore_data` BEGIN INSERT INTO `explore_data_fts`(`docid`, `nameEn`, `displayName`) VALUES (NEW.`rowid`, NEW.`nameEn`, NEW.`displayName`); END");
            }

            // Builds the expected description of each table and compares it with what
            // TableInfo.read finds in the file, in the same order as createAllTables. It returns a
            // failed result at the first difference, with both descriptions in the message, and
            // does not inspect the tables after it. A success result comes back only when all
            // twenty-one tables match.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column takes a name, SQL type, NOT NULL flag, primary-key position (1 for
                // the single key column, 0 otherwise), a null default and a source marker. storyId
                // is the only column with position 1, matching PRIMARY KEY(storyId). The map is
                // sized for the twenty columns declared in createAllTables.
                final HashMap<String, TableInfo.Column> _columnsNewsDetail = new HashMap<String, TableInfo.Column>(20);
                _columnsNewsDetail.put("storyId", new TableInfo.Column("storyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsDetail.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsDetail.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsDetail.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsDetail.put("templateType", new TableInfo.Column("templateType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsDetail.put("header", new TableInfo.Column("header", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsDetail.put("templateContent", new TableInfo.Column("templateContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsDetail.put("shareUri", new TableInfo.Column("shareUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsDetail.put("publishTime", new TableInfo.Column("publishTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsDetail.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsDetail.put("videoPublishedTime", new TableInfo.Column("videoPublishedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsDetail.put("relatedArticles", new TableInfo.Column("relatedArticles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsDetail.put("videoSummary", new TableInfo.Column("videoSummary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsDetail.put("prompt", new TableInfo.Column("prompt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsDetail.put("articleLockType", new TableInfo.Column("articleLockType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsDetail.put("promptExecuted", new TableInfo.Column("promptExecuted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsDetail.put("paywallStats", new TableInfo.Column("paywallStats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsDetail.put("podcast", new TableInfo.Column("podcast", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsDetail.put("blog", new TableInfo.Column("blog", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewsDetail.put("storyRefreshToken", new TableInfo.Column("storyRefreshToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Empty foreign-key and index sets describe a table with neither, as created
                // above.
                final HashSet<TableInfo.ForeignKey> _foreignKeysNewsDetail = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNewsDetail = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNewsDetail = new TableInfo("news_detail", _columnsNewsDetail, _foreignKeysNewsDetail, _indicesNewsDetail);
                // Reads the live table's columns, keys and indices from the open file for
                // comparison.
                final TableInfo _existingNewsDetail = TableInfo.read(db, "news_detail");
                // The expected and found descriptions are compared with equals. On a difference,
                // the message names the table and its entity class and prints both descriptions;
                // this is the text reported when opening fails.
                if (!_infoNewsDetail.equals(_existingNewsDetail)) {
                    return new RoomOpenHelper.ValidationResult(false, "news_detail(com.valbeto.libraries.appcoredatabase.newsdetail.NewsDetailEntity).\n"
                            + " Expected:\n" + _infoNewsDetail + "\n"
                            + " Found:\n" + _existingNewsDetail);
                }
                // explore_data expects autoId at key position 1 and id as a plain NOT NULL
                // integer, matching the AUTOINCREMENT declaration rather than a key on id.
                final HashMap<String, TableInfo.Column> _columnsExploreData = new HashMap<String, TableInfo.Column>(5);
                _columnsExploreData.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExploreData.put("nameEn", new TableInfo.Column("nameEn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExploreData.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExploreData.put("meta", new TableInfo.Column("meta", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsExploreData.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysExploreData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesExploreData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoExploreData = new TableInfo("explore_data", _columnsExploreData, _foreignKeysExploreData, _indicesExploreData);
                final TableInfo _existingExploreData = TableInfo.read(db, "explore_data");
                if (!_infoExploreData.equals(_existingExploreData)) {
                    return new RoomOpenHelper.ValidationResult(false, "explore_data(com.valbeto.libraries.appcoredatabase.explore.ExploreDataEntity).\n"
                            + " Expected:\n" + _infoExploreData + "\n"
                            + " Found:\n" + _existingExploreData);
                }
                // The full-text table is checked differently: FtsTableInfo holds the column names
                // and the creation SQL. That SQL string must stay identical to the CREATE VIRTUAL
                // TABLE statement in createAllTables.
                final HashSet<String> _columnsExploreDataFts = new HashSet<String>(2);
                _columnsExploreDataFts.add("nameEn");
                _columnsExploreDataFts.add("displayName");
                final FtsTableInfo _infoExploreDataFts = new FtsTableInfo("explore_data_fts", _columnsExploreDataFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `explore_data_fts` USING FTS4(`nameEn` TEXT NOT NULL, `displayName` TEXT NOT NULL, content=`explore_data`)");
                // Reads the full-text table's actual description from the file for comparison.
                final FtsTableInfo _existingExploreDataFts = FtsTableInfo.read(db, "explore_data_fts");
                if (!_infoExploreDataFts.equals(_existingExploreDataFts)) {
                    return new RoomOpenHelper.ValidationResult(false, "explore_data_fts(com.valbeto.libraries.appcoredatabase.explore.ExploreDataEntityFTS).\n"
                            + " Expected:\n" + _infoExploreDataFts + "\n"
                            + " Found:\n" + _existingExploreDataFts);
                }
                // Four columns with contentId at key position 1; response is the only one declared
                // nullable (false).
                final HashMap<String, TableInfo.Column> _columnsContentFeedback = new HashMap<String, TableInfo.Column>(4);
                _columnsContentFeedback.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContentFeedback.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContentFeedback.put("response", new TableInfo.Column("response", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContentFeedback.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysContentFeedback = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesContentFeedback = new HashSet<TableInfo.Index>(1);
                // Index expectations record the name, the unique flag and the column order.
                // Declaring the index on contentType before contentId in createAllTables would
                // therefore fail here.
                _indicesContentFeedback.add(new TableInfo.Index("FEEDBACK_ITEM_INDEX", true, Arrays.asList("contentId", "contentType")));
                final TableInfo _infoContentFeedback = new TableInfo("content_feedback", _columnsContentFeedback, _foreignKeysContentFeedback, _indicesContentFeedback);
                final TableInfo _existingContentFeedback = TableInfo.read(db, "content_feedback");
                if (!_infoContentFeedback.equals(_existingContentFeedback)) {
                    return new RoomOpenHelper.ValidationResult(false, "content_feedback(com.valbeto.libraries.appcoredatabase.feedback.FeedbackEntity).\n"
                            + " Expected:\n" + _infoContentFeedback + "\n"
                            + " Found:\n" + _existingContentFeedback);
                }
                // id is the key here, not qid; qid is covered by the unique index added below.
                final HashMap<String, TableInfo.Column> _columnsQuestionnaire = new HashMap<String, TableInfo.Column>(4);
                _columnsQuestionnaire.put("qid", new TableInfo.Column("qid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuestionnaire.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuestionnaire.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuestionnaire.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionnaire = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesQuestionnaire = new HashSet<TableInfo.Index>(1);
                // A unique index over the single column qid, named exactly as in the CREATE UNIQUE
                // INDEX statement.
                _indicesQuestionnaire.add(new TableInfo.Index("FEEDBACK_QUESTION_INDEX", true, Arrays.asList("qid")));
                final TableInfo _infoQuestionnaire = new TableInfo("questionnaire", _columnsQuestionnaire, _foreignKeysQuestionnaire, _indicesQuestionnaire);
                final TableInfo _existingQuestionnaire = TableInfo.read(db, "questionnaire");
                if (!_infoQuestionnaire.equals(_existingQuestionnaire)) {
                    return new RoomOpenHelper.ValidationResult(false, "questionnaire(com.valbeto.libraries.appcoredatabase.feedback.QuestionEntity).\n"
                            + " Expected:\n" + _infoQuestionnaire + "\n"
                            + " Found:\n" + _existingQuestionnaire);
                }
                // brandName is at key position 1, and every column is NOT NULL (true).
                final HashMap<String, TableInfo.Column> _columnsNotificationAutoStartEntity = new HashMap<String, TableInfo.Column>(4);
                _columnsNotificationAutoStartEntity.put("brandName", new TableInfo.Column("brandName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationAutoStartEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationAutoStartEntity.put("msg", new TableInfo.Column("msg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationAutoStartEntity.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationAutoStartEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNotificationAutoStartEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNotificationAutoStartEntity = new TableInfo("NotificationAutoStartEntity", _columnsNotificationAutoStartEntity, _foreignKeysNotificationAutoStartEntity, _indicesNotificationAutoStartEntity);
                final TableInfo _existingNotificationAutoStartEntity = TableInfo.read(db, "NotificationAutoStartEntity");
                if (!_infoNotificationAutoStartEntity.equals(_existingNotificationAutoStartEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "NotificationAutoStartEntity(com.valbeto.libraries.appcoredatabase.notificationsettings.NotificationAutoStartEntity).\n"
                            + " Expected:\n" + _infoNotificationAutoStartEntity + "\n"
                            + " Found:\n" + _existingNotificationAutoStartEntity);
                }
                // Two required columns, with key position 1 on key.
                final HashMap<String, TableInfo.Column> _columnsStringKeyValuePair = new HashMap<String, TableInfo.Column>(2);
                _columnsStringKeyValuePair.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStringKeyValuePair.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStringKeyValuePair = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStringKeyValuePair = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStringKeyValuePair = new TableInfo("StringKeyValuePair", _columnsStringKeyValuePair, _foreignKeysStringKeyValuePair, _indicesStringKeyValuePair);
                final TableInfo _existingStringKeyValuePair = TableInfo.read(db, "StringKeyValuePair");
                if (!_infoStringKeyValuePair.equals(_existingStringKeyValuePair)) {
                    return new RoomOpenHelper.ValidationResult(false, "StringKeyValuePair(com.valbeto.libraries.appcoredatabase.samplefeature.utils.StringKeyValuePair).\n"
                            + " Expected:\n" + _infoStringKeyValuePair + "\n"
                            + " Found:\n" + _existingStringKeyValuePair);
                }
                // id is the key, while catId and bannerId are plain NOT NULL columns.
                final HashMap<String, TableInfo.Column> _columnsBannerCategoryMapping = new HashMap<String, TableInfo.Column>(3);
                _columnsBannerCategoryMapping.put("catId", new TableInfo.Column("catId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBannerCategoryMapping.put("bannerId", new TableInfo.Column("bannerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBannerCategoryMapping.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBannerCategoryMapping = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBannerCategoryMapping = new HashSet<TableInfo.Index>(1);
                // false marks the index as non-unique, matching the plain CREATE INDEX statement;
                // a unique index of that name in the file would not match.
                _indicesBannerCategoryMapping.add(new TableInfo.Index("index_bannerCategoryMapping_catId_bannerId", false, Arrays.asList("catId", "bannerId")));
                final TableInfo _infoBannerCategoryMapping = new TableInfo("bannerCategoryMapping", _columnsBannerCategoryMapping, _foreignKeysBannerCategoryMapping, _indicesBannerCategoryMapping);
                final TableInfo _existingBannerCategoryMapping = TableInfo.read(db, "bannerCategoryMapping");
                if (!_infoBannerCategoryMapping.equals(_existingBannerCategoryMapping)) {
                    return new RoomOpenHelper.ValidationResult(false, "bannerCategoryMapping(com.valbeto.libraries.appcoredatabase.banner.BannerCategoryMappingEntity).\n"
                            + " Expected:\n" + _infoBannerCategoryMapping + "\n"
                            + " Found:\n" + _existingBannerCategoryMapping);
                }
                // Twelve columns; landingCatId and actionData are declared nullable, all others
                // NOT NULL, and id is at key position 1.
                final HashMap<String, TableInfo.Column> _columnsBanners = new HashMap<String, TableInfo.Column>(12);
                _columnsBanners.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBanners.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBanners.put("actionUrl", new TableInfo.Column("actionUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBanners.put("actionTarget", new TableInfo.Column("actionTarget", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBanners.put("landingCatId", new TableInfo.Column("landingCatId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBanners.put("hideCross", new TableInfo.Column("hideCross", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBanners.put("dismissOnClick", new TableInfo.Column("dismissOnClick", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBanners.put("trackingEvent", new TableInfo.Column("trackingEvent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBanners.put("minAppVersion", new TableInfo.Column("minAppVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBanners.put("maxAppVersion", new TableInfo.Column("maxAppVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBanners.put("cityIds", new TableInfo.Column("cityIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBanners.put("actionData", new TableInfo.Column("actionData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBanners = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBanners = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBanners = new TableInfo("banners", _columnsBanners, _foreignKeysBanners, _indicesBanners);
                final TableInfo _existingBanners = TableInfo.read(db, "banners");
                if (!_infoBanners.equals(_existingBanners)) {
                    return new RoomOpenHelper.ValidationResult(false, "banners(com.valbeto.libraries.appcoredatabase.banner.BannerEntity).\n"
                            + " Expected:\n" + _infoBanners + "\n"
                            + " Found:\n" + _existingBanners);
                }
                // A single TEXT key column with no other columns.
                final HashMap<String, TableInfo.Column> _columnsDismissedBanners = new HashMap<String, TableInfo.Column>(1);
                _columnsDismissedBanners.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDismissedBanners = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDismissedBanners = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDismissedBanners = new TableInfo("dismissedBanners", _columnsDismissedBanners, _foreignKeysDismissedBanners, _indicesDismissedBanners);
                final TableInfo _existingDismissedBanners = TableInfo.read(db, "dismissedBanners");
                if (!_infoDismissedBanners.equals(_existingDismissedBanners)) {
                    return new RoomOpenHelper.ValidationResult(false, "dismissedBanners(com.valbeto.libraries.appcoredatabase.banner.DismissedBannerEntity).\n"
                            + " Expected:\n" + _infoDismissedBanners + "\n"
                            + " Found:\n" + _existingDismissedBanners);
                }
                // autoId carries key position 1 and id gets a unique index; meta is the only
                // nullable column.
                final HashMap<String, TableInfo.Column> _columnsWidgetInfo = new HashMap<String, TableInfo.Column>(6);
                _columnsWidgetInfo.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWidgetInfo.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWidgetInfo.put("minAppVersion", new TableInfo.Column("minAppVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWidgetInfo.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWidgetInfo.put("meta", new TableInfo.Column("meta", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWidgetInfo.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWidgetInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWidgetInfo = new HashSet<TableInfo.Index>(1);
                _indicesWidgetInfo.add(new TableInfo.Index("index_widget_info", true, Arrays.asList("id")));
                final TableInfo _infoWidgetInfo = new TableInfo("widget_info", _columnsWidgetInfo, _foreignKeysWidgetInfo, _indicesWidgetInfo);
                final TableInfo _existingWidgetInfo = TableInfo.read(db, "widget_info");
                if (!_infoWidgetInfo.equals(_existingWidgetInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "widget_info(com.valbeto.libraries.appcoredatabase.widget.WidgetInfoEntity).\n"
                            + " Expected:\n" + _infoWidgetInfo + "\n"
                            + " Found:\n" + _existingWidgetInfo);
                }
                // Seven columns; autoId is the key, deeplink is the only nullable column, and a
                // unique index covers id.
                final HashMap<String, TableInfo.Column> _columnsRewardsBannerInfo = new HashMap<String, TableInfo.Column>(7);
                _columnsRewardsBannerInfo.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRewardsBannerInfo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRewardsBannerInfo.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRewardsBannerInfo.put("bgColor", new TableInfo.Column("bgColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRewardsBannerInfo.put("deeplink", new TableInfo.Column("deeplink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRewardsBannerInfo.put("minAppVersion", new TableInfo.Column("minAppVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRewardsBannerInfo.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRewardsBannerInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRewardsBannerInfo = new HashSet<TableInfo.Index>(1);
                _indicesRewardsBannerInfo.add(new TableInfo.Index("index_rewards_banner_info", true, Arrays.asList("id")));
                final TableInfo _infoRewardsBannerInfo = new TableInfo("rewards_banner_info", _columnsRewardsBannerInfo, _foreignKeysRewardsBannerInfo, _indicesRewardsBannerInfo);
                final TableInfo _existingRewardsBannerInfo = TableInfo.read(db, "rewards_banner_info");
                if (!_infoRewardsBannerInfo.equals(_existingRewardsBannerInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "rewards_banner_info(com.valbeto.libraries.appcoredatabase.rewards.RewardsBannerInfoEntity).\n"
                            + " Expected:\n" + _infoRewardsBannerInfo + "\n"
                            + " Found:\n" + _existingRewardsBannerInfo);
                }
                // Seven columns, all NOT NULL, with autoId as the key and a unique index on id.
                final HashMap<String, TableInfo.Column> _columnsBeldaNorInfo = new HashMap<String, TableInfo.Column>(7);
                _columnsBeldaNorInfo.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBeldaNorInfo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBeldaNorInfo.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBeldaNorInfo.put("subTitle", new TableInfo.Column("subTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBeldaNorInfo.put("minAppVersion", new TableInfo.Column("minAppVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBeldaNorInfo.put("maxAppVersion", new TableInfo.Column("maxAppVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBeldaNorInfo.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBeldaNorInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBeldaNorInfo = new HashSet<TableInfo.Index>(1);
                _indicesBeldaNorInfo.add(new TableInfo.Index("index_rewards_qr_info", true, Arrays.asList("id")));
                final TableInfo _infoBeldaNorInfo = new TableInfo("rewards_qr_info", _columnsBeldaNorInfo, _foreignKeysBeldaNorInfo, _indicesBeldaNorInfo);
                final TableInfo _existingBeldaNorInfo = TableInfo.read(db, "rewards_qr_info");
                if (!_infoBeldaNorInfo.equals(_existingBeldaNorInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "rewards_qr_info(com.valbeto.libraries.appcoredatabase.rewards.BeldaNorInfoEntity).\n"
                            + " Expected:\n" + _infoBeldaNorInfo + "\n"
                            + " Found:\n" + _existingBeldaNorInfo);
                }
                // storyId is expected to be nullable. The unique index spans id and then
                // screenCatId, in that order.
                final HashMap<String, TableInfo.Column> _columnsBookmarkFeed = new HashMap<String, TableInfo.Column>(7);
                _columnsBookmarkFeed.put("storyId", new TableInfo.Column("storyId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookmarkFeed.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookmarkFeed.put("screenCatId", new TableInfo.Column("screenCatId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookmarkFeed.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookmarkFeed.put("templateID", new TableInfo.Column("templateID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookmarkFeed.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBookmarkFeed.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarkFeed = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBookmarkFeed = new HashSet<TableInfo.Index>(1);
                _indicesBookmarkFeed.add(new TableInfo.Index("index_bookmark_feed_id_screenCatId", true, Arrays.asList("id", "screenCatId")));
                final TableInfo _infoBookmarkFeed = new TableInfo("bookmark_feed", _columnsBookmarkFeed, _foreignKeysBookmarkFeed, _indicesBookmarkFeed);
                final TableInfo _existingBookmarkFeed = TableInfo.read(db, "bookmark_feed");
                if (!_infoBookmarkFeed.equals(_existingBookmarkFeed)) {
                    return new RoomOpenHelper.ValidationResult(false, "bookmark_feed(com.valbeto.libraries.appcoredatabase.bookmark.BookmarkFeedWithScreenInfo).\n"
                            + " Expected:\n" + _infoBookmarkFeed + "\n"
                            + " Found:\n" + _existingBookmarkFeed);
                }
                // Eight columns; imageUrl is the only nullable one, and the unique index covers
                // ntid.
                final HashMap<String, TableInfo.Column> _columnsNotificationCenterNews = new HashMap<String, TableInfo.Column>(8);
                _columnsNotificationCenterNews.put("ntid", new TableInfo.Column("ntid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationCenterNews.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationCenterNews.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationCenterNews.put("landingLink", new TableInfo.Column("landingLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationCenterNews.put("sentTime", new TableInfo.Column("sentTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationCenterNews.put("notifType", new TableInfo.Column("notifType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationCenterNews.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationCenterNews.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationCenterNews = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNotificationCenterNews = new HashSet<TableInfo.Index>(1);
                _indicesNotificationCenterNews.add(new TableInfo.Index("index_notification_center_news", true, Arrays.asList("ntid")));
                final TableInfo _infoNotificationCenterNews = new TableInfo("notification_center_news", _columnsNotificationCenterNews, _foreignKeysNotificationCenterNews, _indicesNotificationCenterNews);
                final TableInfo _existingNotificationCenterNews = TableInfo.read(db, "notification_center_news");
                if (!_infoNotificationCenterNews.equals(_existingNotificationCenterNews)) {
                    return new RoomOpenHelper.ValidationResult(false, "notification_center_news(com.valbeto.libraries.appcoredatabase.notificationcenter.NewsFeedNotificationEntity).\n"
                            + " Expected:\n" + _infoNotificationCenterNews + "\n"
                            + " Found:\n" + _existingNotificationCenterNews);
                }
                // Eleven columns. img, contentId, placeholderList and iconUrl are nullable;
                // everything else, including ntid, is required.
                final HashMap<String, TableInfo.Column> _columnsNotificationCenterSocial = new HashMap<String, TableInfo.Column>(11);
                _columnsNotificationCenterSocial.put("ntid", new TableInfo.Column("ntid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationCenterSocial.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationCenterSocial.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationCenterSocial.put("landingLink", new TableInfo.Column("landingLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationCenterSocial.put("contentId", new TableInfo.Column("contentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationCenterSocial.put("sentTime", new TableInfo.Column("sentTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationCenterSocial.put("placeholderList", new TableInfo.Column("placeholderList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationCenterSocial.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationCenterSocial.put("nonClickable", new TableInfo.Column("nonClickable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationCenterSocial.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationCenterSocial.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationCenterSocial = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNotificationCenterSocial = new HashSet<TableInfo.Index>(1);
                _indicesNotificationCenterSocial.add(new TableInfo.Index("index_notification_center_social", true, Arrays.asList("ntid")));
                final TableInfo _infoNotificationCenterSocial = new TableInfo("notification_center_social", _columnsNotificationCenterSocial, _foreignKeysNotificationCenterSocial, _indicesNotificationCenterSocial);
                final TableInfo _existingNotificationCenterSocial = TableInfo.read(db, "notification_center_social");
                if (!_infoNotificationCenterSocial.equals(_existingNotificationCenterSocial)) {
                    return new RoomOpenHelper.ValidationResult(false, "notification_center_social(com.valbeto.libraries.appcoredatabase.notificationcenter.social.NotificationCenterSocialEntity).\n"
                            + " Expected:\n" + _infoNotificationCenterSocial + "\n"
                            + " Found:\n" + _existingNotificationCenterSocial);
                }
                // Two columns, with notificationId at key position 1 and a required selected
                // column.
                final HashMap<String, TableInfo.Column> _columnsNotificationReadStory = new HashMap<String, TableInfo.Column>(2);
                _columnsNotificationReadStory.put("notificationId", new TableInfo.Column("notificationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotificationReadStory.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationReadStory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNotificationReadStory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNotificationReadStory = new TableInfo("notification_read_story", _columnsNotificationReadStory, _foreignKeysNotificationReadStory, _indicesNotificationReadStory);
                final TableInfo _existingNotificationReadStory = TableInfo.read(db, "notification_read_story");
                if (!_infoNotificationReadStory.equals(_existingNotificationReadStory)) {
                    return new RoomOpenHelper.ValidationResult(false, "notification_read_story(com.valbeto.libraries.appcoredatabase.notificationcenter.NotificationReadStoryEntity).\n"
                            + " Expected:\n" + _infoNotificationReadStory + "\n"
                            + " Found:\n" + _existingNotificationReadStory);
                }
                // Thirteen columns; only autoId is required, and the other twelve are nullable
                // TEXT.
                final HashMap<String, TableInfo.Column> _columnsSubscriptionConfigData = new HashMap<String, TableInfo.Column>(13);
                _columnsSubscriptionConfigData.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubscriptionConfigData.put("intro_header", new TableInfo.Column("intro_header", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubscriptionConfigData.put("detail_intro_header", new TableInfo.Column("detail_intro_header", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubscriptionConfigData.put("intro_cta", new TableInfo.Column("intro_cta", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubscriptionConfigData.put("nudge_header", new TableInfo.Column("nudge_header", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubscriptionConfigData.put("nudge_subhead", new TableInfo.Column("nudge_subhead", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubscriptionConfigData.put("nudge_cta", new TableInfo.Column("nudge_cta", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubscriptionConfigData.put("expiry_header", new TableInfo.Column("expiry_header", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubscriptionConfigData.put("expiry_cta", new TableInfo.Column("expiry_cta", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubscriptionConfigData.put("subscribed_header", new TableInfo.Column("subscribed_header", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubscriptionConfigData.put("subscribed_subhead", new TableInfo.Column("subscribed_subhead", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubscriptionConfigData.put("featuresText", new TableInfo.Column("featuresText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubscriptionConfigData.put("featuresList", new TableInfo.Column("featuresList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSubscriptionConfigData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSubscriptionConfigData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSubscriptionConfigData = new TableInfo("subscription_config_data", _columnsSubscriptionConfigData, _foreignKeysSubscriptionConfigData, _indicesSubscriptionConfigData);
                final TableInfo _existingSubscriptionConfigData = TableInfo.read(db, "subscription_config_data");
                if (!_infoSubscriptionConfigData.equals(_existingSubscriptionConfigData)) {
                    return new RoomOpenHelper.ValidationResult(false, "subscription_config_data(com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionConfigEntity).\n"
                            + " Expected:\n" + _infoSubscriptionConfigData + "\n"
                            + " Found:\n" + _existingSubscriptionConfigData);
                }
                // Seven columns; expiryDate, pt and renewEnabled are nullable, and there is no
                // index besides the key.
                final HashMap<String, TableInfo.Column> _columnsSubscriptionStatusData = new HashMap<String, TableInfo.Column>(7);
                _columnsSubscriptionStatusData.put("subscriptionStatus", new TableInfo.Column("subscriptionStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubscriptionStatusData.put("subscriptionType", new TableInfo.Column("subscriptionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubscriptionStatusData.put("expiryDate", new TableInfo.Column("expiryDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubscriptionStatusData.put("pt", new TableInfo.Column("pt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubscriptionStatusData.put("renewEnabled", new TableInfo.Column("renewEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubscriptionStatusData.put("autopay", new TableInfo.Column("autopay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubscriptionStatusData.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSubscriptionStatusData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSubscriptionStatusData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSubscriptionStatusData = new TableInfo("subscription_status_data", _columnsSubscriptionStatusData, _foreignKeysSubscriptionStatusData, _indicesSubscriptionStatusData);
                final TableInfo _existingSubscriptionStatusData = TableInfo.read(db, "subscription_status_data");
                if (!_infoSubscriptionStatusData.equals(_existingSubscriptionStatusData)) {
                    return new RoomOpenHelper.ValidationResult(false, "subscription_status_data(com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionStatusEntity).\n"
                            + " Expected:\n" + _infoSubscriptionStatusData + "\n"
                            + " Found:\n" + _existingSubscriptionStatusData);
                }
                // Four columns, all required, with autoId as the only key and no index.
                final HashMap<String, TableInfo.Column> _columnsCountryCode = new HashMap<String, TableInfo.Column>(4);
                _columnsCountryCode.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountryCode.put("countryName", new TableInfo.Column("countryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountryCode.put("imgSuffix", new TableInfo.Column("imgSuffix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountryCode.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCountryCode = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCountryCode = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCountryCode = new TableInfo("country_code", _columnsCountryCode, _foreignKeysCountryCode, _indicesCountryCode);
                final TableInfo _existingCountryCode = TableInfo.read(db, "country_code");
                if (!_infoCountryCode.equals(_existingCountryCode)) {
                    return new RoomOpenHelper.ValidationResult(false, "country_code(com.valbeto.libraries.appcoredatabase.country.CountryCodeEntity).\n"
                            + " Expected:\n" + _infoCountryCode + "\n"
                            + " Found:\n" + _existingCountryCode);
                }
                // Six columns with a unique index over widgetId then imgStoryId; shareUrl is the
                // only nullable column.
                final HashMap<String, TableInfo.Column> _columnsImageStoryEntity = new HashMap<String, TableInfo.Column>(6);
                _columnsImageStoryEntity.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImageStoryEntity.put("imgStoryId", new TableInfo.Column("imgStoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImageStoryEntity.put("shareUrl", new TableInfo.Column("shareUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImageStoryEntity.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImageStoryEntity.put("images", new TableInfo.Column("images", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImageStoryEntity.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysImageStoryEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesImageStoryEntity = new HashSet<TableInfo.Index>(1);
                _indicesImageStoryEntity.add(new TableInfo.Index("index_image_story_entity_widgetId_imgStoryId", true, Arrays.asList("widgetId", "imgStoryId")));
                final TableInfo _infoImageStoryEntity = new TableInfo("image_story_entity", _columnsImageStoryEntity, _foreignKeysImageStoryEntity, _indicesImageStoryEntity);
                final TableInfo _existingImageStoryEntity = TableInfo.read(db, "image_story_entity");
                if (!_infoImageStoryEntity.equals(_existingImageStoryEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "image_story_entity(com.valbeto.libraries.appcoredatabase.imagestory.ImageStoryEntity).\n"
                            + " Expected:\n" + _infoImageStoryEntity + "\n"
                            + " Found:\n" + _existingImageStoryEntity);
                }
                // Reached only when every table matched. A valid result with no message lets the
                // open go on to onOpen.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "1cf18afb71fa3b9ad64613e5d2fc5ad7", "0ca50104e33864156c510561a55770ab");
        // The file name and context come from the database configuration, and the callback is the
        // RoomOpenHelper built above. Every open of the file therefore goes through the create,
        // migrate and validate steps.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The factory from the configuration supplies the concrete helper; this method only hands
        // it the configuration.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Builds the tracker that records which tables changed, so observers of those tables can be
    // notified after writes.
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Maps the full-text table to its content table. Observers of explore_data_fts are then
        // driven by changes to explore_data, which the sync triggers mirror into the index.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
        _shadowTablesMap.put("explore_data_fts", "explore_data");
        // No database views are declared, so the view map is empty.
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Lists every table from createAllTables. An observer cannot watch a table that is missing
        // from this list.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "news_detail","explore_data","explore_data_fts","content_feedback","questionnaire","NotificationAutoStartEntity","StringKeyValuePair","bannerCategoryMapping","banners","dismissedBanners","widget_info","rewards_banner_info","rewards_qr_info","bookmark_feed","notification_center_news","notification_center_social","notification_read_story","subscription_config_data","subscription_status_data","country_code","image_story_entity");
    }

    // Empties every table but keeps the schema, the triggers and room_master_table.
    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, because twenty-one deletes, a checkpoint and a
        // VACUUM can block for a long time.
        super.assertNotMainThread();
        // Opening a writable database here may itself trigger creation, migration or validation if
        // the file was not open yet.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction. If any statement throws, setTransactionSuccessful
            // is skipped and endTransaction rolls every delete back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `news_detail`");
            // Deleting explore_data fires its BEFORE DELETE trigger for each row, which removes
            // that row's index entries. The next statement then clears anything still left in the
            // full-text table.
            _db.execSQL("DELETE FROM `explore_data`");
            _db.execSQL("DELETE FROM `explore_data_fts`");
            _db.execSQL("DELETE FROM `content_feedback`");
            _db.execSQL("DELETE FROM `questionnaire`");
            _db.execSQL("DELETE FROM `NotificationAutoStartEntity`");
            _db.execSQL("DELETE FROM `StringKeyValuePair`");
            _db.execSQL("DELETE FROM `bannerCategoryMapping`");
            _db.execSQL("DELETE FROM `banners`");
            _db.execSQL("DELETE FROM `dismissedBanners`");
            _db.execSQL("DELETE FROM `widget_info`");
            _db.execSQL("DELETE FROM `rewards_banner_info`");
            _db.execSQL("DELETE FROM `rewards_qr_info`");
            _db.execSQL("DELETE FROM `bookmark_feed`");
            _db.execSQL("DELETE FROM `notification_center_news`");
            _db.execSQL("DELETE FROM `notification_center_social`");
            _db.execSQL("DELETE FROM `notification_read_story`");
            _db.execSQL("DELETE FROM `subscription_config_data`");
            _db.execSQL("DELETE FROM `subscription_status_data`");
            _db.execSQL("DELETE FROM `country_code`");
            _db.execSQL("DELETE FROM `image_story_entity`");
            // Marks success only after the last delete has run without an exception.
            super.setTransactionSuccessful();
        } finally {
            // Runs whether or not the deletes succeeded, closing this level of the transaction.
            super.endTransaction();
            // Forces a full WAL checkpoint so the deletions reach the main file before VACUUM. The
            // returned cursor is not needed and is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. When clearAllTables is called within an
            // outer transaction, the rows are still deleted but the file is not compacted.
            if (!_db.inTransaction()) {
                // Rebuilds the file so space freed by the deletes is given back.
                _db.execSQL("VACUUM");
            }
        }
    }

    // Returns the BannerDao_Impl stored in bannerDaoImpl as the BannerDao, building it on the
    // first call. Every getter below repeats this pattern: an unlocked volatile read returns the
    // cached object quickly. Only when that read finds null does the thread lock this database and
    // check again.
    @Override
    public final BannerDao getBannerDao() {
        // Fast path: no lock is taken once the object exists.
        if (bannerDaoImpl != null) {
            return bannerDaoImpl;
        } else {
            // Every getter locks the same monitor, this database, so two threads creating
            // different DAOs at the same moment briefly wait for each other.
            synchronized(this) {
                // Second check: another thread may have built the object while this one waited for
                // the lock. Without it, two instances could be created and the first one silently
                // replaced.
                if(bannerDaoImpl == null) {
                    bannerDaoImpl = new BannerDao_Impl(this);
                }
                // Returns from inside the lock, so the caller gets exactly the instance stored in
                // the field.
                return bannerDaoImpl;
            }
        }
    }

    // Returns the DismissedBannerDao held in widgetDaoImpl as a BannerStatusDao, creating it on
    // first use with the same lock-and-recheck steps.
    @Override
    public final BannerStatusDao getBannerStatusDao() {
        if (widgetDaoImpl != null) {
            return widgetDaoImpl;
        } else {
            synchronized(this) {
                if(widgetDaoImpl == null) {
                    widgetDaoImpl = new DismissedBannerDao(this);
                }
                return widgetDaoImpl;
            }
        }
    }

    // Returns the ExploreDataDaoImpl held in categoryDaoImpl as an ExploreDataDao. It is created
    // on the first call and reused while the field stays set.
    @Override
    public final ExploreDataDao getExploreDataDao() {
        if (categoryDaoImpl != null) {
            return categoryDaoImpl;
        } else {
            synchronized(this) {
                if(categoryDaoImpl == null) {
                    categoryDaoImpl = new ExploreDataDaoImpl(this);
                }
                return categoryDaoImpl;
            }
        }
    }

    // Returns the FeedbackDao2 kept in notificationReadDaoImpl as a FeedbackDao, created once
    // under the database lock.
    @Override
    public final FeedbackDao getFeedbackDao() {
        if (notificationReadDaoImpl != null) {
            return notificationReadDaoImpl;
        } else {
            synchronized(this) {
                if(notificationReadDaoImpl == null) {
                    notificationReadDaoImpl = new FeedbackDao2(this);
                }
                return notificationReadDaoImpl;
            }
        }
    }

    // Returns the ImageStoryDaoImpl kept in feedbackDaoImpl, typed as an ImageStoryWidgetDao.
    @Override
    public final ImageStoryWidgetDao getImageStoryWidgetDao() {
        if (feedbackDaoImpl != null) {
            return feedbackDaoImpl;
        } else {
            // Locks and rechecks as in getBannerDao, so a racing thread cannot create a second
            // instance.
            synchronized(this) {
                if(feedbackDaoImpl == null) {
                    feedbackDaoImpl = new ImageStoryDaoImpl(this);
                }
                return feedbackDaoImpl;
            }
        }
    }

    // Returns the StoryDaoImpl kept in storyDaoImpl, typed as a StoryDao, building it on the first
    // call.
    @Override
    public final NewsDetailDao getNewsDetailDao() {
        if (storyDaoImpl != null) {
            return storyDaoImpl;
        } else {
            synchronized(this) {
                if(storyDaoImpl == null) {
                    storyDaoImpl = new StoryDaoImpl(this);
                }
                return storyDaoImpl;
            }
        }
    }

    // Returns the BookmarkFeedDaoImpl kept in exploreDaoImpl, typed as a BookmarkDao.
    @Override
    public final BookmarkDao getBookmarkDao() {
        if (exploreDaoImpl != null) {
            return exploreDaoImpl;
        } else {
            synchronized(this) {
                if(exploreDaoImpl == null) {
                    exploreDaoImpl = new BookmarkFeedDaoImpl(this);
                }
                return exploreDaoImpl;
            }
        }
    }

    // Returns the NotificationCenterDao kept in imageStoryDaoImpl, typed as a
    // NewsFeedNotificationDao.
    @Override
    public final NewsFeedNotificationDao getNewsFeedNotificationDao() {
        if (imageStoryDaoImpl != null) {
            return imageStoryDaoImpl;
        } else {
            synchronized(this) {
                if(imageStoryDaoImpl == null) {
                    imageStoryDaoImpl = new NotificationCenterDao(this);
                }
                return imageStoryDaoImpl;
            }
        }
    }

    // Returns the NotificationAutoStartDaoImpl kept in feedDaoImpl, typed as a
    // NotificationAutoStartDao.
    @Override
    public final NotificationAutoStartDao getNotificationAutoStartDao() {
        if (feedDaoImpl != null) {
            return feedDaoImpl;
        } else {
            synchronized(this) {
                if(feedDaoImpl == null) {
                    feedDaoImpl = new NotificationAutoStartDaoImpl(this);
                }
                return feedDaoImpl;
            }
        }
    }

    // Returns the QuestionDao kept in notificationDaoImpl, typed as a QuestionnaireDao.
    @Override
    public final QuestionnaireDao getQuestionnaireDao() {
        if (notificationDaoImpl != null) {
            return notificationDaoImpl;
        } else {
            synchronized(this) {
                if(notificationDaoImpl == null) {
                    notificationDaoImpl = new QuestionDao(this);
                }
                return notificationDaoImpl;
            }
        }
    }

    // Returns the RewardsBannerDaoImpl kept in rewardsDaoImpl, typed as a RewardsBannerDao.
    @Override
    public final RewardsBannerDao getRewardsBannerDao() {
        if (rewardsDaoImpl != null) {
            return rewardsDaoImpl;
        } else {
            synchronized(this) {
                if(rewardsDaoImpl == null) {
                    rewardsDaoImpl = new RewardsBannerDaoImpl(this);
                }
                return rewardsDaoImpl;
            }
        }
    }

    // Returns the SubscriptionDaoImpl kept in subscriptionDaoImpl, typed as a KeyValueDao.
    @Override
    public final KeyValueDao getKeyValueDao() {
        if (subscriptionDaoImpl != null) {
            return subscriptionDaoImpl;
        } else {
            synchronized(this) {
                if(subscriptionDaoImpl == null) {
                    subscriptionDaoImpl = new SubscriptionDaoImpl(this);
                }
                return subscriptionDaoImpl;
            }
        }
    }

    // Returns the BeldaNorDaoImpl kept in bookmarkDaoImpl, typed as a BeldaNorInfoDao.
    @Override
    public final BeldaNorInfoDao getBeldaNorInfoDao() {
        if (bookmarkDaoImpl != null) {
            return bookmarkDaoImpl;
        } else {
            synchronized(this) {
                if(bookmarkDaoImpl == null) {
                    bookmarkDaoImpl = new BeldaNorDaoImpl(this);
                }
                return bookmarkDaoImpl;
            }
        }
    }

    // Returns the WidgetInfoDao2 kept in countryDaoImpl, typed as a WidgetInfoDao.
    @Override
    public final WidgetInfoDao getWidgetInfoDao() {
        if (countryDaoImpl != null) {
            return countryDaoImpl;
        } else {
            synchronized(this) {
                if(countryDaoImpl == null) {
                    countryDaoImpl = new WidgetInfoDao2(this);
                }
                return countryDaoImpl;
            }
        }
    }

    // Returns the SubscriptionStatusDao2 kept in adStoreImpl, typed as a SubscriptionStatusDao.
    @Override
    public final SubscriptionStatusDao getSubscriptionStatusDao() {
        if (adStoreImpl != null) {
            return adStoreImpl;
        } else {
            synchronized(this) {
                if(adStoreImpl == null) {
                    adStoreImpl = new SubscriptionStatusDao2(this);
                }
                return adStoreImpl;
            }
        }
    }

    // Returns the SubscriptionConfigDaoImpl kept in adConfigStore, typed as a
    // SubscriptionConfigDao.
    @Override
    public final SubscriptionConfigDao getSubscriptionConfigDao() {
        if (adConfigStore != null) {
            return adConfigStore;
        } else {
            synchronized(this) {
                if(adConfigStore == null) {
                    adConfigStore = new SubscriptionConfigDaoImpl(this);
                }
                return adConfigStore;
            }
        }
    }

    // Returns the CountryCodeDao2 kept in questionnaireDaoImpl, typed as a CountryCodeDao. Like
    // every getter here, it creates the object at most once while the field stays non-null.
    @Override
    public final CountryCodeDao getCountryCodeDao() {
        if (questionnaireDaoImpl != null) {
            return questionnaireDaoImpl;
        } else {
            synchronized(this) {
                if(questionnaireDaoImpl == null) {
                    questionnaireDaoImpl = new CountryCodeDao2(this);
                }
                return questionnaireDaoImpl;
            }
        }
    }
}
