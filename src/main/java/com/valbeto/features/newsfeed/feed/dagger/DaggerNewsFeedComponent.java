/*
 * Builds the object graph for the news feed screen and injects its results into
 * BaseNewsFeedFragment. A Builder collects one NewsFeedModule and three parent components,
 * CoreComponent, DBComponent and CoroutinesComponent, and build() hands them to the private
 * constructor. The constructor runs initialize and then initialize2, which wire every Provider provider
 * field from leaf values (DAOs, dispatchers, preferences, API services) up through data sources,
 * repositories and use cases to the two ViewModels. Those ViewModel providers go into a
 * class-keyed map that backs the ViewModelProvider.Factory handed to the fragment. inject() reads
 * that factory and four other values and sets them on the fragment, while the nested classes adapt
 * single parent-component methods to Provider so factories can take them as providers.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valbeto.features.newsfeed.NewsFeedConfig;
import com.valbeto.features.newsfeed.NewsFeedConfig_Factory;
import com.valbeto.features.newsfeed.banner.dagger.BannerModule;
import com.valbeto.features.newsfeed.banner.data.localdatasource.BannerLocalDataSource;
import com.valbeto.features.newsfeed.banner.data.localdatasource.BannerLocalDataSource_Factory;
import com.valbeto.features.newsfeed.banner.data.localdatasource.NotificationBannerPromptLocalDataSource;
import com.valbeto.features.newsfeed.banner.data.localdatasource.NotificationBannerPromptLocalDataSource_Factory;
import com.valbeto.features.newsfeed.banner.data.repository.BannerRepository;
import com.valbeto.features.newsfeed.banner.data.repository.BannerRepository_Factory;
import com.valbeto.features.newsfeed.banner.data.repository.NotificationBannerPromptRepository;
import com.valbeto.features.newsfeed.banner.data.repository.NotificationBannerPromptRepository_Factory;
import com.valbeto.features.newsfeed.banner.domain.BannerUseCase;
import com.valbeto.features.newsfeed.banner.domain.BannerUseCase_Factory;
import com.valbeto.features.newsfeed.banner.domain.CloseBannerUseCase;
import com.valbeto.features.newsfeed.banner.domain.CloseBannerUseCase_Factory;
import com.valbeto.features.newsfeed.banner.domain.NotificationBannerPromptUseCase;
import com.valbeto.features.newsfeed.banner.domain.NotificationBannerPromptUseCase_Factory;
import com.valbeto.features.newsfeed.banner.utils.BannerTelemetry;
import com.valbeto.features.newsfeed.banner.utils.BannerTelemetry_Factory;
import com.valbeto.features.newsfeed.banner.utils.NotificationBannerUtils;
import com.valbeto.features.newsfeed.banner.utils.NotificationBannerUtils_Factory;
import com.valbeto.features.newsfeed.banner.utils.WidgetTelemetry;
import com.valbeto.features.newsfeed.banner.utils.WidgetTelemetry_Factory;
import com.valbeto.features.newsfeed.categoires.data.datasource.localdatasource.CysaTraLocalDataSource;
import com.valbeto.features.newsfeed.categoires.data.datasource.localdatasource.CysaTraLocalDataSource_Factory;
import com.valbeto.features.newsfeed.categoires.data.datasource.localdatasource.FeedCategoryLocalDataSource;
import com.valbeto.features.newsfeed.categoires.data.datasource.localdatasource.FeedCategoryLocalDataSource_Factory;
import com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource.DradeLioAPIService;
import com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource.FeedCategoryRemoteDataSource;
import com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource.FeedCategoryRemoteDataSource_Factory;
import com.valbeto.features.newsfeed.categoires.data.repository.DradeLioRepository;
import com.valbeto.features.newsfeed.categoires.data.repository.DradeLioRepository_Factory;
import com.valbeto.features.newsfeed.categoires.domain.CategoryLastTimeUpdateUseCase;
import com.valbeto.features.newsfeed.categoires.domain.CategoryLastTimeUpdateUseCase_Factory;
import com.valbeto.features.newsfeed.feed.data.localdatasource.NewsFeedVelsaVexItemDataSource;
import com.valbeto.features.newsfeed.feed.data.localdatasource.NewsFeedVelsaVexItemDataSource_Factory;
import com.valbeto.features.newsfeed.feed.data.localdatasource.NewsFeedPersistentDataSource;
import com.valbeto.features.newsfeed.feed.data.localdatasource.NewsFeedPersistentDataSource_Factory;
import com.valbeto.features.newsfeed.feed.data.localdatasource.NewsFeedTransientDataSource_Factory;
import com.valbeto.features.newsfeed.feed.data.remotedatasource.NewsFeedAPIService;
import com.valbeto.features.newsfeed.feed.data.remotedatasource.NewsFeedRemoteDataSource;
import com.valbeto.features.newsfeed.feed.data.remotedatasource.NewsFeedRemoteDataSource_Factory;
import com.valbeto.features.newsfeed.feed.domain.AutoRefreshEnableUseCase;
import com.valbeto.features.newsfeed.feed.domain.AutoRefreshEnableUseCase_Factory;
import com.valbeto.features.newsfeed.feed.domain.GenericFeedCardDismissUseCase;
import com.valbeto.features.newsfeed.feed.domain.GenericFeedCardDismissUseCase_Factory;
import com.valbeto.features.newsfeed.feed.domain.GetSubCategoryMetaUseCase;
import com.valbeto.features.newsfeed.feed.domain.GetSubCategoryMetaUseCase_Factory;
import com.valbeto.features.newsfeed.feed.domain.NewsFeedAutoRefreshUseCase;
import com.valbeto.features.newsfeed.feed.domain.NewsFeedAutoRefreshUseCase_Factory;
import com.valbeto.features.newsfeed.feed.domain.NewsFeedHomeDeepLinkUseCase;
import com.valbeto.features.newsfeed.feed.domain.NewsFeedHomeDeepLinkUseCase_Factory;
import com.valbeto.features.newsfeed.feed.domain.NewsFeedUseCase;
import com.valbeto.features.newsfeed.feed.domain.NewsFeedUseCase_Factory;
import com.valbeto.features.newsfeed.feed.domain.SetBookmarkProfileFtueStateUseCase;
import com.valbeto.features.newsfeed.feed.domain.SetBookmarkProfileFtueStateUseCase_Factory;
import com.valbeto.features.newsfeed.feed.domain.ShuffleNewsFeedUseCase;
import com.valbeto.features.newsfeed.feed.domain.ShuffleNewsFeedUseCase_Factory;
import com.valbeto.features.newsfeed.feed.repository.NewsFeedRepository;
import com.valbeto.features.newsfeed.feed.repository.NewsFeedRepository_Factory;
import com.valbeto.features.newsfeed.feed.repository.NewsFeedViewPagerHostRepository;
import com.valbeto.features.newsfeed.feed.repository.NewsFeedViewPagerHostRepository_Factory;
import com.valbeto.features.newsfeed.feed.ui.BaseNewsFeedFragment;
import com.valbeto.features.newsfeed.feed.ui.BaseNewsFeedFragment_MembersInjector;
import com.valbeto.features.newsfeed.feed.ui.NewsFeedViewModel;
import com.valbeto.features.newsfeed.feed.ui.NewsFeedViewModel_Factory;
import com.valbeto.features.newsfeed.feed.ui.NewsSubCategoryMetaViewModel;
import com.valbeto.features.newsfeed.feed.ui.NewsSubCategoryMetaViewModel_Factory;
import com.valbeto.features.newsfeed.feedheader.data.FeedHeaderRepository;
import com.valbeto.features.newsfeed.feedheader.data.FeedHeaderRepository_Factory;
import com.valbeto.features.newsfeed.feedheader.data.local.FeedHeaderLocalDataSource;
import com.valbeto.features.newsfeed.feedheader.data.local.FeedHeaderLocalDataSource_Factory;
import com.valbeto.features.newsfeed.feedheader.data.remote.FeedHeaderApiService;
import com.valbeto.features.newsfeed.feedheader.data.remote.FeedHeaderRemoteDataSource;
import com.valbeto.features.newsfeed.feedheader.data.remote.FeedHeaderRemoteDataSource_Factory;
import com.valbeto.features.newsfeed.feedheader.domain.AutoFeedHeaderRefreshHandler;
import com.valbeto.features.newsfeed.feedheader.domain.AutoFeedHeaderRefreshHandler_Factory;
import com.valbeto.features.newsfeed.feedheader.domain.FeedHeaderRefreshUseCase;
import com.valbeto.features.newsfeed.feedheader.domain.FeedHeaderRefreshUseCase_Factory;
import com.valbeto.libraries.appcoredatabase.AppCoreDatabase;
import com.valbeto.libraries.appcoredatabase.TransientDatabase;
import com.valbeto.libraries.impressiontracking.ImpressionTracker;
import com.valbeto.libraries.newscommonmodels.data.domain.CategoryDeepLinkUseCase;
import com.valbeto.libraries.newscommonmodels.data.domain.CategoryDeepLinkUseCase_Factory;
import com.valbeto.libraries.newscommonmodels.data.domain.MediaPreviewDeepLinkUseCase;
import com.valbeto.libraries.newscommonmodels.data.domain.MediaPreviewDeepLinkUseCase_Factory;
import com.valbeto.libraries.newscommonmodels.data.domain.NewsShareUseCase;
import com.valbeto.libraries.newscommonmodels.data.domain.NewsShareUseCase_Factory;
import com.valbeto.libraries.newscommonmodels.data.domain.OpenNewsDetailUseCase;
import com.valbeto.libraries.newscommonmodels.data.domain.OpenNewsDetailUseCase_Factory;
import com.valbeto.libraries.newscommonmodels.data.domain.OpenSubCategoryPageDeepLinkUseCase;
import com.valbeto.libraries.newscommonmodels.data.domain.OpenSubCategoryPageDeepLinkUseCase_Factory;
import com.valbeto.libraries.newscommonmodels.data.domain.VideoStoryDeepLinkUseCase;
import com.valbeto.libraries.newscommonmodels.data.domain.VideoStoryDeepLinkUseCase_Factory;
import com.valbeto.libraries.newscommonmodels.detail.data.datasource.local.NewsPreviewLocalDataSource_Factory;
import com.valbeto.libraries.newscommonmodels.detail.data.repository.NewsPreviewRepository;
import com.valbeto.libraries.newscommonmodels.detail.data.repository.NewsPreviewRepository_Factory;
import com.valbeto.libraries.newscommonmodels.feed.data.datasource.local.NewsReadLocalDataSource;
import com.valbeto.libraries.newscommonmodels.feed.data.datasource.local.NewsReadLocalDataSource_Factory;
import com.valbeto.libraries.newscommonmodels.feed.models.FeedItemTypes;
import com.valbeto.libraries.newscommonmodels.feed.models.ModelMapperUtils;
import com.valbeto.libraries.newscommonmodels.feed.models.ModelMapperUtils_Factory;
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel;
import com.valbeto.libraries.newscommonmodels.grid.telemetry.FeedWidgetTelemetry_Factory;
import com.valbeto.libraries.newscommonmodels.telemetry.BookmarkTelemetry;
import com.valbeto.libraries.newscommonmodels.telemetry.BookmarkTelemetry_Factory;
import com.valbeto.libraries.newscommonmodels.telemetry.NewsFeedTelemetry;

import activities.ActivitiesCountDelegate;

import activities.ActivitiesCountsDao;

import database.DBComponent;

import app.banner.data.BannerDao;
import app.banner.data.BannerStatusDao;

import app.bookmark.domain.BookmarkDataComponent;
import app.bookmark.domain.BookmarkUseCase;

import app.dradelio.db.CategoryLastVisitedTimeDao;
import app.dradelio.db.DradeLioDao;

import app.cysatra.room.CategoryPreferenceDao;

import app.city.CityDataDao;
import app.city.RajyaCityOrderDao;
import app.city.RajyaDataDao;

import core.CoreComponent;
import core.CoroutinesComponent;
import core.DaggerViewModelFactory;

import dagger.internal.Preconditions;

import app.zalrotia.CursorInfoDao;

import app.database.migration.RemoteFetcher;

import datafactories.DataFactory;

import app.date.DateFormatter;
import app.date.DisplayDateFormatter;

import app.factory2.AppProviderFactory;
import factories.CropResultState;
import factories.ProviderFactory;
import factories.UseCaseFactory;
import factories.UseCaseProviderFactory;

import data.remote.update.MapFactoryHelper;

import ftue.data.FtueLocalDataSource;
import ftue.data.FtueSharedPreferences;

import kotlinx.coroutines.CoroutineDispatcher;

import iapp.IApp;

import app.imageloader.ImageLoader;

import java.util.Map;

import javax.inject.Provider;

import localfactories.LocalSourceFactory;

import cityselection.LocationCommonLocalDatasource;

import locationfactories.LocationDataSourceFactory;

import app.storage.newsfeed.NewsFeedDao;
import app.storage.newsfeed.NewsFeedMetaInfoDao;
import newsfeeddb.NewsReadStoryDao;

import notification2.NotificationSettings;

import onboard.data.OnboardLocalDataSource;
import onboard.data.UserPreferences;

import preferences.AppPreferences;

import premium.IsPremiumActiveUserDataFlowUseCase;

import app.factory.ServiceProvider;

import app.net.ThrottleGate;

import relativetime.FeedBlogRelativeTimeFormatter;

import remotefactories.RemoteSourceFactory;

import app.ui.base.ScreenInfo;

import tracking.dedupe.IdDeduper;

import app.share.ShareTextKt;

import app.subcategory.SubCategoryMetaDao;

import data.subscription.SubscriptionConfigDao;
import data.subscription.SubscriptionStatusDao;

import subscription.SubscriptionCommonLocalDataSource;

import app.subscription2.SubscriptionIntroPrefs;

import subscriptionremote.SubscriptionCommonRemoteDataSource;
import subscriptionremote.SubscriptionService;

import app.subscription.SubscriptionCommonRepository;

import app.widget.WidgetLocalDataSource;
import widget.WidgetRepository;

import app.widget.db.WidgetInfoDao;

import app.widget2.WidgetUseCase;

import app.sync.state.SyncState;

import retrofit2.Retrofit;

/**
 * Its one public instance method, inject, is the NewsFeedComponent override; everything else in
 * the class exists to build the providers that inject reads, so each set of parent components
 * needs its own instance made through builder().
 */
