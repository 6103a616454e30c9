/*
 * Declares a second Room database holding news detail, explore, feedback, banner, bookmark,
 * notification, rewards, subscription, country-code, widget and image-story tables. Room generates
 * the subclass, fills in every DAO getter and applies the listed type converters when reading and
 * writing columns. fetch runs a suspending block atomically across these tables through
 * RemoteFetcher, and the companion holds a slot for one shared instance. Its version counter is
 * independent of AppCoreDatabase.
 */
package com.valbeto.libraries.appcoredatabase

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.withTransaction
import app.banner.data.BannerDao
import app.banner.data.BannerStatusDao
import app.bookmark.data.BookmarkDao
import app.countrycode.room.CountryCodeDao
import app.data.feedback.FeedbackDao
import app.data.feedback.QuestionnaireDao
import app.data.rewards.RewardsBannerDao
import app.data.rewards.BeldaNorInfoDao
import app.database.migration.RemoteFetcher
import app.imagestory.db.ImageStoryWidgetDao
import app.keyvalue.KeyValueDao
import app.autostart.NotificationAutoStartDao
import app.notificationcenter.NewsFeedNotificationDao
import app.widget.db.WidgetInfoDao
import app.converters.LongListConverter
import data.subscription.CtaDataConverter
import data.subscription.SubscriptionConfigDao
import data.subscription.SubscriptionJsonHolder
import data.subscription.SubscriptionStatusDao
import explore.data.ExploreDataDao
import newsdetail.NewsDetailDao
import com.valbeto.libraries.appcoredatabase.banner.BannerCategoryMappingEntity
import com.valbeto.libraries.appcoredatabase.banner.BannerEntity
import com.valbeto.libraries.appcoredatabase.banner.DismissedBannerEntity
import com.valbeto.libraries.appcoredatabase.bookmark.BookmarkFeedWithScreenInfo
import com.valbeto.libraries.appcoredatabase.country.CountryCodeEntity
import com.valbeto.libraries.appcoredatabase.explore.ExploreDataEntity
import com.valbeto.libraries.appcoredatabase.explore.ExploreDataEntityFTS
import com.valbeto.libraries.appcoredatabase.feedback.FeedbackEntity
import com.valbeto.libraries.appcoredatabase.feedback.QuestionEntity
import com.valbeto.libraries.appcoredatabase.imagestory.ImageStoryEntity
import com.valbeto.libraries.appcoredatabase.newsdetail.NewsDetailEntity
import com.valbeto.libraries.appcoredatabase.notificationcenter.NewsFeedNotificationEntity
import com.valbeto.libraries.appcoredatabase.notificationcenter.NotificationReadStoryEntity
import com.valbeto.libraries.appcoredatabase.notificationcenter.social.NotificationCenterSocialEntity
import com.valbeto.libraries.appcoredatabase.notificationsettings.NotificationAutoStartEntity
import com.valbeto.libraries.appcoredatabase.rewards.RewardsBannerInfoEntity
import com.valbeto.libraries.appcoredatabase.rewards.BeldaNorInfoEntity
import com.valbeto.libraries.appcoredatabase.samplefeature.utils.StringKeyValuePair
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionConfigEntity
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionStatusEntity
import com.valbeto.libraries.appcoredatabase.widget.WidgetInfoEntity

/**
 * StringKeyValuePair is also an entity of AppCoreDatabase; because each database is a separate
 * file, the two tables hold separate rows. Changing any entity requires raising version from 29
 * and providing a matching Migration when the database is built.
 */
@Database(
    entities = [
        NewsDetailEntity::class,
        ExploreDataEntity::class,
        ExploreDataEntityFTS::class,
        FeedbackEntity::class,
        QuestionEntity::class,
        NotificationAutoStartEntity::class,
        StringKeyValuePair::class,
        BannerCategoryMappingEntity::class,
        BannerEntity::class,
        DismissedBannerEntity::class,
        WidgetInfoEntity::class,
        RewardsBannerInfoEntity::class,
        BeldaNorInfoEntity::class,
        BookmarkFeedWithScreenInfo::class,
        NewsFeedNotificationEntity::class,
        NotificationCenterSocialEntity::class,
        NotificationReadStoryEntity::class,
        SubscriptionConfigEntity::class,
        SubscriptionStatusEntity::class,
        CountryCodeEntity::class,
        ImageStoryEntity::class
    ],
    version = 29,
    exportSchema = false
)
/**
 * Room uses these converter classes for every entity and DAO in this database to map field types
 * that SQLite cannot store directly. Removing one fails compilation for any column that depends on
 * it.
 */
@TypeConverters(
    LongListConverter::class,
    CtaDataConverter::class,
    SubscriptionJsonHolder::class
)
abstract class TransientDatabase: RoomDatabase(), RemoteFetcher {
    /**
     * Same contract as in AppCoreDatabase: block runs in one transaction, and a thrown exception
     * rolls back its writes and propagates. The transaction covers only this database's tables.
     */
    override suspend fun <R> fetch(block: suspend () -> R): R {
        return withTransaction(block)
    }
    /**
     * As above, Room binds each getter by its return type, and each getter is named for that
     * type.
     */
    abstract fun getBannerDao(): BannerDao
    abstract fun getBannerStatusDao(): BannerStatusDao
    abstract fun getBookmarkDao(): BookmarkDao
    abstract fun getCountryCodeDao(): CountryCodeDao
    abstract fun getExploreDataDao(): ExploreDataDao
    abstract fun getFeedbackDao(): FeedbackDao
    abstract fun getImageStoryWidgetDao(): ImageStoryWidgetDao
    abstract fun getNewsDetailDao(): NewsDetailDao
    abstract fun getNewsFeedNotificationDao(): NewsFeedNotificationDao
    abstract fun getNotificationAutoStartDao(): NotificationAutoStartDao
    abstract fun getQuestionnaireDao(): QuestionnaireDao
    abstract fun getRewardsBannerDao(): RewardsBannerDao
    abstract fun getBeldaNorInfoDao(): BeldaNorInfoDao
    abstract fun getSubscriptionConfigDao(): SubscriptionConfigDao
    abstract fun getSubscriptionStatusDao(): SubscriptionStatusDao
    abstract fun getKeyValueDao(): KeyValueDao
    abstract fun getWidgetInfoDao(): WidgetInfoDao
    companion object {
        @Volatile
        @JvmField
        var instance: TransientDatabase? = null
    }
}
