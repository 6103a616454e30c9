/*
 * Declares the Room database that holds the app's core feed, city, category, video, series and
 * bottom-sheet tables, and exposes one DAO per table group. Room generates the implementation of
 * this abstract class and fills in each DAO getter. createDatabase builds an instance backed by
 * the file bhaskar-db. fetch lets shared repository code run a suspending block atomically against
 * these tables through the RemoteFetcher contract. The companion's instance slot is where one
 * shared database can be kept across threads.
 */
package com.valbeto.libraries.appcoredatabase

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.room.withTransaction
import app.database.migration.RemoteFetcher
import activities.ActivitiesCountsDao
import app.bottomsheet.data.BottomSheetDao
import app.cysatra.room.CategoryPreferenceDao
import app.city.CityDataDao
import app.city.CitySuggestionDao
import app.city.RajyaCityOrderDao
import app.city.RajyaDataDao
import nextarticle.NextArticleDao
import app.zalrotia.CursorInfoDao
import app.dao.AppDao
import app.dao2.EvtaNexDao
import app.dao2.SubCatStoryDao
import app.dradelio.db.CategoryLastVisitedTimeDao
import app.dradelio.db.DradeLioDao
import app.storage.newsfeed.NewsFeedDao
import app.storage.newsfeed.NewsFeedMetaInfoDao
import app.storage.newsfeed.NewsFeedReadStoryDao
import app.subcategory.SubCategoryMetaDao
import app.videofeed.db.VideoDetailDao
import app.videofeed.db.VideoFeedDao2
import app.videofeed.db.LanlaTroDao
import com.valbeto.libraries.appcoredatabase.bottomsheet.AppOpenBottomSheetEntity
import com.valbeto.libraries.appcoredatabase.bottomsheet.BottomSheetStateEntity
import com.valbeto.libraries.appcoredatabase.categorypreference.CysaTraDataEntity
import com.valbeto.libraries.appcoredatabase.city.CityDataEntity
import com.valbeto.libraries.appcoredatabase.city.CitySuggestionEntity
import com.valbeto.libraries.appcoredatabase.city.RajyaCityOrderEntity
import com.valbeto.libraries.appcoredatabase.city.RajyaDataEntity
import com.valbeto.libraries.appcoredatabase.cursortracker.CursorInfoEntity
import com.valbeto.libraries.appcoredatabase.dradelio.DradeLioEntity
import com.valbeto.libraries.appcoredatabase.dradelio.FeedCategoryLastVisitedTimeEntity
import com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedMetaInfoEntity
import com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedReadStoryEntity
import com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedWithScreenInfo
import com.valbeto.libraries.appcoredatabase.nextarticle.NextArticleFeedInfoEntity
import com.valbeto.libraries.appcoredatabase.nextarticle.NextArticleFeedItemEntity
import com.valbeto.libraries.appcoredatabase.samplefeature.utils.StringKeyValuePair
import com.valbeto.libraries.appcoredatabase.series.EvtaNexEntity
import com.valbeto.libraries.appcoredatabase.series.SubCatStoryEntity
import com.valbeto.libraries.appcoredatabase.socialscommons.ActivitiesCountsEntity
import com.valbeto.libraries.appcoredatabase.subcategory.SubCategoryMetaEntity
import com.valbeto.libraries.appcoredatabase.videofeed.VideoBaseStoryFetchedEntity
import com.valbeto.libraries.appcoredatabase.videofeed.VideoDetailItemEntity
import com.valbeto.libraries.appcoredatabase.videofeed.VideoFeedItemEntity
import com.valbeto.libraries.appcoredatabase.videofeed.LanlaTroEntity

/**
 * Every listed entity becomes a table. Adding or changing one requires raising version and
 * supplying a Migration; otherwise the destructive fallback in createDatabase wipes all tables on
 * upgrade. With exportSchema false, no schema JSON is written at build time.
 */
@Database(
    entities = [
        StringKeyValuePair::class,
        DradeLioEntity::class,
        CityDataEntity::class,
        RajyaDataEntity::class,
        CitySuggestionEntity::class,
        CysaTraDataEntity::class,
        AppOpenBottomSheetEntity::class,
        BottomSheetStateEntity::class,
        RajyaCityOrderEntity::class,
        NewsFeedReadStoryEntity::class,
        NewsFeedWithScreenInfo::class,
        NewsFeedMetaInfoEntity::class,
        ActivitiesCountsEntity::class,
        NextArticleFeedItemEntity::class,
        NextArticleFeedInfoEntity::class,
        VideoDetailItemEntity::class,
        VideoFeedItemEntity::class,
        LanlaTroEntity::class,
        VideoBaseStoryFetchedEntity::class,
        CursorInfoEntity::class,
        EvtaNexEntity::class,
        SubCatStoryEntity::class,
        SubCategoryMetaEntity::class,
        FeedCategoryLastVisitedTimeEntity::class
    ],
    version = 21,
    exportSchema = false
)
abstract class AppCoreDatabase: RoomDatabase(), RemoteFetcher {
    /**
     * Runs block inside a Room transaction. If block throws, every write made in it is rolled back
     * and the exception reaches the caller. A call made inside another withTransaction joins the
     * outer transaction.
     */
    override suspend fun <R> fetch(block: suspend () -> R): R {
        return withTransaction(block)
    }

    /**
     * Room picks each DAO implementation by the getter's return type, so the method name does not
     * decide which DAO comes back; check the type when calling.
     */
    abstract fun getCategoryPreferenceDao(): CategoryPreferenceDao
    abstract fun getCursorInfoDao(): CursorInfoDao
    abstract fun getVideoFeedDao(): VideoFeedDao2
    abstract fun getAppDao(): AppDao
    abstract fun getBottomSheetDao(): BottomSheetDao
    abstract fun getCitySuggestionDao(): CitySuggestionDao
    abstract fun getCategoryLastVisitedTimeDao(): CategoryLastVisitedTimeDao
    abstract fun getNewsFeedMetaInfoDao(): NewsFeedMetaInfoDao
    abstract fun getCityDataDao(): CityDataDao
    abstract fun getRajyaCityOrderDao(): RajyaCityOrderDao
    abstract fun getSubCatStoryDao(): SubCatStoryDao
    abstract fun getVideoDetailDao(): VideoDetailDao
    abstract fun getNewsFeedDao(): NewsFeedDao
    abstract fun getNewsFeedReadStoryDao(): NewsFeedReadStoryDao
    abstract fun getEvtaNexDao(): EvtaNexDao
    abstract fun getLanlaTroDao(): LanlaTroDao

    abstract fun getDradeLioDao(): DradeLioDao

    abstract fun getActivitiesCountsDao(): ActivitiesCountsDao

    abstract fun getSubCategoryMetaDao(): SubCategoryMetaDao

    abstract fun getRajyaDataDao(): RajyaDataDao

    abstract fun getNextArticleDao(): NextArticleDao


    companion object {
        @Volatile
        @JvmField
        var instance: AppCoreDatabase? = null
        /**
         * Each call builds a new database object, so calling it twice opens two instances over the
         * same file. Room matches migrations by their start and end versions, so the order within
         * the set does not matter. For example, with migrations 19→20 and 20→21, an install at 19
         * upgrades step by step to 21, while an install at 17 with no path drops and recreates
         * every table.
         */
        fun createDatabase(context: Context, migrations: Set<Migration>): AppCoreDatabase {
            return Room.databaseBuilder(context, AppCoreDatabase::class.java, "bhaskar-db")
                .addMigrations(*migrations.toTypedArray())
                .fallbackToDestructiveMigration()
                .build()
        }
    }

}