public final class DaggerNewsFeedComponent implements NewsFeedComponent {

    /**
     * Every Provider field below is assigned exactly once, inside initialize or initialize2 during
     * construction, and is null before that; most are read only while wiring later fields, and
     * four are read again by injectBaseNewsFeedFragment.
     */
    private Provider<AutoFeedHeaderRefreshHandler> autoFeedHeaderRefreshHandlerProvider;

    /**
     * Built from the shared news feed repository, NewsFeedConfig, the feed categories repository
     * and the default dispatcher; NewsFeedAutoRefreshUseCase takes it together with that same news
     * feed repository.
     */
    private Provider<AutoRefreshEnableUseCase> autoRefreshEnableUseCaseProvider;

    /**
     * Feeds both BannerRepository and FeedHeaderLocalDataSource, so a change to its two DAO inputs
     * reaches the banner use cases and the feed header path alike.
     */
    private Provider<BannerLocalDataSource> bannerLocalDataSourceProvider;

    /**
     * Shared by BannerUseCase, CloseBannerUseCase and NotificationBannerPromptUseCase; its only
     * input is bannerLocalDataSourceProvider.
     */
    private Provider<BannerRepository> bannerRepositoryProvider;

    /**
     * Depends only on the ScreenInfo provider, as WidgetTelemetry and BookmarkTelemetry do.
     */
    private Provider<BannerTelemetry> bannerTelemetryProvider;

    /**
     * Combines the banner repository, the location data source, IApp and the default dispatcher;
     * NewsFeedViewModel is its only reader.
     */
    private Provider<BannerUseCase> bannerUseCaseProvider;

    /**
     * newsFeedViewModelProvider after wrapping with DoubleCheck.provider, typed as plain ViewModel so it fits
     * the class-keyed map built in initialize2.
     */
    private Provider<ViewModel> bindNewsFeedViewModelProvider;

    /**
     * The provider whose get() result reaches the fragment as its ViewModelProvider.Factory; it is
     * daggerViewModelFactoryProvider wrapped once more with DoubleCheck.provider.
     */
    private Provider<ViewModelProvider.Factory> bindNewsFeedViewModelFactoryProvider;

    /**
     * Wrapped form of newsSubCategoryMetaViewModelProvider, stored in the map under
     * NewsSubCategoryMetaViewModel.class.
     */
    private Provider<ViewModel> bindSubCategoryMetaViewModelProvider;

    private Provider<BookmarkTelemetry> bookmarkTelemetryProvider;

    /**
     * Built by UseCaseFactory from the bookmark delegate and the IO dispatcher; the same
     * UseCaseFactory type also builds widgetUseCaseProvider from other inputs with a different
     * trailing int, so keep each argument list exactly as written.
     */
    private Provider<BookmarkUseCase> bookmarkUseCaseProvider;

    private Provider<CategoryDeepLinkUseCase> categoryDeepLinkUseCaseProvider;

    /**
     * Reads through the shared feed categories repository on the default dispatcher;
     * NewsFeedViewModel receives it.
     */
    private Provider<CategoryLastTimeUpdateUseCase> categoryLastTimeUpdateUseCaseProvider;

    private Provider<CysaTraLocalDataSource> cysaTraLocalDataSourceProvider;

    private Provider<CloseBannerUseCase> closeBannerUseCaseProvider;

    /**
     * Wrapped with DoubleCheck.provider, so AutoRefreshEnableUseCase and CategoryLastTimeUpdateUseCase receive
     * the same provider object rather than separate factories.
     */
    private Provider<DradeLioRepository> dradeLioRepositoryProvider;

    /**
     * Read twice, by NewsFeedRepository and by DradeLioRepository, so both reach categories
     * through the same three DAOs.
     */
    private Provider<FeedCategoryLocalDataSource> feedCategoryLocalDataSourceProvider;

    private Provider<FeedCategoryRemoteDataSource> feedCategoryRemoteDataSourceProvider;

    private Provider<FeedHeaderLocalDataSource> feedHeaderLocalDataSourceProvider;

    private Provider<FeedHeaderRemoteDataSource> feedHeaderRemoteDataSourceProvider;

    /**
     * Joins the feed header remote and local sources; AutoFeedHeaderRefreshHandler reads it along
     * with the rate limiter and the IO dispatcher.
     */
    private Provider<FeedHeaderRepository> feedHeaderRepositoryProvider;

    /**
     * Its only input is the refresh handler; this is the feed header path NewsFeedViewModel
     * receives.
     */
    private Provider<FeedHeaderRefreshUseCase> feedHeaderRefreshUseCaseProvider;

    private Provider<GenericFeedCardDismissUseCase> genericFeedCardDismissUseCaseProvider;

    private Provider<GetSubCategoryMetaUseCase> getSubCategoryMetaUseCaseProvider;

    private Provider<NewsFeedAutoRefreshUseCase> newsFeedAutoRefreshUseCaseProvider;

    private Provider<NewsFeedVelsaVexItemDataSource> newsFeedVelsaVexItemDataSourceProvider;

    private Provider<NewsFeedHomeDeepLinkUseCase> newsFeedHomeDeepLinkUseCaseProvider;

    /**
     * Assembled from eleven inputs in initialize; only NewsFeedRepository reads it.
     */
    private Provider<NewsFeedPersistentDataSource> newsFeedPersistentDataSourceProvider;

    private Provider<NewsFeedRemoteDataSource> newsFeedRemoteDataSourceProvider;

    /**
     * Hub of the feed graph: wrapped once and handed to seven use cases (NewsFeedUseCase,
     * AutoRefreshEnable, NewsFeedAutoRefresh, NewsFeedHomeDeepLink, GenericFeedCardDismiss,
     * ShuffleNewsFeed, GetSubCategoryMeta), all of which share that one provider object.
     */
    private Provider<NewsFeedRepository> newsFeedRepositoryProvider;

    private Provider<NewsFeedUseCase> newsFeedUseCaseProvider;

    /**
     * Unwrapped factory for NewsFeedViewModel, assigned last in initialize; initialize2 is its
     * only reader and wraps it into bindNewsFeedViewModelProvider.
     */
    private Provider<NewsFeedViewModel> newsFeedViewModelProvider;

    /**
     * Its single input is the FTUE local data source, and SetBookmarkProfileFtueStateUseCase is
     * its only reader.
     */
    private Provider<NewsFeedViewPagerHostRepository> newsFeedViewPagerHostRepositoryProvider;

    private Provider<NewsPreviewRepository> newsPreviewRepositoryProvider;

    private Provider<NewsReadLocalDataSource> newsReadLocalDataSourceProvider;

    private Provider<NewsShareUseCase> newsShareUseCaseProvider;

    /**
     * Unwrapped factory built in initialize2 from the category info parcel and
     * GetSubCategoryMetaUseCase.
     */
    private Provider<NewsSubCategoryMetaViewModel> newsSubCategoryMetaViewModelProvider;

