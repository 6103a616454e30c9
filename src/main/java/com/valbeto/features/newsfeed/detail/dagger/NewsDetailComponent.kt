/*
 * The article screen's graph, laid out as DaggerNewsDetailFeatureComponent wires it, with plain
 * constructors: NewsDetailFeatureModule's bindings over the core component (Retrofit, preferences,
 * auth), the database module's DAOs and the dispatchers, up to NewsDetailViewModel, which
 * injectNewsDetailFragment hands to the fragment through NewsDetailFragment_MembersInjector with
 * its formatters.
 */
package com.valbeto.features.newsfeed.detail.dagger

import app.bookmark.domain.BookmarkUseCase
import app.bridge.BridgeDataSourceHolder
import app.contentfeedback.ContentFeedbackApi
import app.contentfeedback.ContentFeedbackRepository
import app.contentfeedback2.ContentFeedbackConfig
import app.contentfeedback2.UpdateQuestionsUseCase
import app.data.feedback2.ContentFeedbackDataSources
import app.database.DatabaseModule
import app.date.DateFormatter
import app.date.DisplayDateFormatter
import app.di.service.SubscriptionTracker
import app.di.service.TrackingDefaults
import app.di4.AppComponent
import app.di4.ViewModelFactory
import app.inject.providers.BaseBridgeLocalDataSource
import app.login3.LoginLocalDataSource
import app.login3.LoginRepository
import app.net.StringEncoder
import app.question.QuestionStore
import app.subscription.SubscriptionCommonRepository
import app.subscription.api.SubscriptionRepository
import app.tracking.CategoryOpenAction
import app.tracking.TrackEventAction
import androidx.lifecycle.ViewModel
import androidx.room.Room
import com.valbeto.features.newsfeed.categoires.data.datasource.localdatasource.FeedCategoryLocalDataSource_Factory
import com.valbeto.features.newsfeed.detail.data.datasource.local.FeedbackLocalDataSource
import com.valbeto.features.newsfeed.detail.data.datasource.local.NewsDetailLocalDataSource
import com.valbeto.features.newsfeed.detail.data.datasource.local.NextArticleLocalDataSource
import com.valbeto.features.newsfeed.detail.data.datasource.remote.NewsDetailRemoteDataSource
import com.valbeto.features.newsfeed.detail.data.datasource.remote.NextArticleRemoteDataSource
import com.valbeto.features.newsfeed.detail.data.repository.NewsDetailRepository
import com.valbeto.features.newsfeed.detail.data.repository.NextArticleRepository
import com.valbeto.features.newsfeed.detail.domain.AddHeaderToListUseCase
import com.valbeto.features.newsfeed.detail.domain.ArticleFontRepository
import com.valbeto.features.newsfeed.detail.domain.CheckBlogUpdatesUseCase
import com.valbeto.features.newsfeed.detail.domain.ContentFeedbackDataUseCase
import com.valbeto.features.newsfeed.detail.domain.FeedbackMergeUseCase
import com.valbeto.features.newsfeed.detail.domain.FeedbackPersistUseCase
import com.valbeto.features.newsfeed.detail.domain.FeedbackUpdateUseCase
import com.valbeto.features.newsfeed.detail.domain.FetchFeedbackUseCase
import com.valbeto.features.newsfeed.detail.domain.FetchNewsDetailUseCase
import com.valbeto.features.newsfeed.detail.domain.MarkMeteredPaywallPromptUseCase
import com.valbeto.features.newsfeed.detail.domain.NewsDetailActivityCountUseCase
import com.valbeto.features.newsfeed.detail.domain.NewsDetailResultMediatorUseCase
import com.valbeto.features.newsfeed.detail.domain.NewsDetailShareUseCase
import com.valbeto.features.newsfeed.detail.domain.NextArticleMergeUseCase
import com.valbeto.features.newsfeed.detail.domain.NextArticleUseCase
import com.valbeto.features.newsfeed.detail.telemetry.NewsDetailTelemetry
import com.valbeto.features.newsfeed.detail.ui.NewsDetailFragment
import com.valbeto.features.newsfeed.detail.ui.NewsDetailFragment_MembersInjector
import com.valbeto.features.newsfeed.detail.ui.NewsDetailViewModel
import com.valbeto.features.newsfeed.detail.ui.NewsDetailViewModel_Factory
import com.valbeto.features.newsfeed.feed.data.localdatasource.NewsFeedPersistentDataSource
import com.valbeto.features.newsfeed.feed.data.localdatasource.NewsFeedTransientDataSource
import com.valbeto.features.newsfeed.feed.data.localdatasource.NewsFeedVelsaVexItemDataSource
import com.valbeto.features.newsfeed.feed.data.remotedatasource.NewsFeedRemoteDataSource
import com.valbeto.features.newsfeed.feed.domain.MarkStoryReadUseCase
import com.valbeto.features.newsfeed.feed.repository.NewsFeedRepository
import com.valbeto.libraries.newscommonmodels.data.domain.CategoryDeepLinkUseCase
import com.valbeto.libraries.newscommonmodels.data.domain.MediaPreviewDeepLinkUseCase
import com.valbeto.libraries.newscommonmodels.data.domain.NewsShareUseCase
import com.valbeto.libraries.newscommonmodels.data.domain.OpenNewsDetailUseCase
import com.valbeto.libraries.newscommonmodels.detail.data.datasource.local.NewsPreviewLocalDataSource
import com.valbeto.libraries.newscommonmodels.detail.data.repository.NewsPreviewRepository
import com.valbeto.libraries.newscommonmodels.feed.data.datasource.local.NewsReadLocalDataSource
import com.valbeto.libraries.newscommonmodels.feed.models.ModelMapperUtils
import com.valbeto.libraries.newscommonmodels.telemetry.BookmarkTelemetry
import com.valbeto.libraries.webbridge.data.datasource.local.database.WebDatabase
import coroutines.CoroutinesModule
import dagger.internal.DoubleCheck
import deviceinfo.DeviceInfoDataSource
import javax.inject.Provider
import subscription.SubscriptionCommonLocalDataSource

