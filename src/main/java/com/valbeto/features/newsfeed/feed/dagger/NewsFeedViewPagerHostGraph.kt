/*
 * The home pager's graph (NewsFeedViewPagerHostComponent), laid out as
 * DaggerNewsFeedViewPagerHostComponent wires it, with plain constructors: the category tabs
 * (DradeLioUseCase over the categories' remote and local sources, with the top-news tab first), the
 * notification bell's badge count, the profile picture and the first-use tips, up to the pager's two
 * view models, whose factory inject hands to the fragment through
 * NewsFeedViewPagerHostFragment_MembersInjector.
 */
package com.valbeto.features.newsfeed.feed.dagger

import androidx.lifecycle.ViewModel
import app.database.DatabaseModule
import app.di4.AppComponent
import app.di4.ViewModelFactory
import app.login3.LoginLocalDataSource
import app.login3.LoginRepository
import app.login3.ProfilePicUseCase
import app.notifications.storage.NotificationSettingsProvider
import com.valbeto.features.newsfeed.activityfeed.data.ActivityBadgeCountLocalDataSource
import com.valbeto.features.newsfeed.activityfeed.data.ActivityBadgeCountRemoteDataSource
import com.valbeto.features.newsfeed.activityfeed.data.ActivityBadgeCountRepository
import com.valbeto.features.newsfeed.activityfeed.domain.ActivityBadgeCountUseCase
import com.valbeto.features.newsfeed.categoires.data.datasource.localdatasource.CysaTraLocalDataSource
import com.valbeto.features.newsfeed.categoires.data.datasource.localdatasource.FeedCategoryLocalDataSource_Factory
import com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource.FeedCategoryRemoteDataSource
import com.valbeto.features.newsfeed.categoires.data.repository.DradeLioRepository
import com.valbeto.features.newsfeed.categoires.domain.DradeLioUseCase
import com.valbeto.features.newsfeed.feed.domain.GetBookmarkProfileFtueStateUseCase
import com.valbeto.features.newsfeed.feed.domain.SetBookmarkProfileFtueStateUseCase
import com.valbeto.features.newsfeed.feed.repository.CategoryPreferenceFtueRepository
import com.valbeto.features.newsfeed.feed.repository.NewsFeedViewPagerHostRepository
import com.valbeto.features.newsfeed.feed.telemetry.NewsFeedHostTelemetry
import com.valbeto.features.newsfeed.feed.ui.CategoryPreferenceFtueViewModel
import com.valbeto.features.newsfeed.feed.ui.NewsFeedViewPagerHostFragment
import com.valbeto.features.newsfeed.feed.ui.NewsFeedViewPagerHostFragment_MembersInjector
import com.valbeto.features.newsfeed.feed.ui.NewsFeedViewPagerViewModel
import com.valbeto.libraries.newscommonmodels.data.domain.OpenCategoryFeedPageDeepLinkUseCase
import coroutines.CoroutinesModule
import dagger.internal.DoubleCheck
import ftue.data.FtueLocalDataSource
import javax.inject.Provider

/**
 * Builds the home pager's dependencies by hand as soon as it is constructed. Each object below is
 * made once per graph instance from the module, the app component, the dispatchers, the database
 * and the notification settings. Its one output is the view-model factory that inject sets on the
 * fragment.
 */
internal class NewsFeedViewPagerHostGraph(
    module: NewsFeedViewPagerHostModule,
    core: AppComponent,
    dispatchers: CoroutinesModule,
    database: DatabaseModule,
    notificationSettings: NotificationSettingsProvider,
) : NewsFeedViewPagerHostComponent {
    /**
     * The single app context serves both the FTUE shared preferences and the top-news tab built
     * for DradeLioUseCase.
     */
    private val context = module.provideAppContext()
    /**
     * io goes to the categories repository, the FTUE data source and the category and badge-count
     * use cases. default goes to the deep-link, profile-picture and bookmark-profile FTUE use
     * cases.
     */
    private val io = dispatchers.providesIoDispatcher()
    private val default = dispatchers.providesDefaultDispatcher()
    /**
     * One Retrofit instance builds both API services, the category list's and the badge count's.
     */
    private val retrofit = core.provideRetrofit()

    /**
     * Built eagerly with the graph, even before any view model is asked for. It joins the remote
     * category list, the local category tables (categories, last-visited times, city order) and
     * the category preferences, all on the io dispatcher.
     */
    private val dradeLioRepository = DradeLioRepository(
        FeedCategoryRemoteDataSource(module.provideDradeLioAPIService(retrofit)),
        FeedCategoryLocalDataSource_Factory.newInstance(database.dradeLioDao(), database.categoryLastVisitedTimeDao(),
            database.rajyaCityOrderDao()),
        CysaTraLocalDataSource(database.categoryPreferenceDao()),
        io,
    )
    /**
     * A single FTUE data source backs both hostRepository and the category-preference FTUE
     * repository, so both read and write the same preferences.
     */
    private val ftueLocalDataSource = FtueLocalDataSource(module.provideFtueSharedPreferences(context), io)
    /**
     * Passed to the view model directly and to its get and set bookmark-profile FTUE use cases, so
     * all three share one state.
     */
    private val hostRepository = NewsFeedViewPagerHostRepository(ftueLocalDataSource)

    /**
     * The view model is created the first time its provider in the factory map is called. Every
     * later call returns that same instance for the life of this graph.
     */
    private val newsFeedViewPagerViewModel by lazy {
        // The login shared preference is wrapped in DoubleCheck.lazy. The core component is
        // therefore asked for it only when LoginLocalDataSource first reads it, and the result is
        // cached after that.
        NewsFeedViewPagerViewModel(
            DradeLioUseCase(dradeLioRepository, module.provideTopNewsFeedCategory(module.provideCatTopNewsIconUrl(), context), io),
            ActivityBadgeCountUseCase(ActivityBadgeCountRepository(
                ActivityBadgeCountLocalDataSource(database.appDao(), notificationSettings.getDatabase(),
                    core.providesNotificationCenterNewsPref()),
                ActivityBadgeCountRemoteDataSource(module.provideActivityBadgeCountApiService(retrofit)),
            ), io),
            hostRepository,
            OpenCategoryFeedPageDeepLinkUseCase(default),
            ProfilePicUseCase(LoginRepository(LoginLocalDataSource(DoubleCheck.lazy(Provider { core.provideLoginSharedPreference() }))), default),
            NewsFeedHostTelemetry(),
            GetBookmarkProfileFtueStateUseCase(hostRepository, default),
            SetBookmarkProfileFtueStateUseCase(hostRepository, default),
        )
    }
    /**
     * Lazy and single per graph, like the pager view model. It shares the FTUE data source with
     * hostRepository.
     */
    private val categoryPreferenceFtueViewModel by lazy {
        CategoryPreferenceFtueViewModel(CategoryPreferenceFtueRepository(ftueLocalDataSource))
    }

    /**
     * Only these two view-model classes have providers here. Both providers return the lazy
     * instances above, so neither view model is built until the fragment first asks the factory
     * for it.
     */
    private val viewModelFactory = ViewModelFactory(
        mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            NewsFeedViewPagerViewModel::class.java to Provider { newsFeedViewPagerViewModel },
            CategoryPreferenceFtueViewModel::class.java to Provider { categoryPreferenceFtueViewModel },
        ),
    )

    /**
     * The view-model factory is the only member set on the fragment, so the view models built here
     * reach it only through that factory.
     */
    override fun inject(fragment: NewsFeedViewPagerHostFragment) {
        NewsFeedViewPagerHostFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory)
    }
}