    private Provider<NotificationBannerPromptLocalDataSource>
        notificationBannerPromptLocalDataSourceProvider;

    /**
     * Read in two places: by NotificationBannerPromptUseCase and directly by NewsFeedViewModel as
     * its last argument.
     */
    private Provider<NotificationBannerPromptRepository> notificationBannerPromptRepositoryProvider;

    private Provider<NotificationBannerPromptUseCase> notificationBannerPromptUseCaseProvider;

    private Provider<NotificationBannerUtils> notificationBannerUtilsProvider;

    /**
     * Created through CropResultState.create from the onboard preferences and the IO dispatcher;
     * NotificationBannerPromptRepository is its only reader.
     */
    private Provider<OnboardLocalDataSource> onboardLocalDataSourceProvider;

    private Provider<OpenNewsDetailUseCase> openNewsDetailUseCaseProvider;

    private Provider<OpenSubCategoryPageDeepLinkUseCase> openSubCategoryPageDeepLinkUseCaseProvider;

    private Provider<MediaPreviewDeepLinkUseCase> mediaPreviewDeepLinkUseCaseProvider;

    private Provider<VideoStoryDeepLinkUseCase> videoStoryDeepLinkUseCaseProvider;

    private Provider<WidgetTelemetry> widgetTelemetryProvider;

    /**
     * End of the chain widgetLocalDataSource, widgetRepository, widgetUseCase; the repository in
     * the middle is also read by NotificationBannerPromptUseCase.
     */
    private Provider<WidgetUseCase> widgetUseCaseProvider;

    /**
     * Besides the widget repository, FeedHeaderLocalDataSource reads this provider directly.
     */
    private Provider<WidgetLocalDataSource> widgetLocalDataSourceProvider;

    private Provider<WidgetRepository> widgetRepositoryProvider;

    /**
     * Holds the result of SingleCheck.provider applied to the ViewModel factory made from the class map;
     * bindNewsFeedViewModelFactoryProvider wraps it again.
     */
    private Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

    /**
     * Keys are ViewModel classes and values their wrapped providers, with two entries:
     * NewsFeedViewModel and NewsSubCategoryMetaViewModel.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
        mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Wrapped app context from the module; read by the activities count delegate,
     * NotificationBannerUtils, the bookmark delegate, the relative time formatter and
     * NewsFeedViewModel.
     */
    private Provider<Context> provideAppContextProvider;

    /**
     * Typed BookmarkDataComponent; the UseCaseFactory that yields bookmarkUseCaseProvider is its
     * only reader.
     */
    private Provider<BookmarkDataComponent> provideBookmarkDelegateProvider;

    private Provider<NewsFeedAPIService> provideNewsFeedAPIServiceProvider;

    /**
     * Wrapped and shared by both ViewModels, so NewsFeedViewModel and NewsSubCategoryMetaViewModel
     * read the same parcel provider.
     */
    private Provider<CategoryInfoParcel> provideCategoryInfoParcelProvider;

    private Provider<ShareTextKt> provideShareUtilsProvider;

    private Provider<NewsFeedDao> provideNewsFeedWithScreenInfoDaoProvider;

    private Provider<NewsFeedMetaInfoDao> provideNewsFeedMetaInfoDaoProvider;

    /**
     * Typed RemoteFetcher although its adapter returns an AppCoreDatabase; it has the same Provider
     * type as provideTransientIDatabaseProvider, so swapping the two in a factory call would still
     * compile.
     */
    private Provider<RemoteFetcher> provideAppCoreIDatabaseProvider;

    private Provider<RemoteFetcher> provideTransientIDatabaseProvider;

    private Provider<CursorInfoDao> provideCursorTrackerDaoProvider;

    private Provider<NewsReadStoryDao> provideNewsFeedReadStoryDaoProvider;

    private Provider<SubCategoryMetaDao> provideSubCategoryMetaDaoProvider;

    /**
     * Produced by ServiceProvider.forSeventh from the default dispatcher; ModelMapperUtils is its
     * only reader, and it is a separate field from displayDateFormatterProvider.
     */
    private Provider<DateFormatter> dateFormatterProvider;

    private Provider<CategoryLastVisitedTimeDao> provideCategoryLastVisitedTimeDaoProvider;

    private Provider<RajyaCityOrderDao> provideRajyaCityOrderDaoProvider;

    private Provider<NewsFeedConfig> newsFeedConfigProvider;

    private Provider<ModelMapperUtils> modelMapperUtilsProvider;

    /**
     * Shares the type Provider<CoroutineDispatcher> with providesDefaultDispatcherProvider; every call site picks one
     * of the two by name, and the compiler cannot tell them apart if they are swapped.
     */
    private Provider<CoroutineDispatcher> providesIoDispatcherProvider;

    private Provider<ActivitiesCountDelegate> provideActivitiesCountDelegateProvider;

    /**
     * Wrapped ScreenInfo read by the category, home and video story deep link use cases, the news
     * feed telemetry, and the banner, widget and bookmark telemetry providers.
     */
    private Provider<ScreenInfo> provideScreenInfoProvider;

    private Provider<NewsFeedTelemetry> provideNewsFeedTelemetryProvider;

    /**
     * Typed IdDeduper; read by NotificationBannerPromptUseCase and NewsFeedViewModel.
     */
    private Provider<IdDeduper> providesNewsFeedAppSessionTelemetryProvider;

    private Provider<BannerDao> provideIplBannerDaoProvider;

    private Provider<BannerStatusDao> provideIplBannerStatusDaoProvider;

    private Provider<DradeLioAPIService> provideDradeLioAPIServiceProvider;

    private Provider<DradeLioDao> provideDradeLioDaoProvider;

    private Provider<CategoryPreferenceDao> provideCategoryPreferenceDaoProvider;

    /**
     * IApp with type arguments String, Integer, Boolean and Float; read by the persistent data
     * source, BannerUseCase and the widget local data source.
     */
    private Provider<IApp<String, Integer, Boolean, Float>> provideIAppProvider;

    private Provider<UserPreferences> provideOnboardSharedPreferenceProvider;

    /**
     * Array of FeedItemTypes supplied by NewsFeedModule and passed only to
     * NewsFeedPersistentDataSource.
     */
    private Provider<FeedItemTypes[]> provideSupportedFeedItemTypesProvider;

    private Provider<CityDataDao> provideCityDataDaoProvider;

    private Provider<ActivitiesCountsDao> provideActivitiesCountsDaoProvider;

    /**
     * AppPreferences from CoreComponent, read by the persistent and the generic card item data
     * sources.
     */
    private Provider<AppPreferences> provideSharedPreferenceProvider;

    /**
     * One of three wrapped module providers created at the end of initialize2 and read only during
     * injection.
     */
    private Provider<FeedBlogRelativeTimeFormatter> provideFeedBlogRelativeTimeFormatterProvider;

    private Provider<ImpressionTracker> provideImpressionTrackerProvider;

    private Provider<ImageLoader> provideImageLoaderProvider;

    /**
     * Built through MapFactoryHelper.createDisplayDateFormatter and fed only to
     * NewsFeedPersistentDataSource; the fragment does not receive this one but a fresh instance
     * from displayDateFormatter().
     */
    private Provider<DisplayDateFormatter> displayDateFormatterProvider;

    private Provider<FtueLocalDataSource> ftueLocalDataSourceProvider;

    private Provider<IsPremiumActiveUserDataFlowUseCase> isPremiumActiveUserDataFlowUseCaseProvider;

    private Provider<LocationCommonLocalDatasource> locationCommonLocalDatasourceProvider;

    private Provider<FeedHeaderApiService> provideFeedHeaderApiServiceProvider;

    private Provider<FtueSharedPreferences> provideFtueSharedPreferencesProvider;

    private Provider<NotificationSettings> provideNotificationBannerPromptSharedPreferencesProvider;

    private Provider<RajyaDataDao> provideRajyaDataDaoProvider;

    /**
     * Source for four API service providers: news feed, feed categories, feed header and
     * subscription.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<SubscriptionConfigDao> provideSubscriptionConfigDaoProvider;

    private Provider<SubscriptionService> provideSubscriptionServiceProvider;

    private Provider<SubscriptionStatusDao> provideSubscriptionStatusDaoProvider;

    private Provider<WidgetInfoDao> provideWidgetInfoDaoProvider;

    private Provider<CoroutineDispatcher> providesDefaultDispatcherProvider;

    /**
     * ThrottleGate from CoreComponent, read only by AutoFeedHeaderRefreshHandler.
     */
    private Provider<ThrottleGate> providesRateLimiterProvider;

    private Provider<SubscriptionIntroPrefs> providesSubscriptionSharedPreferencesProvider;

    /**
     * SyncState from CoreComponent, passed only to NewsFeedViewModel.
     */
    private Provider<SyncState> providesTabularCharWidgetAppSessionPropsProvider;

    private Provider<SetBookmarkProfileFtueStateUseCase> setBookmarkProfileFtueStateUseCaseProvider;

    private Provider<ShuffleNewsFeedUseCase> shuffleNewsFeedUseCaseProvider;

    private Provider<SubscriptionCommonLocalDataSource> subscriptionCommonLocalDataSourceProvider;

    private Provider<SubscriptionCommonRemoteDataSource> subscriptionCommonRemoteDataSourceProvider;

    /**
     * Built by DataFactory.create from the remote and local subscription sources;
     * IsPremiumActiveUserDataFlowUseCase is its only reader.
     */
    private Provider<SubscriptionCommonRepository> subscriptionCommonRepositoryProvider;

    private final DaggerNewsFeedComponent newsFeedComponent = this;

    /**
     * The one parent component kept after construction, because displayDateFormatter() asks it for
     * the default dispatcher on every injection; CoreComponent and DBComponent are used only
     * inside initialize and are not stored.
     */
    private final CoroutinesComponent coroutinesComponent;

    /**
     * Private, so instances come only from Builder.build(), which supplies all four arguments.
     */
    private DaggerNewsFeedComponent(
        NewsFeedModule newsFeedModuleParam,
        CoreComponent coreComponentParam,
        DBComponent dBComponentParam,
        CoroutinesComponent coroutinesComponentParam
    ) {
        // initialize and initialize2 use the parameter directly; the stored field serves
        // displayDateFormatter() later.
        this.coroutinesComponent = coroutinesComponentParam;
        // initialize must run before initialize2: initialize2 reads newsFeedViewModelProvider,
        // newsFeedRepositoryProvider, the default dispatcher, the category info parcel and the app
        // context providers, which would still be null and be handed to factories as null if the
        // order were reversed.
        initialize(newsFeedModuleParam, coreComponentParam, dBComponentParam,
            coroutinesComponentParam);
        initialize2(newsFeedModuleParam, coreComponentParam, dBComponentParam,
            coroutinesComponentParam);
    }