/**
 * Builds the article screen's object graph by hand when constructed, initialising each property in
 * declaration order from the module, the core component and the two constructor-only parameters.
 * Repositories, data sources and formatters are made once per instance and shared by everything
 * built later, while newsDetailViewModel creates fresh use cases around them each time it runs.
 * viewModelFactory defers that call behind a Provider keyed by NewsDetailViewModel's class, and
 * inject copies the factory and three formatters into a fragment. NewsDetailFragment constructs
 * one component per onAttach and calls inject straight away.
 */
internal class NewsDetailComponent(
    private val module: NewsDetailFeatureModule,
    private val core: AppComponent,
    dispatchers: CoroutinesModule,
    database: DatabaseModule,
) {
    /**
     * Properties are set in the order written, so each one here may only use those above it;
     * moving, say, dateFormatter below newsDetailRepository would hand that repository null.
     * context comes first because many later builders take it.
     */
    private val context = module.provideAppContext()
    /**
     * dispatchers is a plain constructor parameter, not a property, so it is readable only during
     * initialisation; io and default keep its two dispatchers for newsDetailViewModel, which runs
     * later.
     */
    private val io = dispatchers.providesIoDispatcher()
    private val default = dispatchers.providesDefaultDispatcher()
    private val retrofit = core.provideRetrofit()
    private val screenInfo = module.providesScreenInfo()
    /**
     * One delegate shared by newsDetailRepository, nextArticleRepository and newsFeedRepository.
     */
    private val activitiesCountDelegate = module.provideActivitiesCountDelegate(context)
    private val dateFormatter = DateFormatter(default)
    private val feedBlogRelativeTimeFormatter = module.provideFeedBlogRelativeTimeFormatter(context)
    private val relativeTimeFormatter = module.provideRelativeTimeFormatter(context)
    /**
     * DoubleCheck.lazy defers the core component's login preferences until the data source first
     * asks for them, then returns the same object on every later get.
     */
    private val loginLocalDataSource = LoginLocalDataSource(DoubleCheck.lazy(Provider { core.provideLoginSharedPreference() }))

    /**
     * This one repository is shared by the fetch, feedback, activity-count, paywall-prompt and
     * blog-update use cases, so they all work on the same local and remote sources.
     */
    private val newsDetailRepository = NewsDetailRepository(
        NewsDetailLocalDataSource(database.newsDetailDao()),
        NewsDetailRemoteDataSource(module.provideNewsDetailApiService(retrofit)),
        FeedbackLocalDataSource(database.feedbackDao(), database.questionnaireDao(), core.provideAuthUidProvider(),
            core.provideIApp(), DoubleCheck.lazy(Provider { module.provideFeedbackHandler(context) })),
        activitiesCountDelegate,
        app.activities.ActivitiesCounts(database.activitiesCountsDao()),
        dateFormatter,
    )
    private val newsPreviewRepository = NewsPreviewRepository(NewsPreviewLocalDataSource())
    private val shareUtils = module.provideShareUtils()

    /**
     * Next articles have their own local and remote sources and a config from the module, but
     * share the date formatter and activity-count delegate.
     */
    private val nextArticleRepository = NextArticleRepository(
        NextArticleLocalDataSource(database.nextArticleDao(), database.appCoreDatabase()),
        NextArticleRemoteDataSource(module.provideNextArticleApiService(retrofit)),
        dateFormatter,
        module.providesNextArticleConfig(),
        activitiesCountDelegate,
    )
    /**
     * Subscription state reaches the view model only through NextArticleUseCase, which takes this
     * repository.
     */
    private val subscriptionCommonRepository = SubscriptionCommonRepository(
        SubscriptionRepository(module.provideSubscriptionService(retrofit)),
        SubscriptionCommonLocalDataSource(database.subscriptionStatusDao(), database.subscriptionConfigDao(),
            core.providesSubscriptionSharedPreferences()),
        TrackingDefaults(),
    )
    /**
     * Reads and writes the questionnaire through its own QuestionStore and a ContentFeedbackApi
     * made from the shared Retrofit, and runs on the default dispatcher.
     */
    private val updateQuestionsUseCase = UpdateQuestionsUseCase(
        ContentFeedbackDataSources(QuestionStore(database.questionnaireDao(), database.keyValueDao()),
            ContentFeedbackRepository(retrofit.create(ContentFeedbackApi::class.java))),
        ContentFeedbackConfig(),
        default,
    )
    /**
     * Only MarkStoryReadUseCase in newsDetailViewModel takes this repository, yet it and all its
     * data sources are built eagerly with the component.
     */
    private val newsFeedRepository = NewsFeedRepository(
        NewsFeedPersistentDataSource(database.newsFeedDao(), database.appCoreDatabase(), database.cursorInfoDao(),
            DisplayDateFormatter(default), module.provideSupportedFeedItemTypes(), database.cityDataDao(),
            database.activitiesCountsDao(), core.provideIApp(), core.provideSharedPreference(),
            database.newsFeedReadStoryDao(), database.subCategoryMetaDao()),
        NewsFeedRemoteDataSource(module.provideNewsFeedAPIService(retrofit)),
        NewsFeedTransientDataSource(),
        io,
        activitiesCountDelegate,
        FeedCategoryLocalDataSource_Factory.newInstance(database.dradeLioDao(), database.categoryLastVisitedTimeDao(),
            database.rajyaCityOrderDao()),
        NewsFeedVelsaVexItemDataSource(database.newsFeedMetaInfoDao(), core.provideSharedPreference(), database.appCoreDatabase()),
        NewsReadLocalDataSource(database.newsFeedReadStoryDao()),
        ModelMapperUtils(dateFormatter),
    )
    /**
     * Double-checked creation of a process-wide WebDatabase: the unlocked read serves the common
     * case, and the second read inside synchronized stops two threads that both saw null from each
     * building one. also stores the result for every later component.
     * fallbackToDestructiveMigration lets Room drop and recreate the tables when no migration
     * covers a schema change, losing what was stored.
     */
    private val webDatabase: WebDatabase = WebDatabase.instance ?: synchronized(WebDatabase) {
        WebDatabase.instance ?: Room.databaseBuilder(context, WebDatabase::class.java, "bhaskar-web-db")
            .fallbackToDestructiveMigration().build().also { WebDatabase.instance = it }
    }
    /**
     * The bridge's local source reads key-value pairs from that shared web database and shares
     * loginLocalDataSource with the view model's LoginRepository.
     */
    private val baseBridgeLocalDataSource = BaseBridgeLocalDataSource(
        webDatabase.keyValuePairDao(),
        core.provideAuthUidProvider(),
        core.provideAuthTokenProvider(),
        core.provideIApp(),
        DeviceInfoDataSource(context, io),
        loginLocalDataSource,
        default,
        StringEncoder(),
    )

    /**
     * Each call builds a new view model with new use cases, while the repositories, formatters and
     * dispatchers they wrap are this component's single instances. The arguments are passed by
     * position, so their order must follow newInstance's parameters.
     */
    private fun newsDetailViewModel(): NewsDetailViewModel = NewsDetailViewModel_Factory.newInstance(
        context,
        module.provideNewsDetailDeepLinkData(),
        FetchNewsDetailUseCase(newsDetailRepository, newsPreviewRepository, io),
        NewsShareUseCase(shareUtils),
        NewsDetailShareUseCase(shareUtils),
        OpenNewsDetailUseCase(newsPreviewRepository, default),
        FetchFeedbackUseCase(io, newsDetailRepository),
        FeedbackMergeUseCase(default),
        FeedbackUpdateUseCase(default),
        FeedbackPersistUseCase(io, newsDetailRepository),
        NextArticleUseCase(io, DisplayDateFormatter(default), nextArticleRepository, subscriptionCommonRepository),
        NextArticleMergeUseCase(default),
        NewsDetailResultMediatorUseCase(AddHeaderToListUseCase(feedBlogRelativeTimeFormatter, default), default),
        MediaPreviewDeepLinkUseCase(default),
        ContentFeedbackDataUseCase(newsDetailRepository, default),
        NewsDetailTelemetry(module.providesExtendedScreenInfo()),
        updateQuestionsUseCase,
        CategoryDeepLinkUseCase(default, screenInfo),
        ArticleFontRepository(core.provideAppThemeSharedPreferences()),
        module.provideDayEventTelemetry(),
        NewsDetailActivityCountUseCase(newsDetailRepository, LoginRepository(loginLocalDataSource), default),
        TrackEventAction(default),
        CategoryOpenAction(default),
        BridgeDataSourceHolder(baseBridgeLocalDataSource),
        BookmarkUseCase(module.provideBookmarkDelegate(context), io),
        screenInfo,
        BookmarkTelemetry(screenInfo),
        SubscriptionTracker(screenInfo),
        MarkMeteredPaywallPromptUseCase(newsDetailRepository, default),
        MarkStoryReadUseCase(newsFeedRepository, default),
        CheckBlogUpdatesUseCase(newsDetailRepository, default),
    )

    /**
     * The map holds one entry; the Provider lambda delays newsDetailViewModel until its get is
     * called, so building the component does not build a view model.
     */
    private val viewModelFactory = ViewModelFactory(
        mapOf<Class<out ViewModel>, Provider<ViewModel>>(NewsDetailViewModel::class.java to Provider { newsDetailViewModel() }),
    )

    /**
     * Must run before the fragment reads viewModel, whose viewModels delegate takes
     * viewModelFactory from the lateinit field; NewsDetailFragment calls it from onAttach. The
     * display formatter is a new instance, not one shared with the graph.
     */
    fun inject(fragment: NewsDetailFragment) {
        NewsDetailFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory)
        NewsDetailFragment_MembersInjector.injectRelativeTimeFormatter(fragment, relativeTimeFormatter)
        NewsDetailFragment_MembersInjector.injectFeedBlogRelativeTimeFormatter(fragment, feedBlogRelativeTimeFormatter)
        NewsDetailFragment_MembersInjector.injectDisplayDateFormatter(fragment, DisplayDateFormatter(default))
    }
}
