/*
 * A category feed's graph (NewsFeedComponent), laid out as DaggerNewsFeedComponent wires it, with
 * plain constructors: NewsFeedModule's bindings over the core component (Retrofit, preferences, the
 * app-session deduper and widget props), the database module's DAOs and the dispatchers, up to
 * NewsFeedViewModel (and the sub-category feed's NewsSubCategoryMetaViewModel), which inject hands to the feed screen through BaseNewsFeedFragment_MembersInjector
 * with its formatters, image loader and impression tracker.
 */
package com.valbeto.features.newsfeed.feed.dagger

import androidx.lifecycle.ViewModel
import app.bookmark.domain.BookmarkUseCase
import app.database.DatabaseModule
import app.date.DateFormatter
import app.date.DisplayDateFormatter
import app.di.service.TrackingDefaults
import app.di4.AppComponent
import app.di4.ViewModelFactory
import app.premium.ObservePremiumActiveUseCase
import app.subscription.SubscriptionCommonRepository
import app.subscription.api.SubscriptionRepository
import app.widget.WidgetLocalDataSource
import app.widget.WidgetMapper
import app.widget2.WidgetUseCase
import cityselection.LocationCommonLocalDatasource
import com.valbeto.features.newsfeed.NewsFeedConfig
import com.valbeto.features.newsfeed.banner.data.localdatasource.BannerLocalDataSource
import com.valbeto.features.newsfeed.banner.data.localdatasource.NotificationBannerPromptLocalDataSource
import com.valbeto.features.newsfeed.banner.data.repository.BannerRepository
import com.valbeto.features.newsfeed.banner.data.repository.NotificationBannerPromptRepository
import com.valbeto.features.newsfeed.banner.domain.BannerUseCase
import com.valbeto.features.newsfeed.banner.domain.CloseBannerUseCase
import com.valbeto.features.newsfeed.banner.domain.NotificationBannerPromptUseCase
import com.valbeto.features.newsfeed.banner.utils.BannerTelemetry
import com.valbeto.features.newsfeed.banner.utils.NotificationBannerUtils
import com.valbeto.features.newsfeed.banner.utils.WidgetTelemetry
import com.valbeto.features.newsfeed.categoires.data.datasource.localdatasource.CysaTraLocalDataSource
import com.valbeto.features.newsfeed.categoires.data.datasource.localdatasource.FeedCategoryLocalDataSource_Factory
import com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource.FeedCategoryRemoteDataSource
import com.valbeto.features.newsfeed.categoires.data.repository.DradeLioRepository
import com.valbeto.features.newsfeed.categoires.domain.CategoryLastTimeUpdateUseCase
import com.valbeto.features.newsfeed.feed.data.localdatasource.NewsFeedPersistentDataSource
import com.valbeto.features.newsfeed.feed.data.localdatasource.NewsFeedTransientDataSource
import com.valbeto.features.newsfeed.feed.data.localdatasource.NewsFeedVelsaVexItemDataSource
import com.valbeto.features.newsfeed.feed.data.remotedatasource.NewsFeedRemoteDataSource
import com.valbeto.features.newsfeed.feed.domain.AutoRefreshEnableUseCase
import com.valbeto.features.newsfeed.feed.domain.GenericFeedCardDismissUseCase
import com.valbeto.features.newsfeed.feed.domain.NewsFeedAutoRefreshUseCase
import com.valbeto.features.newsfeed.feed.domain.NewsFeedHomeDeepLinkUseCase
import com.valbeto.features.newsfeed.feed.domain.NewsFeedUseCase
import com.valbeto.features.newsfeed.feed.domain.SetBookmarkProfileFtueStateUseCase
import com.valbeto.features.newsfeed.feed.domain.ShuffleNewsFeedUseCase
import com.valbeto.features.newsfeed.feed.repository.NewsFeedRepository
import com.valbeto.features.newsfeed.feed.repository.NewsFeedViewPagerHostRepository
import com.valbeto.features.newsfeed.feed.ui.BaseNewsFeedFragment
import com.valbeto.features.newsfeed.feed.ui.BaseNewsFeedFragment_MembersInjector
import com.valbeto.features.newsfeed.feed.ui.NewsFeedViewModel
import com.valbeto.features.newsfeed.feed.ui.NewsFeedViewModel_Factory
import com.valbeto.features.newsfeed.feed.ui.NewsSubCategoryMetaViewModel
import com.valbeto.features.newsfeed.feed.domain.GetSubCategoryMetaUseCase
import com.valbeto.features.newsfeed.feedheader.data.FeedHeaderRepository
import com.valbeto.features.newsfeed.feedheader.data.local.FeedHeaderLocalDataSource
import com.valbeto.features.newsfeed.feedheader.data.remote.FeedHeaderRemoteDataSource
import com.valbeto.features.newsfeed.feedheader.domain.AutoFeedHeaderRefreshHandler
import com.valbeto.features.newsfeed.feedheader.domain.FeedHeaderRefreshUseCase
import com.valbeto.libraries.newscommonmodels.data.domain.CategoryDeepLinkUseCase
import com.valbeto.libraries.newscommonmodels.data.domain.MediaPreviewDeepLinkUseCase
import com.valbeto.libraries.newscommonmodels.data.domain.NewsShareUseCase
import com.valbeto.libraries.newscommonmodels.data.domain.OpenNewsDetailUseCase
import com.valbeto.libraries.newscommonmodels.data.domain.OpenSubCategoryPageDeepLinkUseCase
import com.valbeto.libraries.newscommonmodels.data.domain.VideoStoryDeepLinkUseCase
import com.valbeto.libraries.newscommonmodels.detail.data.datasource.local.NewsPreviewLocalDataSource
import com.valbeto.libraries.newscommonmodels.detail.data.repository.NewsPreviewRepository
import com.valbeto.libraries.newscommonmodels.feed.data.datasource.local.NewsReadLocalDataSource
import com.valbeto.libraries.newscommonmodels.feed.models.ModelMapperUtils
import com.valbeto.libraries.newscommonmodels.grid.telemetry.FeedWidgetTelemetry
import com.valbeto.libraries.newscommonmodels.telemetry.BookmarkTelemetry
import coroutines.CoroutinesModule
import dagger.internal.DoubleCheck
import ftue.data.FtueLocalDataSource
import javax.inject.Provider
import onboard.data.OnboardLocalDataSource
import subscription.SubscriptionCommonLocalDataSource