    /**
     * Entry point: set the module and the three components on the returned Builder, then call
     * build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new DisplayDateFormatter on every call from coroutinesComponent's default
     * dispatcher, so each injected fragment gets its own instance rather than the one behind
     * displayDateFormatterProvider.
     */
    private DisplayDateFormatter displayDateFormatter() {
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = coroutinesComponent.providesDefaultDispatcher();
        // The same Preconditions.checkNotNullFromComponent step each nested adapter applies to a value taken from a parent
        // component.
        Preconditions.checkNotNullFromComponent(defaultDispatcher);
        return new DisplayDateFormatter(defaultDispatcher);
    }

    /**
     * Wires providers leaves first: a factory receives the current value of each field passed to
     * it, so every field must be assigned above its first reader or the factory gets null. When
     * adding a provider, insert it above the first call that takes it.
     */
    private void initialize(
        NewsFeedModule newsFeedModuleParam,
        CoreComponent coreComponentParam,
        DBComponent dBComponentParam,
        CoroutinesComponent coroutinesComponentParam
    ) {

        // Assigned first because the activities count delegate, the notification banner utils, the
        // bookmark delegate and NewsFeedViewModel all take it later.
        this.provideAppContextProvider =
            dagger.internal.DoubleCheck.provider(NewsFeedModule_ProvideAppContextFactory.create(newsFeedModuleParam));

        // Parent DAOs enter through the nested adapter classes, which call DBComponent again on
        // each get() instead of holding a DAO.
        this.provideNewsFeedWithScreenInfoDaoProvider =
            new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideNewsFeedWithScreenInfoDao(
                dBComponentParam);

        this.provideAppCoreIDatabaseProvider =
            new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideAppCoreIDatabase(
                dBComponentParam);

        this.provideCursorTrackerDaoProvider =
            new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCursorTrackerDao(
                dBComponentParam);

        this.providesDefaultDispatcherProvider =
            new com_valbeto_libraries_core_dagger_CoroutinesComponent_providesDefaultDispatcher(
                coroutinesComponentParam);

        // Needs providesDefaultDispatcherProvider, assigned just above, as its only input.
        this.displayDateFormatterProvider =
            MapFactoryHelper.createDisplayDateFormatter(this.providesDefaultDispatcherProvider);

        this.provideSupportedFeedItemTypesProvider =
            NewsFeedModule_ProvideSupportedFeedItemTypesFactory.create(newsFeedModuleParam);

        this.provideCityDataDaoProvider =
            new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCityDataDao(
                dBComponentParam);

        this.provideActivitiesCountsDaoProvider =
            new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideActivitiesCountsDao(
                dBComponentParam);

        this.provideIAppProvider =
            new com_valbeto_libraries_core_dagger_CoreComponent_provideIApp(coreComponentParam);

        this.provideSharedPreferenceProvider =
            new com_valbeto_libraries_core_dagger_CoreComponent_provideSharedPreference(
                coreComponentParam);

        this.provideNewsFeedReadStoryDaoProvider =
            new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideNewsFeedReadStoryDao(
                dBComponentParam);

        this.provideSubCategoryMetaDaoProvider =
            new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideSubCategoryMetaDao(
                dBComponentParam);

        // Eleven inputs in the factory's parameter order; provideAppCoreIDatabaseProvider sits
        // second and must not be confused with provideTransientIDatabaseProvider, which has the
        // same type and is used later for the feed header.
        this.newsFeedPersistentDataSourceProvider =
            NewsFeedPersistentDataSource_Factory.create(
                this.provideNewsFeedWithScreenInfoDaoProvider,
                this.provideAppCoreIDatabaseProvider,
                this.provideCursorTrackerDaoProvider,
                this.displayDateFormatterProvider,
                this.provideSupportedFeedItemTypesProvider,
                this.provideCityDataDaoProvider,
                this.provideActivitiesCountsDaoProvider,
                this.provideIAppProvider,
                this.provideSharedPreferenceProvider,
                this.provideNewsFeedReadStoryDaoProvider,
                this.provideSubCategoryMetaDaoProvider
            );

        this.provideRetrofitProvider =
            new com_valbeto_libraries_core_dagger_CoreComponent_provideRetrofit(coreComponentParam);

        // Wrapped API service built from the module and provideRetrofitProvider, which must
        // already be assigned on the line above.
        this.provideNewsFeedAPIServiceProvider = dagger.internal.DoubleCheck.provider(
            NewsFeedModule_ProvideNewsFeedAPIServiceFactory.create(newsFeedModuleParam,
                this.provideRetrofitProvider)
        );
        this.newsFeedRemoteDataSourceProvider =
            NewsFeedRemoteDataSource_Factory.create(this.provideNewsFeedAPIServiceProvider);

        this.providesIoDispatcherProvider =
            new com_valbeto_libraries_core_dagger_CoroutinesComponent_providesIoDispatcher(
                coroutinesComponentParam);

        // Takes the app context provider, which is why provideAppContextProvider is the first
        // assignment in initialize.
        this.provideActivitiesCountDelegateProvider =
            NewsFeedModule_ProvideActivitiesCountDelegateFactory.create(newsFeedModuleParam,
                this.provideAppContextProvider);

        this.provideDradeLioDaoProvider =
            new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideDradeLioDao(
                dBComponentParam);

        this.provideCategoryLastVisitedTimeDaoProvider =
            new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCategoryLastVisitedTimeDao(
                dBComponentParam);

        this.provideRajyaCityOrderDaoProvider =
            new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideRajyaCityOrderDao(
                dBComponentParam);

        // Three DAOs; the rajya city order DAO is reused later by LocationDataSourceFactory, so it
        // is assigned here before both readers.
        this.feedCategoryLocalDataSourceProvider =
            FeedCategoryLocalDataSource_Factory.create(
                this.provideDradeLioDaoProvider,
                this.provideCategoryLastVisitedTimeDaoProvider,
                this.provideRajyaCityOrderDaoProvider
            );

        this.provideNewsFeedMetaInfoDaoProvider =
            new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideNewsFeedMetaInfoDao(
                dBComponentParam);

        // Reads the meta info DAO, the AppPreferences provider and the app core database provider,
        // all assigned above.
        this.newsFeedVelsaVexItemDataSourceProvider =
            NewsFeedVelsaVexItemDataSource_Factory.create(
                this.provideNewsFeedMetaInfoDaoProvider,
                this.provideSharedPreferenceProvider,
                this.provideAppCoreIDatabaseProvider
            );

        this.newsReadLocalDataSourceProvider =
            NewsReadLocalDataSource_Factory.create(this.provideNewsFeedReadStoryDaoProvider);

        this.dateFormatterProvider =
            ServiceProvider.forSeventh(this.providesDefaultDispatcherProvider);

        this.modelMapperUtilsProvider =
            ModelMapperUtils_Factory.create(this.dateFormatterProvider);

        // Nine inputs in the factory's order; NewsFeedTransientDataSource_Factory.create() is
        // built inline, so no field holds it and no other provider shares it.
        this.newsFeedRepositoryProvider =
            dagger.internal.DoubleCheck.provider(
                NewsFeedRepository_Factory.create(
                    this.newsFeedPersistentDataSourceProvider,
                    this.newsFeedRemoteDataSourceProvider,
                    NewsFeedTransientDataSource_Factory.create(),
                    this.providesIoDispatcherProvider,
                    this.provideActivitiesCountDelegateProvider,
                    this.feedCategoryLocalDataSourceProvider,
                    this.newsFeedVelsaVexItemDataSourceProvider,
                    this.newsReadLocalDataSourceProvider,
                    this.modelMapperUtilsProvider
                )
            );

        // NewsFeedViewModel's feed loading goes through this use case, whose only input is the
        // shared repository.
        this.newsFeedUseCaseProvider = NewsFeedUseCase_Factory.create(this.newsFeedRepositoryProvider);

        // Wrapped and built with no inputs; AutoRefreshEnableUseCase and NewsFeedViewModel receive
        // this same provider object.
        this.newsFeedConfigProvider = dagger.internal.DoubleCheck.provider(NewsFeedConfig_Factory.create());

        // Unlike the other three API services built from provideRetrofitProvider, this one is not
        // wrapped with DoubleCheck.provider.
        this.provideDradeLioAPIServiceProvider =
            NewsFeedModule_ProvideDradeLioAPIServiceFactory.create(newsFeedModuleParam,
                this.provideRetrofitProvider);

        this.feedCategoryRemoteDataSourceProvider =
            FeedCategoryRemoteDataSource_Factory.create(this.provideDradeLioAPIServiceProvider);

        this.provideCategoryPreferenceDaoProvider =
            new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCategoryPreferenceDao(
                dBComponentParam);

        this.cysaTraLocalDataSourceProvider =
            CysaTraLocalDataSource_Factory.create(this.provideCategoryPreferenceDaoProvider);

        // Must follow feedCategoryLocalDataSourceProvider, which NewsFeedRepository above also
        // reads, and the category preference source assigned just before.
        this.dradeLioRepositoryProvider =
            dagger.internal.DoubleCheck.provider(
                DradeLioRepository_Factory.create(
                    this.feedCategoryRemoteDataSourceProvider,
                    this.feedCategoryLocalDataSourceProvider,
                    this.cysaTraLocalDataSourceProvider,
                    this.providesIoDispatcherProvider
                )
            );

        this.autoRefreshEnableUseCaseProvider = AutoRefreshEnableUseCase_Factory.create(
            this.newsFeedRepositoryProvider,
            this.newsFeedConfigProvider,
            this.dradeLioRepositoryProvider,
            this.providesDefaultDispatcherProvider
        );
        this.newsFeedAutoRefreshUseCaseProvider = NewsFeedAutoRefreshUseCase_Factory.create(
            this.newsFeedRepositoryProvider,
            this.autoRefreshEnableUseCaseProvider
        );

        // ShareTextKt provider from the module; NewsShareUseCase is its only reader.
        this.provideShareUtilsProvider =
            dagger.internal.DoubleCheck.provider(NewsFeedModule_ProvideShareUtilsFactory.create(newsFeedModuleParam));
        this.newsShareUseCaseProvider = NewsShareUseCase_Factory.create(this.provideShareUtilsProvider);

        this.provideCategoryInfoParcelProvider =
            dagger.internal.DoubleCheck.provider(NewsFeedModule_ProvideCategoryInfoParcelFactory.create(newsFeedModuleParam));

        this.categoryLastTimeUpdateUseCaseProvider = CategoryLastTimeUpdateUseCase_Factory.create(
            this.providesDefaultDispatcherProvider,
            this.dradeLioRepositoryProvider
        );

        // NewsPreviewLocalDataSource_Factory.create() is built inline; OpenNewsDetailUseCase is
        // the only reader of the resulting repository.
        this.newsPreviewRepositoryProvider =
            NewsPreviewRepository_Factory.create(NewsPreviewLocalDataSource_Factory.create());
        this.openNewsDetailUseCaseProvider = OpenNewsDetailUseCase_Factory.create(
            this.newsPreviewRepositoryProvider,
            this.providesDefaultDispatcherProvider
        );

        // Must precede the three deep link use cases and every telemetry provider below, all of
        // which take it.
        this.provideScreenInfoProvider =
            dagger.internal.DoubleCheck.provider(NewsFeedModule_ProvideScreenInfoFactory.create(newsFeedModuleParam));

        this.categoryDeepLinkUseCaseProvider =
            CategoryDeepLinkUseCase_Factory.create(this.providesDefaultDispatcherProvider,
                this.provideScreenInfoProvider);

        this.newsFeedHomeDeepLinkUseCaseProvider =
            NewsFeedHomeDeepLinkUseCase_Factory.create(this.providesDefaultDispatcherProvider,
                this.provideScreenInfoProvider, this.newsFeedRepositoryProvider);

        this.videoStoryDeepLinkUseCaseProvider =
            VideoStoryDeepLinkUseCase_Factory.create(this.providesDefaultDispatcherProvider,
                this.provideScreenInfoProvider);

        // Wrapped, with the module and ScreenInfo as inputs; only NewsFeedViewModel reads it.
        this.provideNewsFeedTelemetryProvider =
            dagger.internal.DoubleCheck.provider(
                NewsFeedModule_ProvideNewsFeedTelemetryFactory.create(newsFeedModuleParam,
                    this.provideScreenInfoProvider)
            );
        this.providesNewsFeedAppSessionTelemetryProvider =
            new com_valbeto_libraries_core_dagger_CoreComponent_providesNewsFeedAppSessionTelemetry(
                coreComponentParam);

        this.provideIplBannerDaoProvider =
            new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideIplBannerDao(
                dBComponentParam);

        this.provideIplBannerStatusDaoProvider =
            new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideIplBannerStatusDao(
                dBComponentParam);

        // Two DAO inputs; both BannerRepository and FeedHeaderLocalDataSource read the result.
        this.bannerLocalDataSourceProvider =
            BannerLocalDataSource_Factory.create(this.provideIplBannerDaoProvider,
                this.provideIplBannerStatusDaoProvider);

        this.bannerRepositoryProvider = BannerRepository_Factory.create(this.bannerLocalDataSourceProvider);

        this.provideRajyaDataDaoProvider =
            new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideRajyaDataDao(
                dBComponentParam);

        // Reuses the city data and rajya city order DAO providers assigned earlier for other data
        // sources, plus the rajya data DAO assigned just above.
        this.locationCommonLocalDatasourceProvider = LocationDataSourceFactory.create(
            this.provideCityDataDaoProvider,
            this.provideRajyaDataDaoProvider,
            this.provideRajyaCityOrderDaoProvider
        );

        this.bannerUseCaseProvider = BannerUseCase_Factory.create(
            this.bannerRepositoryProvider,
            this.locationCommonLocalDatasourceProvider,
            this.provideIAppProvider,
            this.providesDefaultDispatcherProvider
        );

        this.provideWidgetInfoDaoProvider =
            new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideWidgetInfoDao(
                dBComponentParam);

        // Made with new DataFactory and a trailing int, while the subscription repository below
        // comes from the static DataFactory.create; the field type shows this constructed object
        // serves as the WidgetLocalDataSource provider.
        this.widgetLocalDataSourceProvider =
            new DataFactory(
                this.provideWidgetInfoDaoProvider,
                this.provideIAppProvider,
                this.providesIoDispatcherProvider,
                4
            );
        // widgetRepositoryProvider is read both by the next line and by
        // NotificationBannerPromptUseCase, so it must be assigned before both.
        this.widgetRepositoryProvider =
            new AppProviderFactory(this.widgetLocalDataSourceProvider, this.providesIoDispatcherProvider, 23);
        this.widgetUseCaseProvider =
            new UseCaseFactory(this.widgetRepositoryProvider, this.providesDefaultDispatcherProvider, 23);

        this.provideNotificationBannerPromptSharedPreferencesProvider =
            new com_valbeto_libraries_core_dagger_CoreComponent_provideNotificationBannerPromptSharedPreferences(
                coreComponentParam);

        // Wraps the NotificationSettings adapter assigned just above; its only reader is
        // NotificationBannerPromptRepository.
        this.notificationBannerPromptLocalDataSourceProvider =
            NotificationBannerPromptLocalDataSource_Factory.create(
                this.provideNotificationBannerPromptSharedPreferencesProvider
            );

        this.provideOnboardSharedPreferenceProvider =
            new com_valbeto_libraries_core_dagger_CoreComponent_provideOnboardSharedPreference(
                coreComponentParam);

        this.onboardLocalDataSourceProvider = CropResultState.create(
            this.provideOnboardSharedPreferenceProvider, this.providesIoDispatcherProvider);

        // Combines the prompt local source with the onboard source; it must exist before both
        // NotificationBannerPromptUseCase and NewsFeedViewModel, which each take it.
        this.notificationBannerPromptRepositoryProvider =
            NotificationBannerPromptRepository_Factory.create(
                this.notificationBannerPromptLocalDataSourceProvider,
                this.onboardLocalDataSourceProvider
            );

        this.notificationBannerUtilsProvider = NotificationBannerUtils_Factory.create(
            this.provideAppContextProvider);

        // Six inputs: the banner and widget repositories, the prompt repository, the banner utils,
        // the session IdDeduper and the default dispatcher.
        this.notificationBannerPromptUseCaseProvider = NotificationBannerPromptUseCase_Factory.create(
            this.bannerRepositoryProvider,
            this.widgetRepositoryProvider,
            this.notificationBannerPromptRepositoryProvider,
            this.notificationBannerUtilsProvider,
            this.providesNewsFeedAppSessionTelemetryProvider,
            this.providesDefaultDispatcherProvider
        );

        this.provideFeedHeaderApiServiceProvider = dagger.internal.DoubleCheck.provider(
            NewsFeedModule_ProvideFeedHeaderApiServiceFactory.create(newsFeedModuleParam,
                this.provideRetrofitProvider)
        );
        this.feedHeaderRemoteDataSourceProvider =
            FeedHeaderRemoteDataSource_Factory.create(this.provideFeedHeaderApiServiceProvider);

        // Assigned just before its only reader, FeedHeaderLocalDataSource.
        this.provideTransientIDatabaseProvider =
            new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideTransientIDatabase(
                dBComponentParam);

        // Takes the banner and widget local data sources directly, not their repositories,
        // together with the transient database.
        this.feedHeaderLocalDataSourceProvider =
            FeedHeaderLocalDataSource_Factory.create(
                this.bannerLocalDataSourceProvider,
                this.widgetLocalDataSourceProvider,
                this.provideTransientIDatabaseProvider
            );
        this.feedHeaderRepositoryProvider =
            FeedHeaderRepository_Factory.create(
                this.feedHeaderRemoteDataSourceProvider,
                this.feedHeaderLocalDataSourceProvider
            );

        this.providesRateLimiterProvider =
            new com_valbeto_libraries_core_dagger_CoreComponent_providesRateLimiter(coreComponentParam);

        // Joins the header repository, the rate limiter and the IO dispatcher;
        // FeedHeaderRefreshUseCase is its only reader.
        this.autoFeedHeaderRefreshHandlerProvider = AutoFeedHeaderRefreshHandler_Factory.create(
            this.feedHeaderRepositoryProvider,
            this.providesRateLimiterProvider,
            this.providesIoDispatcherProvider
        );
        this.feedHeaderRefreshUseCaseProvider =
            FeedHeaderRefreshUseCase_Factory.create(this.autoFeedHeaderRefreshHandlerProvider);

        // Shares bannerRepositoryProvider with BannerUseCase, so closing and showing banners go
        // through one repository provider.
        this.closeBannerUseCaseProvider = CloseBannerUseCase_Factory.create(
            this.bannerRepositoryProvider,
            this.providesDefaultDispatcherProvider
        );

        this.bannerTelemetryProvider = BannerTelemetry_Factory.create(this.provideScreenInfoProvider);

        this.genericFeedCardDismissUseCaseProvider =
            GenericFeedCardDismissUseCase_Factory.create(
                this.newsFeedRepositoryProvider,
                this.providesDefaultDispatcherProvider
            );

        this.widgetTelemetryProvider =
            WidgetTelemetry_Factory.create(this.provideScreenInfoProvider);

        this.providesTabularCharWidgetAppSessionPropsProvider =
            new com_valbeto_libraries_core_dagger_CoreComponent_providesTabularCharWidgetAppSessionProps(
                coreComponentParam);

        // Wrapped delegate built from the module and the app context; the UseCaseFactory on the
        // next statement turns it into the bookmark use case.
        this.provideBookmarkDelegateProvider =
            dagger.internal.DoubleCheck.provider(NewsFeedModule_ProvideBookmarkDelegateFactory.create(
                newsFeedModuleParam, this.provideAppContextProvider));

        this.bookmarkUseCaseProvider =
            new UseCaseFactory(this.provideBookmarkDelegateProvider, this.providesIoDispatcherProvider, 19);

        this.bookmarkTelemetryProvider =
            BookmarkTelemetry_Factory.create(this.provideScreenInfoProvider);

        // Not wrapped; ProviderFactory.createAlternate below combines it with the IO dispatcher
        // into the FTUE local data source.
        this.provideFtueSharedPreferencesProvider =
            NewsFeedModule_ProvideFtueSharedPreferencesFactory.create(newsFeedModuleParam);

        this.ftueLocalDataSourceProvider =
            ProviderFactory.createAlternate(
                this.provideFtueSharedPreferencesProvider,
                this.providesIoDispatcherProvider);

        this.newsFeedViewPagerHostRepositoryProvider =
            NewsFeedViewPagerHostRepository_Factory.create(
                this.ftueLocalDataSourceProvider
            );
        this.setBookmarkProfileFtueStateUseCaseProvider =
            SetBookmarkProfileFtueStateUseCase_Factory.create(
                this.newsFeedViewPagerHostRepositoryProvider,
                this.providesDefaultDispatcherProvider
            );

        this.mediaPreviewDeepLinkUseCaseProvider =
            MediaPreviewDeepLinkUseCase_Factory.create(this.providesDefaultDispatcherProvider);

        // Last of the four API services built from provideRetrofitProvider, wrapped like the news
        // feed and feed header services.
        this.provideSubscriptionServiceProvider = dagger.internal.DoubleCheck.provider(
            NewsFeedModule_ProvideSubscriptionServiceFactory.create(newsFeedModuleParam,
                this.provideRetrofitProvider)
        );
        this.subscriptionCommonRemoteDataSourceProvider =
            RemoteSourceFactory.create(this.provideSubscriptionServiceProvider);

        this.provideSubscriptionStatusDaoProvider =
            new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideSubscriptionStatusDao(
                dBComponentParam);
        this.provideSubscriptionConfigDaoProvider =
            new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideSubscriptionConfigDao(
                dBComponentParam);
        this.providesSubscriptionSharedPreferencesProvider =
            new com_valbeto_libraries_core_dagger_CoreComponent_providesSubscriptionSharedPreferences(
                coreComponentParam);

        // Joins the subscription status DAO, the config DAO and the subscription preferences; the
        // repository on the next statement is its only reader.
        this.subscriptionCommonLocalDataSourceProvider = LocalSourceFactory.create(
            this.provideSubscriptionStatusDaoProvider,
            this.provideSubscriptionConfigDaoProvider,
            this.providesSubscriptionSharedPreferencesProvider
        );
        this.subscriptionCommonRepositoryProvider = DataFactory.create(
            this.subscriptionCommonRemoteDataSourceProvider,
            this.subscriptionCommonLocalDataSourceProvider
        );
        // Built by UseCaseProviderFactory from the subscription repository and the default
        // dispatcher, then passed to NewsFeedViewModel.
        this.isPremiumActiveUserDataFlowUseCaseProvider = UseCaseProviderFactory.create(
            this.subscriptionCommonRepositoryProvider,
            this.providesDefaultDispatcherProvider
        );

        this.shuffleNewsFeedUseCaseProvider = ShuffleNewsFeedUseCase_Factory.create(
            this.newsFeedRepositoryProvider,
            this.providesDefaultDispatcherProvider
        );

        this.openSubCategoryPageDeepLinkUseCaseProvider =
            OpenSubCategoryPageDeepLinkUseCase_Factory.create(this.providesDefaultDispatcherProvider);

        // Thirty-one inputs in the factory's parameter order, which is why this assignment comes
        // last: it reads nearly every provider above. FeedWidgetTelemetry_Factory.create() is
        // built inline and shared with nothing else; when editing, compare each position with the
        // factory signature.
        this.newsFeedViewModelProvider = NewsFeedViewModel_Factory.create(
            this.provideAppContextProvider,
            this.newsFeedUseCaseProvider,
            this.newsFeedAutoRefreshUseCaseProvider,
            this.newsShareUseCaseProvider,
            this.newsFeedConfigProvider,
            this.provideCategoryInfoParcelProvider,
            this.categoryLastTimeUpdateUseCaseProvider,
            this.openNewsDetailUseCaseProvider,
            this.categoryDeepLinkUseCaseProvider,
            this.newsFeedHomeDeepLinkUseCaseProvider,
            this.videoStoryDeepLinkUseCaseProvider,
            this.provideNewsFeedTelemetryProvider,
            this.providesNewsFeedAppSessionTelemetryProvider,
            this.bannerUseCaseProvider,
            this.widgetUseCaseProvider,
            this.notificationBannerPromptUseCaseProvider,
            this.feedHeaderRefreshUseCaseProvider,
            this.closeBannerUseCaseProvider,
            this.bannerTelemetryProvider,
            this.genericFeedCardDismissUseCaseProvider,
            this.widgetTelemetryProvider,
            this.providesTabularCharWidgetAppSessionPropsProvider,
            this.bookmarkUseCaseProvider,
            this.bookmarkTelemetryProvider,
            this.setBookmarkProfileFtueStateUseCaseProvider,
            this.mediaPreviewDeepLinkUseCaseProvider,
            this.isPremiumActiveUserDataFlowUseCaseProvider,
            this.shuffleNewsFeedUseCaseProvider,
            FeedWidgetTelemetry_Factory.create(),
            this.openSubCategoryPageDeepLinkUseCaseProvider,
            this.notificationBannerPromptRepositoryProvider
        );
    }

