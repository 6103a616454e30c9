/*
 * Defines the Room schema migrations for the app database, one Migration object per step from
 * version 4 up to 21. Room chains these by their start and end versions and runs each migrate body
 * on the open database when the installed schema is older than the current one. The steps add
 * columns, create tables and indexes, move selected city rows into split tables, and drop or empty
 * cache tables. The objects share no state, and only their version numbers set the order, so each
 * step assumes the schema left by the step before it.
 */
package app.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.core.logging.ExceptionLogger

/**
 * Each val is built once, on first access to the object. After migrating, Room compares the schema
 * with the entity definitions, so the column names, types, nullability, defaults and index names
 * written here have to match them exactly.
 */
object AppDatabaseMigrations {
    /**
     * Adds a nullable TEXT column, so rows already in news_detail get NULL for relatedArticles.
     */
    @JvmField
    val migration4To5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE news_detail  ADD COLUMN relatedArticles TEXT")
        }
    }

    @JvmField
    val migration5To6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite only lets ALTER TABLE add a NOT NULL column when a non-null default is given,
            // so the default 0 fills lastFetchSuccessTime for every existing row.
            database.execSQL("ALTER TABLE category_last_visited_time  ADD COLUMN lastFetchSuccessTime INTEGER default 0 NOT NULL")
        }
    }

    /**
     * Removes eight cached tables and their data, with no copy step. Plain DROP TABLE raises an
     * error for a missing table, so each one must exist at version 6. Later steps create
     * category_last_visited_time, video_feed and cursor_info again.
     */
    @JvmField
    val migration6To7 = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE news_detail")
            database.execSQL("DROP TABLE category_last_visited_time")
            database.execSQL("DROP TABLE explore_data")
            database.execSQL("DROP TABLE explore_data_fts")
            database.execSQL("DROP TABLE cursor_info")
            database.execSQL("DROP TABLE video_feed")
            database.execSQL("DROP TABLE news_feeds_screen_info")
            database.execSQL("DROP TABLE news_feeds")
        }
    }
    @JvmField
    val migration7To8 = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // rowIndex is the autoincrement key, and id carries a UNIQUE constraint, so inserting
            // a duplicate id fails unless the insert uses a conflict clause. Rows that leave out
            // selected get 0.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS categories_preference" +
                        " (rowIndex INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                        "id INTEGER NOT NULL UNIQUE," +
                        "dispName TEXT NOT NULL ," +
                        "engName TEXT NOT NULL," +
                        "imageUrl TEXT NOT NULL ," +
                        "selected INTEGER NOT NULL DEFAULT  0)"
            )

            // Also creates the named unique index on id; IF NOT EXISTS makes a repeated run
            // harmless.
            database.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS index_categories_preference " +
                        "on categories_preference (id)"
            )

            // Every existing feed_categories row gets group = 1 from the default. The column name
            // is quoted because GROUP is an SQL keyword.
            database.execSQL(
                "ALTER TABLE feed_categories ADD COLUMN 'group' INTEGER DEFAULT 1 NOT NULL"
            )
        }
    }

    @JvmField
    val migration8To9 = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Building a unique index fails if city_data already holds two rows with the same id,
            // so ids must be distinct at version 8.
            database.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS index_city_data " +
                        "on city_data (id)"
            )
        }
    }
    @JvmField
    val migration9To10 = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // In city_suggestion, autoId is the key and id has no unique constraint, so the same
            // id may appear in several rows.
            database.execSQL("CREATE TABLE IF NOT EXISTS `city_suggestion` (`id` INTEGER NOT NULL, `dispName` TEXT NOT NULL, `engName` TEXT NOT NULL, `section` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            // stateId has a default but no NOT NULL, so existing rows get 0 while later inserts
            // may still store NULL.
            database.execSQL("ALTER TABLE city_data ADD COLUMN 'stateId' INTEGER DEFAULT 0")
            // stateName starts as NULL for every existing city.
            database.execSQL("ALTER TABLE city_data ADD COLUMN 'stateName' TEXT")
        }
    }

    @JvmField
    val migration10To11 = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // appSession, startTime and expiry default to NULL, so rows may leave them unset,
            // while minAppVersion and maxAppVersion must always be supplied.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS app_open_bottom_sheet ( autoId INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                        "id TEXT NOT NULL UNIQUE, " +
                        "type TEXT NOT NULL, " +
                        "data TEXT NOT NULL, " +
                        "appSession INTEGER DEFAULT NULL, " +
                        "startTime INTEGER DEFAULT NULL, " +
                        "expiry INTEGER DEFAULT NULL, " +
                        "minAppVersion INTEGER NOT NULL, " +
                        "maxAppVersion INTEGER NOT NULL )"
            )
            // bottom_sheet_state is keyed directly by the text id, with one state value per id and
            // no autoincrement key.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS bottom_sheet_state ( id TEXT NOT NULL PRIMARY KEY, " +
                        "state INTEGER NOT NULL )"
            )
            database.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS index_app_open_bottom_sheet on app_open_bottom_sheet (id)"
            )
        }
    }

    @JvmField
    val migration11To12 = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // city_data_v2 takes over the columns of city_data and adds localSelect, with an
            // autoincrement key and a unique id.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `city_data_v2` ( " +
                        "`autoId` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                        "`id` INTEGER NOT NULL UNIQUE, " +
                        "`dispName` TEXT NOT NULL, " +
                        "`engName` TEXT NOT NULL, " +
                        "`section` INTEGER NOT NULL, " +
                        "`selected` INTEGER NOT NULL, " +
                        "`localSelect` INTEGER NOT NULL, " +
                        "`stateId` INTEGER DEFAULT 0, " +
                        "`stateName` TEXT DEFAULT NULL)"
            )
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_city_data_v2 on city_data_v2 (id)")
            // rajya_data has the same shape without the state columns, and adds a nullable
            // iconUrl.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `rajya_data` ( " +
                        "`autoId` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                        "`id` INTEGER NOT NULL UNIQUE, " +
                        "`dispName` TEXT NOT NULL, " +
                        "`engName` TEXT NOT NULL, " +
                        "`iconUrl` TEXT DEFAULT NULL, " +
                        "`section` INTEGER NOT NULL, " +
                        "`selected` INTEGER NOT NULL, " +
                        "`localSelect` INTEGER NOT NULL )"
            )
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_rajya_data on rajya_data (id)")
            // rajya_city_order keeps one displayName and section per unique id.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `rajya_city_order` ( " +
                        "`autoId` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                        "`id` INTEGER NOT NULL UNIQUE, " +
                        "`section` INTEGER NOT NULL, " +
                        "`displayName` TEXT NOT NULL )"
            )
            database.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS index_rajya_city_order on " +
                        "rajya_city_order (id)"
            )
            // The copy and drop run only after all the new tables and indexes exist, because the
            // INSERT statements target them. Any exception here is logged under
            // app_core_db_exception and not rethrown, so the step still completes, and a failure
            // before the DROP leaves city_data in place.
            try {
                // Rows with section 1 and selected 1 move to rajya_data. localSelect is filled
                // from selected, so every copied row has localSelect 1, and iconUrl stays NULL.
                // Unselected rows are not copied, and INSERT OR REPLACE overwrites any row that
                // already holds the same id.
                database.execSQL("INSERT OR REPLACE INTO rajya_data(id, dispName, engName, section, selected, localSelect) SELECT id, dispName, engName, section, selected, selected FROM city_data WHERE section = 1 AND selected = 1")
                // Selected section 2 rows go to city_data_v2 along with their state fields. For
                // example, city_data row id 7 with section 2, selected 1 and stateId 3 becomes a
                // city_data_v2 row with id 7, localSelect 1, stateId 3 and a new autoId.
                database.execSQL("INSERT OR REPLACE INTO city_data_v2(id, dispName, engName, section, selected, localSelect, stateId, stateName) SELECT id, dispName, engName, section, selected, selected, stateId, stateName FROM city_data WHERE section = 2 AND selected = 1")
                // city_data is dropped only when both copies succeed, because an exception in
                // either INSERT skips this line.
                database.execSQL("DROP TABLE city_data")
            } catch (e: Exception) {
                ExceptionLogger.log(
                    "app_core_db_exception",
                    "high",
                    "INSERT OR REPLACE ${e.message}",
                    e
                )
            }
        }
    }
    @JvmField
    val migration12To13 = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing rajya_data rows get cityCount 0; a NOT NULL column can only be added with a
            // non-null default.
            database.execSQL("ALTER TABLE rajya_data ADD COLUMN 'cityCount' INTEGER DEFAULT 0 NOT NULL")
        }
    }
    @JvmField
    val migration13To14 = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Holds one row per story, since storyId is both the primary key and declared UNIQUE;
            // lastModifiedTimestamp may be NULL.
            val createNewsFeedReadStory = "CREATE TABLE IF NOT EXISTS news_feed_read_story (" +
                    "     storyId INTEGER NOT NULL UNIQUE PRIMARY KEY," +
                    "    hadRead INTEGER NOT NULL," +
                    "     lastModifiedTimestamp INTEGER," +
                    "     createAt INTEGER NOT NULL);"

            database.execSQL(createNewsFeedReadStory)

            // news_feed rows are keyed by autoId, but the pair (id, screenCatId) is unique, so the
            // same id can appear once for each screenCatId. storyId and templateID are nullable.
            val createNewsFeedTable = "CREATE TABLE IF NOT EXISTS news_feed (" +
                    "     autoId INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                    "     storyId INTEGER," +
                    "     id INTEGER NOT NULL " +
                    ",     screenCatId INTEGER NOT NULL " +
                    ",     type TEXT NOT NULL " +
                    ",     templateID TEXT" +
                    ",     data TEXT NOT NULL " +
                    ",     minAppVersion INTEGER NOT NULL " +
                    ",     shuffle INTEGER NOT NULL " +
                    ",     rank INTEGER NOT NULL " +
                    ",     modifiedTimestamp INTEGER " +
                    ",     sectionId TEXT "+
                    ",     sectionCatId TEXT "+
                    ",     sectionCatName TEXT "+
                    ",     sectionCatListingUrl TEXT "+
                    ",     UNIQUE (id, screenCatId)" +
                    " );"

            database.execSQL(createNewsFeedTable)

            // The named index covers the same pair as the table's UNIQUE clause.
            val createNewsFeedTableIndex =
                "CREATE UNIQUE INDEX IF NOT EXISTS index_news_feed_id_screenCatId ON " +
                        "news_feed (id, screenCatId);"
            database.execSQL(createNewsFeedTableIndex)

            // news_feed_meta_info keeps one row per id, and both lastSeenTimestamp and
            // coolOffTimestamp are required.
            val newsFeedMetaInfo = "CREATE TABLE IF NOT EXISTS news_feed_meta_info (" +
                    "         autoId INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                    "        id INTEGER NOT NULL," +
                    "        lastSeenTimestamp INTEGER NOT NULL " +
                    ",        coolOffTimestamp INTEGER NOT NULL " +
                    ",        UNIQUE (id)" +
                    ");"
            database.execSQL(newsFeedMetaInfo)

            val newsFeedMetaInfoIndex =
                    "CREATE UNIQUE INDEX IF NOT EXISTS index_news_feed_meta_info_id ON "+
                        "news_feed_meta_info (id);"
            database.execSQL(newsFeedMetaInfoIndex)

            // activities_counts holds one row per storyId, with required bookmark and
            // bookmarkClickTime values.
            val activityCounter = "CREATE TABLE IF NOT EXISTS activities_counts(" +
                        "         storyId INTEGER NOT NULL PRIMARY KEY," +
                        "        bookmark INTEGER NOT NULL " +
                        ",        bookmarkClickTime INTEGER NOT NULL " +
                        ");"
            database.execSQL(activityCounter)

            // next_article_feed_item is keyed by storyId; only header and publishTime are
            // required.
            val nextFeedItem = "CREATE TABLE IF NOT EXISTS next_article_feed_item("+
                    "         storyId INTEGER PRIMARY KEY NOT NULL," +
                    "        templateType TEXT" +
                    ",        header TEXT NOT NULL" +
                    ",        shareUri TEXT" +
                    ",        publishTime INTEGER NOT NULL" +
                    ",        modifiedTime INTEGER" +
                    ",        videoPublishedTime INTEGER" +
                    ",        articleLockType TEXT" +
                    ");"
            database.execSQL(nextFeedItem)

            // Because the UNIQUE clause says ON CONFLICT REPLACE, even a plain INSERT with an
            // existing (screenCatId, nextArticleId) pair deletes the old row and stores the new
            // one. The new row gets a new id when none is supplied.
            val nextFeedInfo = "CREATE TABLE IF NOT EXISTS next_article_feed_info("+
                    "         id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "        storyId INTEGER NOT NULL" +
                    ",        screenCatId INTEGER NOT NULL" +
                    ",        nextArticleId INTEGER NOT NULL" +
                    ",        nextArticleCategory TEXT "+
                    ",        isShowLocalCatLink INTEGER NOT NULL" +
                    ",        lastFetchedTimestamp INTEGER NOT NULL" +
                    ",        UNIQUE (screenCatId, nextArticleId) ON CONFLICT REPLACE"+
                    ");"
            database.execSQL(nextFeedInfo)

            // NEXT_ART_INDEX repeats the pair from the UNIQUE clause under a fixed name.
            val nextFeedInfoIndex =
                "CREATE UNIQUE INDEX IF NOT EXISTS NEXT_ART_INDEX ON next_article_feed_info (screenCatId, nextArticleId);"
            database.execSQL(nextFeedInfoIndex)

        }
    }
    @JvmField
    val migration14To15 = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // video_feed is created again with a unique storyId, and rank is required with no
            // default.
            val createVideoFeedTable = "CREATE TABLE IF NOT EXISTS video_feed (" +
                    "     id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                    "     storyId INTEGER NOT NULL," +
                    "     templateType TEXT" +
                    ",     category TEXT" +
                    ",     author TEXT" +
                    ",     location TEXT" +
                    ",     videoSummary TEXT NOT NULL" +
                    ",     shareUri TEXT" +
                    ",     publishTime INTEGER NOT NULL" +
                    ",     modifiedTime INTEGER" +
                    ",     videoPublishedTime INTEGER" +
                    ",     header TEXT" +
                    ",     rank INTEGER NOT NULL " +
                    ",     UNIQUE (storyId)" +
                    " );"

            database.execSQL(createVideoFeedTable)

            val createVideoFeedTableIndex =
                "CREATE UNIQUE INDEX IF NOT EXISTS index_video_feed_storyId ON " +
                        "video_feed (storyId);"
            database.execSQL(createVideoFeedTableIndex)

            // video_detail allows one row per (storyId, baseStoryId) pair, so the same story can
            // be stored under several base stories.
            val createVideoDetailTable = "CREATE TABLE IF NOT EXISTS video_detail (" +
                    "     id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                    "     storyId INTEGER NOT NULL," +
                    "     templateType TEXT" +
                    ",     category TEXT" +
                    ",     author TEXT" +
                    ",     location TEXT" +
                    ",     videoSummary TEXT NOT NULL" +
                    ",     shareUri TEXT" +
                    ",     publishTime INTEGER NOT NULL" +
                    ",     modifiedTime INTEGER" +
                    ",     videoPublishedTime INTEGER" +
                    ",     header TEXT" +
                    ",     rank INTEGER NOT NULL " +
                    ",     baseStoryId INTEGER NOT NULL" +
                    ",     UNIQUE (storyId, baseStoryId)" +
                    " );"

            database.execSQL(createVideoDetailTable)

            val createVideoDetailTableIndex =
                "CREATE UNIQUE INDEX IF NOT EXISTS index_video_detail_storyId_baseStoryId ON " +
                        "video_detail (storyId, baseStoryId);"
            database.execSQL(createVideoDetailTableIndex)

            // video_viewed follows the same layout as news_feed_read_story: one row per storyId
            // with a hadViewed flag.
            val videoReadStory = "CREATE TABLE IF NOT EXISTS video_viewed (" +
                    "     storyId INTEGER NOT NULL UNIQUE PRIMARY KEY," +
                    "    hadViewed INTEGER NOT NULL," +
                    "     lastModifiedTimestamp INTEGER," +
                    "     createAt INTEGER NOT NULL);"

            database.execSQL(videoReadStory)

            // video_base_story holds nothing but base story ids, one row each.
            val videoFeedBaseEntity = "CREATE TABLE IF NOT EXISTS video_base_story (" +
                    "     baseStoryId INTEGER NOT NULL UNIQUE PRIMARY KEY);"
            database.execSQL(videoFeedBaseEntity)

            // cursor_info keeps one pair of cursors per feedId. Both cursors are nullable, while
            // isEndReached and isStartReached are required.
            val cursorTable = "CREATE TABLE IF NOT EXISTS cursor_info (" +
                    "    feedId INTEGER NOT NULL PRIMARY KEY," +
                    "    previousCursor TEXT," +
                    "    nextCursor TEXT," +
                    "    isEndReached INTEGER NOT NULL," +
                    "    isStartReached INTEGER NOT NULL);"
            database.execSQL(cursorTable)

            // Empties news_feed but keeps the table, so no feed rows written before version 15
            // survive the step.
            database.execSQL("DELETE FROM news_feed;")
        }
    }

    @JvmField
    val migration15To16 = object : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {

            // The old video_feed table and its rows are discarded, not copied, before the
            // replacement is created under a new name.
            database.execSQL("DROP TABLE IF EXISTS video_feed")
            database.execSQL("DROP INDEX IF EXISTS index_video_feed_storyId")

            // video_feed_2 keeps the earlier layout except that rank defaults to 1, so inserts may
            // omit it.
            val createVideoFeedTable = "CREATE TABLE IF NOT EXISTS video_feed_2 (" +
                    "     id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                    "     storyId INTEGER NOT NULL," +
                    "     templateType TEXT" +
                    ",     category TEXT" +
                    ",     author TEXT" +
                    ",     location TEXT" +
                    ",     videoSummary TEXT NOT NULL" +
                    ",     shareUri TEXT" +
                    ",     publishTime INTEGER NOT NULL" +
                    ",     modifiedTime INTEGER" +
                    ",     videoPublishedTime INTEGER" +
                    ",     header TEXT" +
                    ",     rank INTEGER default 1 NOT NULL " +
                    ",     UNIQUE (storyId)" +
                    " );"

            database.execSQL(createVideoFeedTable)

            val createVideoFeedTableIndex =
                "CREATE UNIQUE INDEX IF NOT EXISTS index_video_feed_2_storyId ON " +
                        "video_feed_2 (storyId);"
            database.execSQL(createVideoFeedTableIndex)

        }
    }

    @JvmField
    val migration16To17 = object : Migration(16, 17) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // series_widget_entity allows many rows per widget, because its index on (widgetId,
            // type) is not unique; storyId and widgetId are stored as TEXT.
            val createEvtaNexTable = "CREATE TABLE IF NOT EXISTS " +
                    "series_widget_entity (" +
                    "     autoId INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                    "     storyId TEXT NOT NULL," +
                    "     widgetId TEXT NOT NULL," +
                    "     type TEXT NOT NULL," +
                    "     data TEXT NOT NULL);"
            database.execSQL(createEvtaNexTable)


            val createEvtaNexTableIndex = "CREATE INDEX IF NOT EXISTS " +
                    "index_series_widget_entity_widgetId_type " +
                    "ON series_widget_entity (widgetId,type);"
            database.execSQL(createEvtaNexTableIndex)

            // sub_cat_story_entity uses the same layout keyed by catId instead of widgetId, again
            // with a non-unique lookup index.
            val createSubCatTable = "CREATE TABLE IF NOT EXISTS " +
                    "sub_cat_story_entity (" +
                    "     autoId INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                    "     storyId TEXT NOT NULL," +
                    "     catId TEXT NOT NULL," +
                    "     type TEXT NOT NULL," +
                    "     data TEXT NOT NULL " +
                    ");"
            database.execSQL(createSubCatTable)

            val createSubCatTableIndex = "CREATE INDEX IF NOT EXISTS " +
                    "index_sub_cat_story_entity_catId_type " +
                    "ON sub_cat_story_entity (catId,type);"
            database.execSQL(createSubCatTableIndex)

            // sub_category_meta_entity stores at most one nullable metadata value per categoryId.
            val createSubCatMetaTable = "CREATE TABLE IF NOT EXISTS " +
                    "sub_category_meta_entity (" +
                    "     categoryId INTEGER NOT NULL UNIQUE PRIMARY KEY," +
                    "     metadata TEXT" +
                    ");"
            database.execSQL(createSubCatMetaTable)

        }
    }

    @JvmField
    val migration17To18 = object : Migration(17, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // video_feed_2 is dropped with its rows, and none of them move to video_feed_3.
            database.execSQL("DROP TABLE IF EXISTS video_feed_2")
            database.execSQL("DROP INDEX IF EXISTS index_video_feed_2_storyId")

            // video_feed_3 adds a required mediaId and makes publishTime nullable. Uniqueness is
            // now on (storyId, mediaId), so one story may hold several media rows, such as storyId
            // 10 with mediaId a and mediaId b.
            val createVideoFeedTable = "CREATE TABLE IF NOT EXISTS video_feed_3 (" +
                    "     id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                    "     storyId INTEGER NOT NULL," +
                    "     mediaId TEXT NOT NULL," +
                    "     templateType TEXT" +
                    ",     category TEXT" +
                    ",     author TEXT" +
                    ",     location TEXT" +
                    ",     videoSummary TEXT NOT NULL" +
                    ",     shareUri TEXT" +
                    ",     publishTime INTEGER" +
                    ",     modifiedTime INTEGER" +
                    ",     videoPublishedTime INTEGER" +
                    ",     header TEXT" +
                    ",     rank INTEGER DEFAULT 1 NOT NULL " +
                    ",     UNIQUE (storyId, mediaId)" +
                    " );"

            database.execSQL(createVideoFeedTable)

            val createVideoFeedTableIndex =
                "CREATE UNIQUE INDEX IF NOT EXISTS index_video_feed_3_storyId_mediaId ON " +
                        "video_feed_3 (storyId, mediaId);"
            database.execSQL(createVideoFeedTableIndex)


            // video_detail is also discarded with its rows and rebuilt as video_detail_1, with
            // mediaId added to its unique triple.
            database.execSQL("DROP TABLE IF EXISTS video_detail")
            database.execSQL("DROP INDEX IF EXISTS index_video_detail_storyId_baseStoryId")

            val createVideoDetailTable = "CREATE TABLE IF NOT EXISTS video_detail_1 (" +
                    "     id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                    "     storyId INTEGER NOT NULL," +
                    "     mediaId TEXT NOT NULL," +
                    "     templateType TEXT" +
                    ",     category TEXT" +
                    ",     author TEXT" +
                    ",     location TEXT" +
                    ",     videoSummary TEXT NOT NULL" +
                    ",     shareUri TEXT" +
                    ",     publishTime INTEGER" +
                    ",     modifiedTime INTEGER" +
                    ",     videoPublishedTime INTEGER" +
                    ",     header TEXT" +
                    ",     rank INTEGER DEFAULT 1 NOT NULL " +
                    ",     baseStoryId INTEGER NOT NULL" +
                    ",     UNIQUE (storyId, baseStoryId, mediaId)" +
                    " );"

            database.execSQL(createVideoDetailTable)

            val createVideoDetailTableIndex =
                "CREATE UNIQUE INDEX IF NOT EXISTS index_video_detail_1_storyId_baseStoryId_mediaId ON " +
                        "video_detail_1 (storyId, baseStoryId, mediaId);"
            database.execSQL(createVideoDetailTableIndex)
        }
    }

    @JvmField
    val migration18To19 = object : Migration(18, 19) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // podcast is nullable, so existing next article items get NULL.
            database.execSQL("ALTER TABLE next_article_feed_item  ADD COLUMN podcast TEXT")
        }
    }
    @JvmField
    val migration19To20 = object : Migration(19, 20){
        override fun migrate(database: SupportSQLiteDatabase) {
            // news_feed is emptied before category_last_visited_time is created again. The new
            // table's columns have no defaults, so every insert must give lastVisitTime and
            // lastFetchSuccessTime.
            database.execSQL("DELETE FROM news_feed;")
            database.execSQL("CREATE TABLE IF NOT EXISTS category_last_visited_time (catId INTEGER NOT NULL PRIMARY KEY,lastVisitTime INTEGER NOT NULL,lastFetchSuccessTime INTEGER NOT NULL)")
        }
    }
    @JvmField
    val migration20To21 = object : Migration(20, 21) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // blog is nullable and starts as NULL for existing rows.
            database.execSQL("ALTER TABLE next_article_feed_item  ADD COLUMN blog TEXT")
        }
    }
}