/**
 * Builds the news feed screen's view model graph by hand from four modules. Every private val is
 * built once per graph instance, in declaration order. Each NewsFeedViewModel and
 * NewsSubCategoryMetaViewModel built through viewModelFactory therefore shares the same
 * repositories and data sources, while newsFeedViewModel creates fresh use cases on every call.
 * inject then gives the fragment that shared factory, plus formatters and helpers fetched on each
 * call. An initializer may only read properties declared above it; moving a repository above
 * context, io or retrofit would make it read an uninitialized value.
 */
internal class NewsFeedGraph(
    private val module: NewsFeedModule,
    private val core: AppComponent,
    dispatchers: CoroutinesModule,
    private val database: DatabaseModule,
) : NewsFeedComponent {
    /**
     * The same context object goes to the activity-count delegate, NotificationBannerUtils, the
     * bookmark delegate and the relative time formatter.
     */
    private val context = module.provideAppContext()
    /**
     * io is passed to repositories, local data sources, AutoFeedHeaderRefreshHandler,
     * BookmarkUseCase and FtueLocalDataSource; default goes to the date formatters and the
     * remaining use cases.
     */
    private val io = dispatchers.providesIoDispatcher()
    private val default = dispatchers.providesDefaultDispatcher()
    /**
     * One Retrofit instance backs every API service the module creates here: news feed, DradeLio,
     * subscription and feed header.
     */
    private val retrofit = core.provideRetrofit()
    /**
     * Shared by the deep-link use cases and the telemetry objects, so all of them report against
     * one screen info.
     */
    private val screenInfo = module.provideScreenInfo()
    /**
     * Used only by ModelMapperUtils inside the repository; the DisplayDateFormatter instances
     * below are separate objects.
     */
    private val dateFormatter = DateFormatter(default)
    /**
     * One instance is handed to both the view model and AutoRefreshEnableUseCase, so both read the
     * same config object.
     */
    private val newsFeedConfig = NewsFeedConfig()

    /**
     * Built through the generated factory's newInstance and shared by NewsFeedRepository and
     * DradeLioRepository, so both reach the category tables through one instance.
     */
    private val feedCategoryLocalDataSource = FeedCategoryLocalDataSource_Factory.newInstance(
        database.dradeLioDao(), database.categoryLastVisitedTimeDao(), database.rajyaCityOrderDao())
    /**
     * Reused by every use case that needs feed data: feed loading, auto refresh and its enable
     * check, home deep links, card dismissal, shuffling and sub-category meta. The single
     * NewsFeedTransientDataSource created here is therefore common to all view models this graph
     * builds.
     */
    private val newsFeedRepository = NewsFeedRepository(
        NewsFeedPersistentDataSource(database.newsFeedDao(), database.appCoreDatabase(), database.cursorInfoDao(),
            DisplayDateFormatter(default), module.provideSupportedFeedItemTypes(), database.cityDataDao(),
            database.activitiesCountsDao(), core.provideIApp(), core.provideSharedPreference(),
            database.newsFeedReadStoryDao(), database.subCategoryMetaDao()),
        NewsFeedRemoteDataSource(module.provideNewsFeedAPIService(retrofit)),
        NewsFeedTransientDataSource(),
        io,
        module.provideActivitiesCountDelegate(context),
        feedCategoryLocalDataSource,
        NewsFeedVelsaVexItemDataSource(database.newsFeedMetaInfoDao(), core.provideSharedPreference(), database.appCoreDatabase()),
        NewsReadLocalDataSource(database.newsFeedReadStoryDao()),
        ModelMapperUtils(dateFormatter),
    )
    /**
     * Read by AutoRefreshEnableUseCase and CategoryLastTimeUpdateUseCase, with its category
     * remote, local and preference sources.
     */
    private val dradeLioRepository = DradeLioRepository(
        FeedCategoryRemoteDataSource(module.provideDradeLioAPIService(retrofit)),
        feedCategoryLocalDataSource,
        CysaTraLocalDataSource(database.categoryPreferenceDao()),
        io,
    )
    /**
     * Shared by BannerRepository and FeedHeaderLocalDataSource, so banner use cases and the feed
     * header refresh go through the same instance.
     */
    private val bannerLocalDataSource = BannerLocalDataSource(database.bannerDao(), database.bannerStatusDao())
    private val bannerRepository = BannerRepository(bannerLocalDataSource)
    /**
     * Likewise shared by WidgetMapper and FeedHeaderLocalDataSource.
     */
    private val widgetLocalDataSource = WidgetLocalDataSource(database.widgetInfoDao(), core.provideIApp(), io)
    /**
     * A WidgetMapper passed wherever a widget repository is expected: WidgetUseCase and
     * NotificationBannerPromptUseCase.
     */
    private val widgetRepository = WidgetMapper(widgetLocalDataSource, io)
    /**
     * Used by NotificationBannerPromptUseCase and also passed straight to the view model as its
     * last argument. DoubleCheck.lazy delays fetching the onboard preferences from core until
     * first use and then keeps that one value.
     */
    private val notificationBannerPromptRepository = NotificationBannerPromptRepository(
        NotificationBannerPromptLocalDataSource(core.provideNotificationBannerPromptSharedPreferences()),
        OnboardLocalDataSource(DoubleCheck.lazy(Provider { core.provideOnboardSharedPreference() }), io),
    )
    /**
     * Only ObservePremiumActiveUseCase uses this; it joins the subscription service, the local
     * subscription DAOs and preferences, and a new TrackingDefaults.
     */
    private val subscriptionCommonRepository = SubscriptionCommonRepository(
        SubscriptionRepository(module.provideSubscriptionService(retrofit)),
        SubscriptionCommonLocalDataSource(database.subscriptionStatusDao(), database.subscriptionConfigDao(),
            core.providesSubscriptionSharedPreferences()),
        TrackingDefaults(),
    )

    /**
     * Called only from the provider in viewModelFactory, so each request through it yields a new
     * view model with fresh use cases over the shared repositories above. Arguments are positional
     * and must follow the order of the view model constructor parameters. The category parcel and
     * the app-session telemetry are requested from module and core again on each call.
     */
    private fun newsFeedViewModel(): NewsFeedViewModel = NewsFeedViewModel_Factory.newInstance(
        context,
        NewsFeedUseCase(newsFeedRepository),
        NewsFeedAutoRefreshUseCase(newsFeedRepository, AutoRefreshEnableUseCase(newsFeedRepository, newsFeedConfig, dradeLioRepository, default)),
        NewsShareUseCase(module.provideShareUtils()),
        newsFeedConfig,
        module.provideCategoryInfoParcel(),
        CategoryLastTimeUpdateUseCase(default, dradeLioRepository),
        OpenNewsDetailUseCase(NewsPreviewRepository(NewsPreviewLocalDataSource()), default),
        CategoryDeepLinkUseCase(default, screenInfo),
        NewsFeedHomeDeepLinkUseCase(default, screenInfo, newsFeedRepository),
        VideoStoryDeepLinkUseCase(default, screenInfo),
        module.provideNewsFeedTelemetry(screenInfo),
        core.providesNewsFeedAppSessionTelemetry(),
        BannerUseCase(bannerRepository, LocationCommonLocalDatasource(database.cityDataDao(), database.rajyaDataDao(),
            database.rajyaCityOrderDao()), core.provideIApp(), default),
        WidgetUseCase(widgetRepository, default),
        NotificationBannerPromptUseCase(bannerRepository, widgetRepository, notificationBannerPromptRepository,
            NotificationBannerUtils(context), core.providesNewsFeedAppSessionTelemetry(), default),
        FeedHeaderRefreshUseCase(AutoFeedHeaderRefreshHandler(
            FeedHeaderRepository(FeedHeaderRemoteDataSource(module.provideFeedHeaderApiService(retrofit)),
                FeedHeaderLocalDataSource(bannerLocalDataSource, widgetLocalDataSource, database.transientDatabase())),
            core.providesRateLimiter(), io)),
        CloseBannerUseCase(bannerRepository, default),
        BannerTelemetry(screenInfo),
        GenericFeedCardDismissUseCase(newsFeedRepository, default),
        WidgetTelemetry(screenInfo),
        core.providesTabularCharWidgetAppSessionProps(),
        BookmarkUseCase(module.provideBookmarkDelegate(context), io),
        BookmarkTelemetry(screenInfo),
        SetBookmarkProfileFtueStateUseCase(NewsFeedViewPagerHostRepository(
            FtueLocalDataSource(module.provideFtueSharedPreferences(), io)), default),
        MediaPreviewDeepLinkUseCase(default),
        ObservePremiumActiveUseCase(subscriptionCommonRepository, default),
        ShuffleNewsFeedUseCase(newsFeedRepository, default),
        FeedWidgetTelemetry(),
        OpenSubCategoryPageDeepLinkUseCase(default),
        notificationBannerPromptRepository,
    )

    /**
     * Built once per graph. The providers are lambdas, so no view model is constructed until the
     * factory is asked for that exact class. A class missing from this map cannot be built by this
     * factory.
     */
    private val viewModelFactory = ViewModelFactory(
        mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            NewsFeedViewModel::class.java to Provider { newsFeedViewModel() },
            NewsSubCategoryMetaViewModel::class.java to Provider {
                // A new instance per request that shares newsFeedRepository, and its transient
                // source, with NewsFeedViewModel.
                NewsSubCategoryMetaViewModel(module.provideCategoryInfoParcel(), GetSubCategoryMetaUseCase(default, newsFeedRepository))
            },
        ),
    )

    /**
     * Every fragment injected by this graph receives the same viewModelFactory. Each call creates
     * a new DisplayDateFormatter and asks module again for the relative time formatter, image
     * loader and impression tracker.
     */
    override fun inject(fragment: BaseNewsFeedFragment) {
        BaseNewsFeedFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory)
        BaseNewsFeedFragment_MembersInjector.injectFeedBlogRelativeTimeFormatter(fragment, module.provideFeedBlogRelativeTimeFormatter(context))
        BaseNewsFeedFragment_MembersInjector.injectDisplayDateFormatter(fragment, DisplayDateFormatter(default))
        BaseNewsFeedFragment_MembersInjector.injectImageLoader(fragment, module.provideImageLoader())
        BaseNewsFeedFragment_MembersInjector.injectImpressionTracker(fragment, module.provideImpressionTracker())
    }
}