    /**
     * Second wiring stage: wraps both ViewModel providers, builds the class-keyed map and the
     * ViewModelProvider.Factory, and creates the three module providers the fragment needs besides
     * that factory.
     */
    private void initialize2(
        NewsFeedModule newsFeedModuleParam,
        CoreComponent coreComponentParam,
        DBComponent dBComponentParam,
        CoroutinesComponent coroutinesComponentParam
    ) {

        // Wraps the factory assigned at the end of initialize; if initialize had not run first,
        // this would wrap null.
        this.bindNewsFeedViewModelProvider = dagger.internal.DoubleCheck.provider((Provider) this.newsFeedViewModelProvider);

        // Reuses the shared news feed repository, with the default dispatcher placed first in the
        // factory's arguments.
        this.getSubCategoryMetaUseCaseProvider = GetSubCategoryMetaUseCase_Factory.create(
            this.providesDefaultDispatcherProvider,
            this.newsFeedRepositoryProvider
        );
        this.newsSubCategoryMetaViewModelProvider = NewsSubCategoryMetaViewModel_Factory.create(
            this.provideCategoryInfoParcelProvider,
            this.getSubCategoryMetaUseCaseProvider
        );
        this.bindSubCategoryMetaViewModelProvider =
            dagger.internal.DoubleCheck.provider((Provider) this.newsSubCategoryMetaViewModelProvider);

        // Collects ViewModel class keys with their wrapped providers; a new ViewModel needs its
        // provider built above and one more b(...) entry here keyed by its class, or the map will
        // hold no entry for it.
        dagger.internal.MapProviderFactory.Builder mapBuilder = dagger.internal.MapProviderFactory.builder(2);
        mapBuilder.put(NewsFeedViewModel.class, this.bindNewsFeedViewModelProvider);
        mapBuilder.put(NewsSubCategoryMetaViewModel.class, this.bindSubCategoryMetaViewModelProvider);
        // a() finishes the map; the same object is stored in the field and passed to
        // createViewModelFactory.
        dagger.internal.MapProviderFactory viewModelMap = mapBuilder.build();
        this.mapOfClassOfAndProviderOfViewModelProvider = viewModelMap;

        // MapFactoryHelper.createViewModelFactory takes the map, SingleCheck.provider wraps that result, and
        // the next statement wraps it again with DoubleCheck.provider before the fragment receives it.
        this.daggerViewModelFactoryProvider =
            dagger.internal.SingleCheck.provider(MapFactoryHelper.createViewModelFactory(viewModelMap));
        this.bindNewsFeedViewModelFactoryProvider =
            dagger.internal.DoubleCheck.provider((Provider) this.daggerViewModelFactoryProvider);
        // Needs the app context provider assigned in initialize; this and the two providers after
        // it are read only by injectBaseNewsFeedFragment.
        this.provideFeedBlogRelativeTimeFormatterProvider =
            dagger.internal.DoubleCheck.provider(NewsFeedModule_ProvideFeedBlogRelativeTimeFormatterFactory.create(
                newsFeedModuleParam, this.provideAppContextProvider));
        this.provideImpressionTrackerProvider =
            dagger.internal.DoubleCheck.provider(
                NewsFeedModule_ProvideImpressionTrackerFactory.create(newsFeedModuleParam));
        this.provideImageLoaderProvider =
            dagger.internal.DoubleCheck.provider(
                NewsFeedModule_ProvideImageLoaderFactory.create(newsFeedModuleParam));
    }

