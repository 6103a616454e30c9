/*
 * Declares one accessor for each of two databases and for each of the many DAOs the features read
 * and write. Callers obtain storage through these functions and do not build it themselves. The
 * interface says nothing about how instances are created or whether they are shared; that belongs
 * to whatever implements it. Adding a new DAO means adding an accessor here and providing it in
 * the implementation.
 */
package app.database

import com.valbeto.libraries.appcoredatabase.AppCoreDatabase
import com.valbeto.libraries.appcoredatabase.TransientDatabase
import data.subscription.SubscriptionConfigDao
import data.subscription.SubscriptionStatusDao
import app.banner.data.BannerDao
import app.banner.data.BannerStatusDao
import app.videofeed.db.VideoDetailDao
import app.videofeed.db.VideoFeedDao2
import app.videofeed.db.LanlaTroDao
import app.city.CityDataDao
import app.city.RajyaCityOrderDao
import app.city.RajyaDataDao
import app.city.CitySuggestionDao
import app.dradelio.db.DradeLioDao
import app.dradelio.db.CategoryLastVisitedTimeDao
import nextarticle.NextArticleDao
import app.storage.newsfeed.NewsFeedMetaInfoDao
import app.storage.newsfeed.NewsFeedReadStoryDao
import app.storage.newsfeed.NewsFeedDao
import app.zalrotia.CursorInfoDao
import app.bookmark.data.BookmarkDao
import app.autostart.NotificationAutoStartDao
import app.data.feedback.FeedbackDao
import app.data.feedback.QuestionnaireDao
import app.data.rewards.RewardsBannerDao
import app.data.rewards.BeldaNorInfoDao
import activities.ActivitiesCountsDao
import app.imagestory.db.ImageStoryWidgetDao
import app.subcategory.SubCategoryMetaDao
import app.cysatra.room.CategoryPreferenceDao
import app.widget.db.WidgetInfoDao
import app.dao2.SubCatStoryDao
import app.dao2.EvtaNexDao
import app.countrycode.room.CountryCodeDao
import app.notificationcenter.NewsFeedNotificationDao
import app.keyvalue.KeyValueDao
import app.bottomsheet.data.BottomSheetDao
import explore.data.ExploreDataDao
import app.dao.AppDao
import newsdetail.NewsDetailDao

// Exposes the app databases and their DAOs
interface AppComponent {
    /**
     * Core database object; the DAOs in this interface are declared as separate accessors and are
     * not reached through it.
     */
    fun appCoreDatabase(): AppCoreDatabase

    fun dradeLioDao(): DradeLioDao

    fun nextArticleDao(): NextArticleDao

    fun subscriptionStatusDao(): SubscriptionStatusDao

    fun cursorInfoDao(): CursorInfoDao

    fun bookmarkDao(): BookmarkDao

    fun rajyaDataDao(): RajyaDataDao

    fun newsFeedReadStoryDao(): NewsFeedReadStoryDao

    fun videoDetailDao(): VideoDetailDao

    fun newsFeedNotificationDao(): NewsFeedNotificationDao

    fun feedbackDao(): FeedbackDao

    fun subscriptionConfigDao(): SubscriptionConfigDao

    fun rewardsBannerDao(): RewardsBannerDao

    fun subCategoryMetaDao(): SubCategoryMetaDao

    fun imageStoryWidgetDao(): ImageStoryWidgetDao

    fun appDao(): AppDao

    fun questionnaireDao(): QuestionnaireDao

    fun categoryPreferenceDao(): CategoryPreferenceDao

    fun widgetInfoDao(): WidgetInfoDao

    fun subCatStoryDao(): SubCatStoryDao

    fun countryCodeDao(): CountryCodeDao

    fun newsFeedDao(): NewsFeedDao

    fun notificationAutoStartDao(): NotificationAutoStartDao

    fun beldaNorInfoDao(): BeldaNorInfoDao

    fun cityDataDao(): CityDataDao

    fun bannerStatusDao(): BannerStatusDao

    fun lanlaTroDao(): LanlaTroDao

    fun exploreDataDao(): ExploreDataDao

    fun newsDetailDao(): NewsDetailDao

    fun keyValueDao(): KeyValueDao

    fun rajyaCityOrderDao(): RajyaCityOrderDao

    fun newsFeedMetaInfoDao(): NewsFeedMetaInfoDao

    fun evtaNexDao(): EvtaNexDao

    fun citySuggestionDao(): CitySuggestionDao

    fun activitiesCountsDao(): ActivitiesCountsDao

    fun bottomSheetDao(): BottomSheetDao

    fun bannerDao(): BannerDao

    /**
     * Second database accessor, separate from appCoreDatabase.
     */
    fun transientDatabase(): TransientDatabase

    /**
     * The name carries a 2 because it returns VideoFeedDao2.
     */
    fun videoFeedDao2(): VideoFeedDao2

    fun categoryLastVisitedTimeDao(): CategoryLastVisitedTimeDao

    /*
     * The names under which the generated providers read the same databases and DAOs.
     */
    fun getAppCoreDatabase(): AppCoreDatabase = appCoreDatabase()

    fun getAuthStore(): CityDataDao = cityDataDao()

    fun getUserPrefs(): RajyaDataDao = rajyaDataDao()

    fun getAccountRepository(): RajyaCityOrderDao = rajyaCityOrderDao()

    fun getSearchStore(): CitySuggestionDao = citySuggestionDao()

    fun getConnectivityChecker(): SubscriptionConfigDao = subscriptionConfigDao()

    fun getNetworkMonitor(): SubscriptionStatusDao = subscriptionStatusDao()

    fun getGdprManager(): BottomSheetDao = bottomSheetDao()

    fun getLocaleProvider(): RewardsBannerDao = rewardsBannerDao()

    fun getVideoStore(): KeyValueDao = keyValueDao()

    fun getLocationProvider(): SubCatStoryDao = subCatStoryDao()

    fun getConfigService(): ImageStoryWidgetDao = imageStoryWidgetDao()

    fun getFeedCache(): CategoryPreferenceDao = categoryPreferenceDao()

    fun getPreferenceStore(): CountryCodeDao = countryCodeDao()

    fun getRetrofitFactory(): LanlaTroDao = lanlaTroDao()

    fun getStoryDao(): CategoryLastVisitedTimeDao = categoryLastVisitedTimeDao()

    fun getSyncManager(): ExploreDataDao = exploreDataDao()

    fun getTimeProvider(): NewsFeedNotificationDao = newsFeedNotificationDao()

    fun getWorkerFactory(): VideoFeedDao2 = videoFeedDao2()

    fun getAdConfig(): VideoDetailDao = videoDetailDao()

    fun getThemeProvider(): BeldaNorInfoDao = beldaNorInfoDao()
}