    /**
     * Sets five members on the fragment through BaseNewsFeedFragment_MembersInjector and returns
     * the same fragment. Four values come from get() on provider fields, while the display date
     * formatter is built per call; it runs only after construction, so every field read here is
     * set.
     */
    private BaseNewsFeedFragment injectBaseNewsFeedFragment(
        BaseNewsFeedFragment baseNewsFeedFragment) {
        // This factory is built from the class map holding both ViewModel providers, so a lookup
        // of NewsFeedViewModel.class resolves to bindNewsFeedViewModelProvider.
        BaseNewsFeedFragment_MembersInjector.injectViewModelFactory(baseNewsFeedFragment,
            bindNewsFeedViewModelFactoryProvider.get());
        BaseNewsFeedFragment_MembersInjector.injectFeedBlogRelativeTimeFormatter(baseNewsFeedFragment,
            provideFeedBlogRelativeTimeFormatterProvider.get());
        // Calls displayDateFormatter() directly, so injecting two fragments yields two separate
        // DisplayDateFormatter instances.
        BaseNewsFeedFragment_MembersInjector.injectDisplayDateFormatter(baseNewsFeedFragment,
            displayDateFormatter());
        BaseNewsFeedFragment_MembersInjector.injectImpressionTracker(baseNewsFeedFragment,
            provideImpressionTrackerProvider.get());
        BaseNewsFeedFragment_MembersInjector.injectImageLoader(baseNewsFeedFragment,
            provideImageLoaderProvider.get());
        return baseNewsFeedFragment;
    }

    /**
     * Discards the returned fragment; the caller's own instance receives the members.
     */
    @Override
    public void inject(BaseNewsFeedFragment baseNewsFeedFragment) {
        injectBaseNewsFeedFragment(baseNewsFeedFragment);
    }

    /**
     * Collects the module and the three parent components; each setter stores its argument and
     * returns this for chaining, and calling one again replaces the earlier value.
     */
    public static final class Builder {

        /**
         * Stays null until newsFeedModule(...) is called.
         */
        private NewsFeedModule newsFeedModule;

        private CoreComponent coreComponent;

        private DBComponent dBComponent;

        private CoroutinesComponent coroutinesComponent;

        private Builder() {
        }

        /**
         * getClass() on a null argument throws NullPointerException, so a null module is refused
         * at the setter rather than later at build().
         */
        public Builder newsFeedModule(NewsFeedModule newsFeedModuleParam) {
            newsFeedModuleParam.getClass();
            this.newsFeedModule = newsFeedModuleParam;
            return this;
        }

        /**
         * Same null rejection through getClass() as the module setter.
         */
        public Builder coreComponent(CoreComponent coreComponentParam) {
            coreComponentParam.getClass();
            this.coreComponent = coreComponentParam;
            return this;
        }

        public Builder dBComponent(DBComponent dBComponentParam) {
            dBComponentParam.getClass();
            this.dBComponent = dBComponentParam;
            return this;
        }

        public Builder coroutinesComponent(CoroutinesComponent coroutinesComponentParam) {
            coroutinesComponentParam.getClass();
            this.coroutinesComponent = coroutinesComponentParam;
            return this;
        }

        /**
         * Checks the argument for null through getClass() and then drops it; no provider in this
         * component reads a BannerModule.
         */
        @Deprecated
        public Builder bannerModule(BannerModule bannerModuleParam) {
            bannerModuleParam.getClass();
            return this;
        }

        /**
         * Passes each of the four stored values with its class to Preconditions.checkBuilderRequirement before constructing; the
         * constructor then performs all wiring at once, so this call carries the component's full
         * setup work.
         */
        public NewsFeedComponent build() {

            Preconditions.checkBuilderRequirement(newsFeedModule, NewsFeedModule.class);
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(dBComponent, DBComponent.class);

            Preconditions.checkBuilderRequirement(coroutinesComponent, CoroutinesComponent.class);
            return new DaggerNewsFeedComponent(
                newsFeedModule,
                coreComponent,
                dBComponent,
                coroutinesComponent
            );
        }

    }

    /**
     * Adapts one DBComponent method to Provider so a factory can take it as a provider; get() asks the
     * DBComponent on every call and passes the result through Preconditions.checkNotNullFromComponent, keeping only the DBComponent
     * reference. The other nested classes follow this pattern for other parent methods.
     */
    public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideNewsFeedWithScreenInfoDao
        implements Provider<NewsFeedDao> {

        private final DBComponent dBComponent;

        public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideNewsFeedWithScreenInfoDao(
            DBComponent dBComponentParam) {
            this.dBComponent = dBComponentParam;
        }

        @Override
        public NewsFeedDao get() {
            NewsFeedDao newsFeedDao = dBComponent.provideNewsFeedWithScreenInfoDao();
            Preconditions.checkNotNullFromComponent(newsFeedDao);
            return newsFeedDao;
        }
    }

    /**
     * DBComponent returns an AppCoreDatabase here, which the return widens to RemoteFetcher;
     * NewsFeedPersistentDataSource and NewsFeedVelsaVexItemDataSource read it.
     */
    public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideAppCoreIDatabase
        implements Provider<RemoteFetcher> {

        private final DBComponent dBComponent;

        public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideAppCoreIDatabase(
            DBComponent dBComponentParam) {
            this.dBComponent = dBComponentParam;
        }

        @Override
        public RemoteFetcher get() {
            AppCoreDatabase database = dBComponent.provideAppCoreIDatabase();
            Preconditions.checkNotNullFromComponent(database);
            return database;
        }
    }

    /**
     * Cursor tracker DAO, read only by NewsFeedPersistentDataSource.
     */
    public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCursorTrackerDao
        implements Provider<CursorInfoDao> {

        private final DBComponent dBComponent;

        public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCursorTrackerDao(
            DBComponent dBComponentParam) {
            this.dBComponent = dBComponentParam;
        }

        @Override
        public CursorInfoDao get() {
            CursorInfoDao cursorInfoDao = dBComponent.provideCursorTrackerDao();
            Preconditions.checkNotNullFromComponent(cursorInfoDao);
            return cursorInfoDao;
        }
    }

    /**
     * The value from providesDefaultDispatcher is held as CoroutineDispatcher and returned as CoroutineDispatcher;
     * displayDateFormatter() calls the same CoroutinesComponent method directly.
     */
    public static final class com_valbeto_libraries_core_dagger_CoroutinesComponent_providesDefaultDispatcher
        implements Provider<CoroutineDispatcher> {

        private final CoroutinesComponent coroutinesComponent;

        public com_valbeto_libraries_core_dagger_CoroutinesComponent_providesDefaultDispatcher(
            CoroutinesComponent coroutinesComponentParam) {
            this.coroutinesComponent = coroutinesComponentParam;
        }

        @Override
        public CoroutineDispatcher get() {
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = coroutinesComponent.providesDefaultDispatcher();
            Preconditions.checkNotNullFromComponent(defaultDispatcher);
            return defaultDispatcher;
        }
    }

    /**
     * City data DAO, read by both NewsFeedPersistentDataSource and LocationDataSourceFactory.
     */
    public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCityDataDao
        implements Provider<CityDataDao> {

        private final DBComponent dBComponent;

        public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCityDataDao(
            DBComponent dBComponentParam) {
            this.dBComponent = dBComponentParam;
        }

        @Override
        public CityDataDao get() {
            CityDataDao cityDataDao = dBComponent.provideCityDataDao();
            Preconditions.checkNotNullFromComponent(cityDataDao);
            return cityDataDao;
        }
    }

    /**
     * Activities counts DAO, read only by NewsFeedPersistentDataSource.
     */
    public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideActivitiesCountsDao
        implements Provider<ActivitiesCountsDao> {

        private final DBComponent dBComponent;

        public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideActivitiesCountsDao(
            DBComponent dBComponentParam) {
            this.dBComponent = dBComponentParam;
        }

        @Override
        public ActivitiesCountsDao get() {
            ActivitiesCountsDao activitiesCountsDao = dBComponent.provideActivitiesCountsDao();
            Preconditions.checkNotNullFromComponent(activitiesCountsDao);
            return activitiesCountsDao;
        }
    }

    /**
     * Supplies the IApp used by the persistent data source, BannerUseCase and the widget local
     * data source.
     */
    public static final class com_valbeto_libraries_core_dagger_CoreComponent_provideIApp
        implements Provider<IApp<String, Integer, Boolean, Float>> {

        private final CoreComponent coreComponent;

        public com_valbeto_libraries_core_dagger_CoreComponent_provideIApp(
            CoreComponent coreComponentParam) {
            this.coreComponent = coreComponentParam;
        }

        @Override
        public IApp<String, Integer, Boolean, Float> get() {
            IApp<String, Integer, Boolean, Float> app = coreComponent.provideIApp();
            Preconditions.checkNotNullFromComponent(app);
            return app;
        }
    }

    /**
     * Supplies AppPreferences to the persistent and generic card item data sources.
     */
    public static final class com_valbeto_libraries_core_dagger_CoreComponent_provideSharedPreference
        implements Provider<AppPreferences> {

        private final CoreComponent coreComponent;

        public com_valbeto_libraries_core_dagger_CoreComponent_provideSharedPreference(
            CoreComponent coreComponentParam) {
            this.coreComponent = coreComponentParam;
        }

        @Override
        public AppPreferences get() {
            AppPreferences appPreferences = coreComponent.provideSharedPreference();
            Preconditions.checkNotNullFromComponent(appPreferences);
            return appPreferences;
        }
    }

    /**
     * The IO dispatcher is held locally as CoroutineDispatcher, a different type from the default adapter's
     * CoroutineDispatcher, yet both are returned as CoroutineDispatcher.
     */
    public static final class com_valbeto_libraries_core_dagger_CoroutinesComponent_providesIoDispatcher
        implements Provider<CoroutineDispatcher> {

        private final CoroutinesComponent coroutinesComponent;

        public com_valbeto_libraries_core_dagger_CoroutinesComponent_providesIoDispatcher(
            CoroutinesComponent coroutinesComponentParam) {
            this.coroutinesComponent = coroutinesComponentParam;
        }

        @Override
        public CoroutineDispatcher get() {
            kotlinx.coroutines.CoroutineDispatcher ioDispatcher = coroutinesComponent.providesIoDispatcher();
            Preconditions.checkNotNullFromComponent(ioDispatcher);
            return ioDispatcher;
        }
    }

    /**
     * Meta info DAO, read only by NewsFeedVelsaVexItemDataSource.
     */
    public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideNewsFeedMetaInfoDao
        implements Provider<NewsFeedMetaInfoDao> {

        private final DBComponent dBComponent;

        public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideNewsFeedMetaInfoDao(
            DBComponent dBComponentParam) {
            this.dBComponent = dBComponentParam;
        }

        @Override
        public NewsFeedMetaInfoDao get() {
            NewsFeedMetaInfoDao newsFeedMetaInfoDao = dBComponent.provideNewsFeedMetaInfoDao();
            Preconditions.checkNotNullFromComponent(newsFeedMetaInfoDao);
            return newsFeedMetaInfoDao;
        }
    }

    /**
     * Subcategory meta DAO, read only by NewsFeedPersistentDataSource.
     */
    public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideSubCategoryMetaDao
        implements Provider<SubCategoryMetaDao> {

        private final DBComponent dBComponent;

        public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideSubCategoryMetaDao(
            DBComponent dBComponentParam) {
            this.dBComponent = dBComponentParam;
        }

        @Override
        public SubCategoryMetaDao get() {
            SubCategoryMetaDao subCategoryMetaDao = dBComponent.provideSubCategoryMetaDao();
            Preconditions.checkNotNullFromComponent(subCategoryMetaDao);
            return subCategoryMetaDao;
        }
    }

    /**
     * Read story DAO, shared by NewsFeedPersistentDataSource and NewsReadLocalDataSource.
     */
    public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideNewsFeedReadStoryDao
        implements Provider<NewsReadStoryDao> {

        private final DBComponent dBComponent;

        public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideNewsFeedReadStoryDao(
            DBComponent dBComponentParam) {
            this.dBComponent = dBComponentParam;
        }

        @Override
        public NewsReadStoryDao get() {
            NewsReadStoryDao newsReadStoryDao = dBComponent.provideNewsFeedReadStoryDao();
            Preconditions.checkNotNullFromComponent(newsReadStoryDao);
            return newsReadStoryDao;
        }
    }

    /**
     * ThrottleGate for AutoFeedHeaderRefreshHandler, fetched from CoreComponent on each get().
     */
    public static final class com_valbeto_libraries_core_dagger_CoreComponent_providesRateLimiter
        implements Provider<ThrottleGate> {

        private final CoreComponent coreComponent;

        public com_valbeto_libraries_core_dagger_CoreComponent_providesRateLimiter(
            CoreComponent coreComponentParam) {
            this.coreComponent = coreComponentParam;
        }

        @Override
        public ThrottleGate get() {
            ThrottleGate rateLimiter = coreComponent.providesRateLimiter();
            Preconditions.checkNotNullFromComponent(rateLimiter);
            return rateLimiter;
        }
    }

    /**
     * Feeds provideRetrofitProvider, from which the four API service providers are built.
     */
    public static final class com_valbeto_libraries_core_dagger_CoreComponent_provideRetrofit
        implements Provider<Retrofit> {

        private final CoreComponent coreComponent;

        public com_valbeto_libraries_core_dagger_CoreComponent_provideRetrofit(
            CoreComponent coreComponentParam) {
            this.coreComponent = coreComponentParam;
        }

        @Override
        public Retrofit get() {
            Retrofit retrofit = coreComponent.provideRetrofit();
            Preconditions.checkNotNullFromComponent(retrofit);
            return retrofit;
        }
    }

    /**
     * Feed categories DAO for FeedCategoryLocalDataSource.
     */
    public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideDradeLioDao
        implements Provider<DradeLioDao> {

        private final DBComponent dBComponent;

        public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideDradeLioDao(
            DBComponent dBComponentParam) {
            this.dBComponent = dBComponentParam;
        }

        @Override
        public DradeLioDao get() {
            DradeLioDao dradeLioDao = dBComponent.provideDradeLioDao();
            Preconditions.checkNotNullFromComponent(dradeLioDao);
            return dradeLioDao;
        }
    }

    /**
     * Last visited time DAO, the second of FeedCategoryLocalDataSource's three inputs.
     */
    public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCategoryLastVisitedTimeDao
        implements Provider<CategoryLastVisitedTimeDao> {

        private final DBComponent dBComponent;

        public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCategoryLastVisitedTimeDao(
            DBComponent dBComponentParam) {
            this.dBComponent = dBComponentParam;
        }

        @Override
        public CategoryLastVisitedTimeDao get() {
            CategoryLastVisitedTimeDao categoryLastVisitedTimeDao =
                dBComponent.provideCategoryLastVisitedTimeDao();
            Preconditions.checkNotNullFromComponent(categoryLastVisitedTimeDao);
            return categoryLastVisitedTimeDao;
        }
    }

    /**
     * Read by FeedCategoryLocalDataSource and by LocationDataSourceFactory.
     */
    public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideRajyaCityOrderDao
        implements Provider<RajyaCityOrderDao> {

        private final DBComponent dBComponent;

        public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideRajyaCityOrderDao(
            DBComponent dBComponentParam) {
            this.dBComponent = dBComponentParam;
        }

        @Override
        public RajyaCityOrderDao get() {
            RajyaCityOrderDao rajyaCityOrderDao = dBComponent.provideRajyaCityOrderDao();
            Preconditions.checkNotNullFromComponent(rajyaCityOrderDao);
            return rajyaCityOrderDao;
        }
    }

    /**
     * Category preference DAO, read only by CysaTraLocalDataSource.
     */
    public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCategoryPreferenceDao
        implements Provider<CategoryPreferenceDao> {

        private final DBComponent dBComponent;

        public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCategoryPreferenceDao(
            DBComponent dBComponentParam) {
            this.dBComponent = dBComponentParam;
        }

        @Override
        public CategoryPreferenceDao get() {
            CategoryPreferenceDao categoryPreferenceDao = dBComponent.provideCategoryPreferenceDao();
            Preconditions.checkNotNullFromComponent(categoryPreferenceDao);
            return categoryPreferenceDao;
        }
    }

    /**
     * IdDeduper from CoreComponent, passed to NotificationBannerPromptUseCase and
     * NewsFeedViewModel.
     */
    public static final class com_valbeto_libraries_core_dagger_CoreComponent_providesNewsFeedAppSessionTelemetry
        implements Provider<IdDeduper> {

        private final CoreComponent coreComponent;

        public com_valbeto_libraries_core_dagger_CoreComponent_providesNewsFeedAppSessionTelemetry(
            CoreComponent coreComponentParam) {
            this.coreComponent = coreComponentParam;
        }

        @Override
        public IdDeduper get() {
            IdDeduper sessionTelemetry = coreComponent.providesNewsFeedAppSessionTelemetry();
            Preconditions.checkNotNullFromComponent(sessionTelemetry);
            return sessionTelemetry;
        }
    }

    /**
     * Banner DAO, the first of BannerLocalDataSource's two inputs.
     */
    public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideIplBannerDao
        implements Provider<BannerDao> {

        private final DBComponent dBComponent;

        public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideIplBannerDao(
            DBComponent dBComponentParam) {
            this.dBComponent = dBComponentParam;
        }

        @Override
        public BannerDao get() {
            BannerDao bannerDao = dBComponent.provideIplBannerDao();
            Preconditions.checkNotNullFromComponent(bannerDao);
            return bannerDao;
        }
    }

    /**
     * Banner status DAO, the second input of BannerLocalDataSource.
     */
    public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideIplBannerStatusDao
        implements Provider<BannerStatusDao> {

        private final DBComponent dBComponent;

        public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideIplBannerStatusDao(
            DBComponent dBComponentParam) {
            this.dBComponent = dBComponentParam;
        }

        @Override
        public BannerStatusDao get() {
            BannerStatusDao bannerStatusDao = dBComponent.provideIplBannerStatusDao();
            Preconditions.checkNotNullFromComponent(bannerStatusDao);
            return bannerStatusDao;
        }
    }

    /**
     * Rajya data DAO, read only by LocationDataSourceFactory.
     */
    public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideRajyaDataDao
        implements Provider<RajyaDataDao> {

        private final DBComponent dBComponent;

        public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideRajyaDataDao(
            DBComponent dBComponentParam) {
            this.dBComponent = dBComponentParam;
        }

        @Override
        public RajyaDataDao get() {
            RajyaDataDao rajyaDataDao = dBComponent.provideRajyaDataDao();
            Preconditions.checkNotNullFromComponent(rajyaDataDao);
            return rajyaDataDao;
        }
    }

    /**
     * Widget info DAO, the first input of the widget local data source.
     */
    public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideWidgetInfoDao
        implements Provider<WidgetInfoDao> {

        private final DBComponent dBComponent;

        public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideWidgetInfoDao(
            DBComponent dBComponentParam) {
            this.dBComponent = dBComponentParam;
        }

        @Override
        public WidgetInfoDao get() {
            WidgetInfoDao widgetInfoDao = dBComponent.provideWidgetInfoDao();
            Preconditions.checkNotNullFromComponent(widgetInfoDao);
            return widgetInfoDao;
        }
    }

    /**
     * Same Provider<RemoteFetcher> type as the app core adapter, with get() widening a
     * TransientDatabase; only FeedHeaderLocalDataSource reads it.
     */
    public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideTransientIDatabase
        implements Provider<RemoteFetcher> {

        private final DBComponent dBComponent;

        public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideTransientIDatabase(
            DBComponent dBComponentParam) {
            this.dBComponent = dBComponentParam;
        }

        @Override
        public RemoteFetcher get() {
            TransientDatabase database = dBComponent.provideTransientIDatabase();
            Preconditions.checkNotNullFromComponent(database);
            return database;
        }
    }

    /**
     * Onboard preferences, read only by the onboard local data source built through
     * CropResultState.create.
     */
    public static final class com_valbeto_libraries_core_dagger_CoreComponent_provideOnboardSharedPreference
        implements Provider<UserPreferences> {

        private final CoreComponent coreComponent;

        public com_valbeto_libraries_core_dagger_CoreComponent_provideOnboardSharedPreference(
            CoreComponent coreComponentParam) {
            this.coreComponent = coreComponentParam;
        }

        @Override
        public UserPreferences get() {
            UserPreferences userPreferences = coreComponent.provideOnboardSharedPreference();
            Preconditions.checkNotNullFromComponent(userPreferences);
            return userPreferences;
        }
    }

    /**
     * SyncState from CoreComponent, handed only to NewsFeedViewModel.
     */
    public static final class com_valbeto_libraries_core_dagger_CoreComponent_providesTabularCharWidgetAppSessionProps
        implements Provider<SyncState> {

        private final CoreComponent coreComponent;

        public com_valbeto_libraries_core_dagger_CoreComponent_providesTabularCharWidgetAppSessionProps(
            CoreComponent coreComponentParam) {
            this.coreComponent = coreComponentParam;
        }

        @Override
        public SyncState get() {
            SyncState sessionProps = coreComponent.providesTabularCharWidgetAppSessionProps();
            Preconditions.checkNotNullFromComponent(sessionProps);
            return sessionProps;
        }
    }

    /**
     * Subscription preferences, the third input of the subscription local data source.
     */
    public static final class com_valbeto_libraries_core_dagger_CoreComponent_providesSubscriptionSharedPreferences
        implements Provider<SubscriptionIntroPrefs> {

        private final CoreComponent coreComponent;

        public com_valbeto_libraries_core_dagger_CoreComponent_providesSubscriptionSharedPreferences(
            CoreComponent coreComponentParam) {
            this.coreComponent = coreComponentParam;
        }

        @Override
        public SubscriptionIntroPrefs get() {
            SubscriptionIntroPrefs subscriptionPrefs = coreComponent.providesSubscriptionSharedPreferences();
            Preconditions.checkNotNullFromComponent(subscriptionPrefs);
            return subscriptionPrefs;
        }
    }

    /**
     * NotificationSettings for NotificationBannerPromptLocalDataSource.
     */
    public static final class com_valbeto_libraries_core_dagger_CoreComponent_provideNotificationBannerPromptSharedPreferences
        implements Provider<NotificationSettings> {

        private final CoreComponent coreComponent;

        public com_valbeto_libraries_core_dagger_CoreComponent_provideNotificationBannerPromptSharedPreferences(
            CoreComponent coreComponentParam) {
            this.coreComponent = coreComponentParam;
        }

        @Override
        public NotificationSettings get() {
            NotificationSettings notificationSettings =
                coreComponent.provideNotificationBannerPromptSharedPreferences();
            Preconditions.checkNotNullFromComponent(notificationSettings);
            return notificationSettings;
        }
    }

    /**
     * Subscription status DAO, the first input of LocalSourceFactory.
     */
    public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideSubscriptionStatusDao
        implements Provider<SubscriptionStatusDao> {

        private final DBComponent dBComponent;

        public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideSubscriptionStatusDao(
            DBComponent dBComponentParam) {
            this.dBComponent = dBComponentParam;
        }

        @Override
        public SubscriptionStatusDao get() {
            SubscriptionStatusDao subscriptionStatusDao = dBComponent.provideSubscriptionStatusDao();
            Preconditions.checkNotNullFromComponent(subscriptionStatusDao);
            return subscriptionStatusDao;
        }
    }

    /**
     * Subscription config DAO, the second input of LocalSourceFactory.
     */
    public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideSubscriptionConfigDao
        implements Provider<SubscriptionConfigDao> {

        private final DBComponent dBComponent;

        public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideSubscriptionConfigDao(
            DBComponent dBComponentParam) {
            this.dBComponent = dBComponentParam;
        }

        @Override
        public SubscriptionConfigDao get() {
            SubscriptionConfigDao subscriptionConfigDao = dBComponent.provideSubscriptionConfigDao();
            Preconditions.checkNotNullFromComponent(subscriptionConfigDao);
            return subscriptionConfigDao;
        }
    }
}
