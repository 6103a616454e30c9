/*
 * Assembles the object graph behind the news detail screen and hands a NewsDetailFragment its view
 * model factory and formatters. A Builder collects six outer modules and components, the
 * constructor wires one provider per binding in two passes, and inject pulls the fragment's
 * members from those providers. Bindings build upward: DAOs, API services and dispatchers come
 * from DBComponent, CoreComponent, CoroutinesComponent and ContentFeedbackComponent, then data
 * sources, repositories and use cases, and finally NewsDetailViewModel. Each field is passed on by
 * its current value, so every provider must be assigned before a later line uses it. Nested
 * classes turn single methods of the outer components into providers.
 */
package com.valbeto.features.newsfeed.detail.dagger;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.activities.ActivitiesCounts;
import activities.ActivitiesCountsDao;
import app.qualelia.SocialCountsUseCases;
import appconfig.IApp;
import auth3.AuthTokenProvider;
import auth3.AuthUidProvider;
import app.bookmark.domain.BookmarkDataComponent;
import app.bookmark.domain.BookmarkUseCase;
import app.inject.providers.BaseBridgeLocalDataSource;
import bridgelocal.ServiceProviderFactory;
import app.bridge.BridgeDataSourceHolder;
import app.city.CityDataDao;
import app.city.RajyaCityOrderDao;
import combinedfactory.ContentFeedbackLocalDataSourceFactory;
import combinedfactory.TwoDependencyFactory;
import app.contentfeedback2.ContentFeedbackConfig;
import contentfeedback.ContentFeedbackConfigModule;
import app.contentfeedback2.UpdateQuestionsUseCase;
import contentfeedbackdagger.ContentFeedbackComponent;
import core.CoreComponent;
import core.CoroutinesComponent;
import core.DaggerViewModelFactory;
import coredatabase.AppCoreIDatabase;
import app.zalrotia.CursorInfoDao;
import database.DBComponent;
import app.date.DateFormatter;
import app.date.DisplayDateFormatter;
import tracking.DayEventTracking;
import app.data.feedback.FeedbackDao;
import app.data.feedback.QuestionnaireDao;
import app.feedback2.FeedbackHelper;
import app.question.QuestionStore;
import app.contentfeedback.ContentFeedbackApi;
import app.contentfeedback.ContentFeedbackRepository;
import feedbackremotefactory.ContentFeedbackRemoteDataSourceFactory;
import app.data.feedback2.ContentFeedbackDataSources;
import app.dradelio.db.CategoryLastVisitedTimeDao;
import app.dradelio.db.DradeLioDao;
import app.keyvalue.KeyValueDao;
import localdatasourcefactory.ActivitiesCountLocalDataSourceFactory;
import app.login3.LoginLocalDataSource;
import app.login3.LoginRepository;
import app.login3.LoginSharedPreferences;
import newsdetail.NewsDetailDao;
import app.storage.newsfeed.NewsFeedDao;
import app.storage.newsfeed.NewsFeedMetaInfoDao;
import app.storage.newsfeed.NewsFeedReadStoryDao;
import nextarticle.NextArticleDao;
import preferences.AppPreferences;
import repositoryfactory.LoginLocalDataSourceFactory;
import repositoryfactory.RepositoryFactory;
import app.ui.base.ScreenInfo;
import app.share.ShareTextKt;
import app.subcategory.SubCategoryMetaDao;
import data.subscription.SubscriptionConfigDao;
import data.subscription.SubscriptionStatusDao;
import subscription.SubscriptionLocalDataSource;
import subscriptionlocalfactory.SubscriptionLocalDataSourceFactory;
import app.subscription2.SubscriptionIntroPrefs;
import app.subscription.api.SubscriptionApi;
import app.subscription.api.SubscriptionRepository;
import subscriptionremotefactory.SubscriptionRemoteDataSourceFactory;
import app.subscription.SubscriptionCommonRepository;
import subscriptionrepositoryfactory.SubscriptionRepositoryFactory;
import app.di.service.SubscriptionTracker;
import app.settings2.ReaderSettings;
import timeformat.NewsDetailFeedBlogRelativeTimeFormatter;
import app.device.RelativeTimeFormatter;
import app.tracking.CategoryOpenAction;
import app.tracking.TrackEventAction;
import trackingfactory.TrackingDataUseCaseFactory;
import updatequestionsfactory.UpdateQuestionsUseCaseFactory;
import usecasefactory.DispatcherUseCaseFactory;
import webbridge.WebBridgeDbModule;
import webbridgefactory.DeviceInfoDataSourceFactory;
import webbridgefactory.WebDatabaseFactory;
import app.alrolin.WebKeyValueDao;
import webdaofactory.WebDaoFactory;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import retrofit2.Retrofit;

import com.valbeto.features.newsfeed.categoires.data.datasource.localdatasource.FeedCategoryLocalDataSource;
import com.valbeto.features.newsfeed.categoires.data.datasource.localdatasource.FeedCategoryLocalDataSource_Factory;
import com.valbeto.features.newsfeed.detail.NextArticleConfig;
import com.valbeto.features.newsfeed.detail.data.datasource.local.FeedbackLocalDataSource;
import com.valbeto.features.newsfeed.detail.data.datasource.local.FeedbackLocalDataSource_Factory;
import com.valbeto.features.newsfeed.detail.data.datasource.local.NewsDetailLocalDataSource;
import com.valbeto.features.newsfeed.detail.data.datasource.local.NewsDetailLocalDataSource_Factory;
import com.valbeto.features.newsfeed.detail.data.datasource.local.NextArticleLocalDataSource;
import com.valbeto.features.newsfeed.detail.data.datasource.local.NextArticleLocalDataSource_Factory;
import com.valbeto.features.newsfeed.detail.data.datasource.remote.NewsDetailApi;
import com.valbeto.features.newsfeed.detail.data.datasource.remote.NewsDetailRemoteDataSource;
import com.valbeto.features.newsfeed.detail.data.datasource.remote.NewsDetailRemoteDataSource_Factory;
import com.valbeto.features.newsfeed.detail.data.datasource.remote.NextArticleApiService;
import com.valbeto.features.newsfeed.detail.data.datasource.remote.NextArticleRemoteDataSource;
import com.valbeto.features.newsfeed.detail.data.datasource.remote.NextArticleRemoteDataSource_Factory;
import com.valbeto.features.newsfeed.detail.data.repository.NewsDetailRepository;
import com.valbeto.features.newsfeed.detail.data.repository.NewsDetailRepository_Factory;
import com.valbeto.features.newsfeed.detail.data.repository.NextArticleRepository;
import com.valbeto.features.newsfeed.detail.data.repository.NextArticleRepository_Factory;
import com.valbeto.features.newsfeed.detail.domain.AddHeaderToListUseCase;
import com.valbeto.features.newsfeed.detail.domain.AddHeaderToListUseCase_Factory;
import com.valbeto.features.newsfeed.detail.domain.ArticleFontRepository;
import com.valbeto.features.newsfeed.detail.domain.ArticleFontRepository_Factory;
import com.valbeto.features.newsfeed.detail.domain.CheckBlogUpdatesUseCase;
import com.valbeto.features.newsfeed.detail.domain.CheckBlogUpdatesUseCase_Factory;
import com.valbeto.features.newsfeed.detail.domain.ContentFeedbackDataUseCase;
import com.valbeto.features.newsfeed.detail.domain.ContentFeedbackDataUseCase_Factory;
import com.valbeto.features.newsfeed.detail.domain.FeedbackMergeUseCase;
import com.valbeto.features.newsfeed.detail.domain.FeedbackMergeUseCase_Factory;
import com.valbeto.features.newsfeed.detail.domain.FeedbackPersistUseCase;
import com.valbeto.features.newsfeed.detail.domain.FeedbackPersistUseCase_Factory;
import com.valbeto.features.newsfeed.detail.domain.FeedbackUpdateUseCase;
import com.valbeto.features.newsfeed.detail.domain.FeedbackUpdateUseCase_Factory;
import com.valbeto.features.newsfeed.detail.domain.FetchFeedbackUseCase;
import com.valbeto.features.newsfeed.detail.domain.FetchFeedbackUseCase_Factory;
import com.valbeto.features.newsfeed.detail.domain.FetchNewsDetailUseCase;
import com.valbeto.features.newsfeed.detail.domain.FetchNewsDetailUseCase_Factory;
import com.valbeto.features.newsfeed.detail.domain.MarkMeteredPaywallPromptUseCase;
import com.valbeto.features.newsfeed.detail.domain.MarkMeteredPaywallPromptUseCase_Factory;
import com.valbeto.features.newsfeed.detail.domain.NewsDetailActivityCountUseCase;
import com.valbeto.features.newsfeed.detail.domain.NewsDetailActivityCountUseCase_Factory;
import com.valbeto.features.newsfeed.detail.domain.NewsDetailResultMediatorUseCase;
import com.valbeto.features.newsfeed.detail.domain.NewsDetailResultMediatorUseCase_Factory;
import com.valbeto.features.newsfeed.detail.domain.NewsDetailShareUseCase;
import com.valbeto.features.newsfeed.detail.domain.NewsDetailShareUseCase_Factory;
import com.valbeto.features.newsfeed.detail.domain.NextArticleMergeUseCase;
import com.valbeto.features.newsfeed.detail.domain.NextArticleMergeUseCase_Factory;
import com.valbeto.features.newsfeed.detail.domain.NextArticleUseCase;
import com.valbeto.features.newsfeed.detail.domain.NextArticleUseCase_Factory;
import com.valbeto.features.newsfeed.detail.telemetry.ExtendedScreenInfo;
import com.valbeto.features.newsfeed.detail.telemetry.NewsDetailTelemetry;
import com.valbeto.features.newsfeed.detail.telemetry.NewsDetailTelemetry_Factory;
import com.valbeto.features.newsfeed.detail.ui.NewsDetailFragment;
import com.valbeto.features.newsfeed.detail.ui.NewsDetailFragment_MembersInjector;
import com.valbeto.features.newsfeed.detail.ui.NewsDetailViewModel;
import com.valbeto.features.newsfeed.detail.ui.NewsDetailViewModel_Factory;
import com.valbeto.features.newsfeed.feed.data.localdatasource.NewsFeedVelsaVexItemDataSource;
import com.valbeto.features.newsfeed.feed.data.localdatasource.NewsFeedVelsaVexItemDataSource_Factory;
import com.valbeto.features.newsfeed.feed.data.localdatasource.NewsFeedPersistentDataSource;
import com.valbeto.features.newsfeed.feed.data.localdatasource.NewsFeedPersistentDataSource_Factory;
import com.valbeto.features.newsfeed.feed.data.localdatasource.NewsFeedTransientDataSource_Factory;
import com.valbeto.features.newsfeed.feed.data.remotedatasource.NewsFeedAPIService;
import com.valbeto.features.newsfeed.feed.data.remotedatasource.NewsFeedRemoteDataSource;
import com.valbeto.features.newsfeed.feed.data.remotedatasource.NewsFeedRemoteDataSource_Factory;
import com.valbeto.features.newsfeed.feed.domain.MarkStoryReadUseCase;
import com.valbeto.features.newsfeed.feed.domain.MarkStoryReadUseCase_Factory;
import com.valbeto.features.newsfeed.feed.repository.NewsFeedRepository;
import com.valbeto.features.newsfeed.feed.repository.NewsFeedRepository_Factory;
import com.valbeto.libraries.actions.data.NewsDetailDeepLinkData;
import com.valbeto.libraries.appcoredatabase.AppCoreDatabase;
import com.valbeto.libraries.newscommonmodels.data.domain.CategoryDeepLinkUseCase;
import com.valbeto.libraries.newscommonmodels.data.domain.CategoryDeepLinkUseCase_Factory;
import com.valbeto.libraries.newscommonmodels.data.domain.MediaPreviewDeepLinkUseCase;
import com.valbeto.libraries.newscommonmodels.data.domain.MediaPreviewDeepLinkUseCase_Factory;
import com.valbeto.libraries.newscommonmodels.data.domain.NewsShareUseCase;
import com.valbeto.libraries.newscommonmodels.data.domain.NewsShareUseCase_Factory;
import com.valbeto.libraries.newscommonmodels.data.domain.OpenNewsDetailUseCase;
import com.valbeto.libraries.newscommonmodels.data.domain.OpenNewsDetailUseCase_Factory;
import com.valbeto.libraries.newscommonmodels.detail.data.datasource.local.NewsPreviewLocalDataSource_Factory;
import com.valbeto.libraries.newscommonmodels.detail.data.repository.NewsPreviewRepository;
import com.valbeto.libraries.newscommonmodels.detail.data.repository.NewsPreviewRepository_Factory;
import com.valbeto.libraries.newscommonmodels.feed.data.datasource.local.NewsReadLocalDataSource;
import com.valbeto.libraries.newscommonmodels.feed.data.datasource.local.NewsReadLocalDataSource_Factory;
import com.valbeto.libraries.newscommonmodels.feed.models.FeedItemTypes;
import com.valbeto.libraries.newscommonmodels.feed.models.ModelMapperUtils;
import com.valbeto.libraries.newscommonmodels.feed.models.ModelMapperUtils_Factory;
import com.valbeto.libraries.newscommonmodels.telemetry.BookmarkTelemetry;
import com.valbeto.libraries.newscommonmodels.telemetry.BookmarkTelemetry_Factory;
import com.valbeto.libraries.webbridge.data.datasource.local.database.WebDatabase;

import java.util.Map;
import java.util.Objects;

/**
 * Implements NewsDetailFeatureComponent by keeping a Provider provider for each binding. The
 * constructor only links providers to each other, and objects are obtained by calling get() on
 * them, which inject does through injectNewsDetailFragment.
 */
public final class DaggerNewsDetailFeatureComponent implements NewsDetailFeatureComponent {
  /**
   * The only outer component kept after construction, because displayDateFormatter() asks it for
   * the default dispatcher each time a fragment is injected. The other five inputs are used only
   * while initialize and initialize2 run.
   */
  private final CoroutinesComponent coroutinesComponent;

  private final DaggerNewsDetailFeatureComponent newsDetailFeatureComponent = this;

  /**
   * Typed as ActivitiesCounts and built from the activities-count DAO provider.
   * NewsDetailRepository receives it next to the SocialCountsUseCases delegate, so the repository
   * gets both a DAO-backed count source and one built from the app context.
   */
  private Provider<ActivitiesCounts> activitiesCountLocalDataSourceProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * The app Context from NewsDetailFeatureModule. The feedback handler, activities-count delegate,
   * both relative time formatters, bookmark delegate and NewsDetailViewModel are all built from
   * this one provider.
   */
  private Provider<Context> provideAppContextProvider;

  private Provider<ActivitiesCountsDao> provideActivitiesCountsDaoProvider;

  private Provider<QuestionnaireDao> provideQuestionDaoProvider;

  private Provider<KeyValueDao> provideTransientStringKeyValueDaoProvider;

  private Provider<ContentFeedbackApi> provideContentFeedbackApiServiceProvider;

  private Provider<CategoryOpenAction> categoryOpenUseCaseProvider;

  private Provider<RelativeTimeFormatter> provideRelativeTimeFormatterProvider;

  private Provider<WebKeyValueDao> provideWebDaoProvider;

  /**
   * The IO and default dispatcher providers have the same type, Provider<CoroutineDispatcher>, so the compiler cannot
   * tell them apart as factory arguments. Swapping one for the other at a call site still
   * compiles, but the use case then receives the other dispatcher.
   */
  private Provider<CoroutineDispatcher> providesIoDispatcherProvider;

  private Provider<WebDatabase> provideWebDBProvider;

  private Provider<NewsDetailActivityCountUseCase> newsDetailActivityCountUseCaseProvider;

  private Provider<AuthTokenProvider> provideAuthTokenProvider;

  private Provider<BaseBridgeLocalDataSource> baseBridgeLocalDataSourceProvider;

  private Provider<BridgeDataSourceHolder> baseBridgeRepositoryProvider;

  private Provider<BookmarkUseCase> bookmarkUseCaseProvider;

  private Provider<CoroutineDispatcher> provideDeviceInfoDataSourceProvider;

  private Provider<CategoryLastVisitedTimeDao> provideCategoryLastVisitedTimeDaoProvider;

  private Provider<CityDataDao> provideCityDataDaoProvider;

  private Provider<DradeLioDao> provideDradeLioDaoProvider;

  private Provider<RajyaCityOrderDao> provideRajyaCityOrderDaoProvider;

  private Provider<FeedCategoryLocalDataSource> feedCategoryLocalDataSourceProvider;

  private Provider<NewsDetailLocalDataSource> newsDetailLocalDataSourceProvider;

  private Provider<AppPreferences> provideSharedPreferenceProvider;

  private Provider<AppCoreIDatabase> provideAppCoreIDatabaseProvider;

  private Provider<NewsFeedAPIService> provideNewsFeedAPIServiceProvider;

  /**
   * One provider shared by four API service bindings: news detail, next article, subscription and
   * news feed. The content feedback API does not use it and comes from ContentFeedbackComponent.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<CursorInfoDao> provideCursorTrackerDaoProvider;

  private Provider<NewsFeedDao> provideNewsFeedWithScreenInfoDaoProvider;

  private Provider<AuthUidProvider> provideAuthUidProvider;

  private Provider<NewsReadLocalDataSource> newsReadLocalDataSourceProvider;

  private Provider<NewsFeedMetaInfoDao> provideNewsFeedMetaInfoDaoProvider;

  private Provider<NewsFeedVelsaVexItemDataSource> newsFeedVelsaVexItemDataSourceProvider;

  private Provider<NewsFeedPersistentDataSource> newsFeedPersistentDataSourceProvider;

  private Provider<NewsFeedRemoteDataSource> newsFeedRemoteDataSourceProvider;

  private Provider<NewsFeedReadStoryDao> provideNewsFeedReadStoryDaoProvider;

  private Provider<NewsFeedRepository> newsFeedRepositoryProvider;

  private Provider<MarkStoryReadUseCase> markStoryReadUseCaseProvider;

  private Provider<NewsDetailTelemetry> newsDetailTelemetryProvider;

  private Provider<SubCategoryMetaDao> provideSubCategoryMetaDaoProvider;

  /**
   * Passed to far more consumers than the IO dispatcher provider: every merge, mediator,
   * deep-link, tracking and telemetry-free use case here takes this one.
   */
  private Provider<CoroutineDispatcher> providesDefaultDispatcherProvider;

  private Provider<IApp<String, Integer, Boolean, Float>> provideIAppProvider;

  private Provider<NewsDetailDao> provideNewsDetailDaoProvider;

  private Provider<FeedbackDao> provideFeedbackDaoProvider;

  private Provider<LoginSharedPreferences> provideLoginSharedPreferenceProvider;

  private Provider<NewsDetailApi> provideNewsDetailApiServiceProvider;

  private Provider<NewsDetailRemoteDataSource> newsDetailRemoteDataSourceProvider;

  private Provider<FeedbackHelper> provideFeedbackHandlerProvider;

  private Provider<FeedbackLocalDataSource> feedbackLocalDataSourceProvider;

  private Provider<SocialCountsUseCases> provideActivitiesCountDelegateProvider;

  /**
   * A single provider field passed to seven consumers: fetching detail, fetching and persisting
   * feedback, content feedback data, activity counts, metered paywall marking and blog update
   * checks. It is built with DoubleCheck.provider, unlike most factory bindings in initialize.
   */
  private Provider<NewsDetailRepository> newsDetailRepositoryProvider;

  private Provider<NewsPreviewRepository> newsPreviewRepositoryProvider;

  private Provider<FetchNewsDetailUseCase> fetchNewsDetailUseCaseProvider;

  private Provider<ShareTextKt> provideShareUtilsProvider;

  private Provider<NewsShareUseCase> newsShareUseCaseProvider;

  private Provider<NewsDetailShareUseCase> newsDetailShareUseCaseProvider;

  private Provider<OpenNewsDetailUseCase> openNewsDetailUseCaseProvider;

  private Provider<FetchFeedbackUseCase> fetchFeedbackUseCaseProvider;

  private Provider<FeedbackMergeUseCase> feedbackMergeUseCaseProvider;

  private Provider<FeedbackUpdateUseCase> feedbackUpdateUseCaseProvider;

  private Provider<FeedbackPersistUseCase> feedbackPersistUseCaseProvider;

  private Provider<DateFormatter> dateFormatterProvider;

  private Provider<NextArticleDao> provideNextArticleDaoProvider;

  private Provider<NextArticleLocalDataSource> nextArticleLocalDataSourceProvider;

  private Provider<NextArticleApiService> provideNextArticleApiServiceProvider;

  private Provider<NextArticleRemoteDataSource> nextArticleRemoteDataSourceProvider;

  private Provider<NextArticleConfig> providesNextArticleConfigProvider;

  private Provider<NextArticleRepository> nextArticleRepositoryProvider;

  private Provider<SubscriptionApi> provideSubscriptionServiceProvider;

  private Provider<SubscriptionRepository> subscriptionCommonRemoteDataSourceProvider;

  private Provider<SubscriptionStatusDao> provideSubscriptionStatusDaoProvider;

  private Provider<SubscriptionConfigDao> provideSubscriptionConfigDaoProvider;

  private Provider<SubscriptionIntroPrefs> providesSubscriptionSharedPreferencesProvider;

  private Provider<SubscriptionLocalDataSource> subscriptionCommonLocalDataSourceProvider;

  private Provider<SubscriptionCommonRepository> subscriptionCommonRepositoryProvider;

  private Provider<ModelMapperUtils> modelMapperUtilsProvider;

  private Provider<NextArticleUseCase> nextArticleUseCaseProvider;

  private Provider<NextArticleMergeUseCase> nextArticleMergeUseCaseProvider;

  private Provider<AddHeaderToListUseCase> addHeaderToListUseCaseProvider;

  private Provider<NewsDetailFeedBlogRelativeTimeFormatter> provideFeedBlogRelativeTimeFormatterProvider;

  private Provider<NewsDetailResultMediatorUseCase> newsDetailResultMediatorUseCaseProvider;

  private Provider<MediaPreviewDeepLinkUseCase> mediaPreviewDeepLinkUseCaseProvider;

  private Provider<ContentFeedbackDataUseCase> contentFeedbackDataUseCaseProvider;

  /**
   * The three content feedback fields are named after data sources but hold other types. This one
   * is the QuestionStore built from the question and transient key-value DAOs. The next is the
   * ContentFeedbackRepository built from the content feedback API. The third is the
   * ContentFeedbackDataSources that combines the two, and only that third one is passed on, to
   * UpdateQuestionsUseCase.
   */
  private Provider<QuestionStore> contentFeedbackLocalDataSourceProvider;

  private Provider<ContentFeedbackRepository> contentFeedbackRemoteDataSourceProvider;

  private Provider<ContentFeedbackDataSources> contentFeedbackRepositoryProvider;

  private Provider<ContentFeedbackConfig> contentFeedbackConfigProvider;

  private Provider<UpdateQuestionsUseCase> updateQuestionsUseCaseProvider;

  /**
   * ExtendedScreenInfo feeds only NewsDetailTelemetry. The plain ScreenInfo below goes to category
   * deep links, bookmark and subscription telemetry, and directly to the view model.
   */
  private Provider<ExtendedScreenInfo> providesExtendedScreenInfoProvider;

  private Provider<ScreenInfo> providesScreenInfoProvider;

  private Provider<CategoryDeepLinkUseCase> categoryDeepLinkUseCaseProvider;

  private Provider<TrackEventAction> trackingDataUseCaseProvider;

  private Provider<ReaderSettings> provideAppThemeSharedPreferencesProvider;

  private Provider<ArticleFontRepository> articleFontRepositoryProvider;

  private Provider<DayEventTracking> provideDayEventTelemetryProvider;

  private Provider<LoginLocalDataSource> loginLocalDataSourceProvider;

  private Provider<LoginRepository> loginRepositoryProvider;

  private Provider<BookmarkDataComponent> provideBookmarkDelegateProvider;

  private Provider<BookmarkTelemetry> bookmarkTelemetryProvider;

  private Provider<SubscriptionTracker> subscriptionTelemetryProvider;

  private Provider<MarkMeteredPaywallPromptUseCase> markMeteredPaywallPromptUseCaseProvider;

  private Provider<CheckBlogUpdatesUseCase> checkBlogUpdatesUseCaseProvider;

  /**
   * Assigned in initialize2 from the map that holds NewsDetailViewModel's provider.
   * injectNewsDetailFragment calls get() on it once per injection.
   */
  private Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

  /**
   * The provider form of DisplayDateFormatter, used by NextArticleUseCase and
   * NewsFeedPersistentDataSource. The fragment's own formatter does not come from here;
   * displayDateFormatter() builds it.
   */
  private Provider<DisplayDateFormatter> displayDateFormatterProvider;

  /**
   * Receives 31 providers in one positional call, so it must be assigned after all of them. It is
   * read only when the view model map is filled.
   */
  private Provider<NewsDetailViewModel> newsDetailViewModelProvider;

  private Provider<NewsDetailDeepLinkData> provideNewsDetailDeepLinkDataProvider;

  /**
   * The FeedItemTypes array supplied by the module. In this class its only consumer is
   * NewsFeedPersistentDataSource.
   */
  private Provider<FeedItemTypes[]> provideSupportedFeedItemTypesProvider;

  private DaggerNewsDetailFeatureComponent(NewsDetailFeatureModule newsDetailFeatureModuleParam,
      WebBridgeDbModule webBridgeDbModuleParam, CoreComponent coreComponentParam,
      CoroutinesComponent coroutinesComponentParam, DBComponent dBComponentParam,
      ContentFeedbackComponent contentFeedbackComponentParam) {

    this.coroutinesComponent = coroutinesComponentParam;
    // initialize must run before initialize2. initialize2 reads dateFormatterProvider,
    // newsFeedPersistentDataSourceProvider, newsDetailRepositoryProvider and many other fields
    // that the first pass sets, and a field not yet assigned would be handed on as null.
    initialize(newsDetailFeatureModuleParam, webBridgeDbModuleParam, coreComponentParam, coroutinesComponentParam, dBComponentParam, contentFeedbackComponentParam);
    // The second pass ends with the view model, its factory and the fragment-only relative time
    // formatter, which depend on nearly every earlier field, so it has to come last.
    initialize2(newsDetailFeatureModuleParam, webBridgeDbModuleParam, coreComponentParam, coroutinesComponentParam, dBComponentParam, contentFeedbackComponentParam);
  }

  /**
   * The only way to get a Builder, since its constructor is private. All six inputs must be set
   * before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new DisplayDateFormatter on every call, using the default dispatcher from
   * coroutinesComponent after passing it to Preconditions.checkNotNullFromComponent. injectNewsDetailFragment calls this once per
   * injection, so two fragments injected one after the other get two separate formatter objects.
   */
  private DisplayDateFormatter displayDateFormatter() {
    kotlinx.coroutines.CoroutineDispatcher dispatcher = coroutinesComponent.providesDefaultDispatcher();
    Preconditions.checkNotNullFromComponent(dispatcher);
    return new DisplayDateFormatter(dispatcher);
  }

  /**
   * Fields are assigned in dependency order. Every provider used as an argument on the right must
   * already be set on an earlier line, because Java passes the field's current value and a field
   * not yet assigned is null. Moving a line above its inputs still compiles but silently wires
   * null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final NewsDetailFeatureModule newsDetailFeatureModuleParam,
      final WebBridgeDbModule webBridgeDbModuleParam, final CoreComponent coreComponentParam,
      final CoroutinesComponent coroutinesComponentParam, final DBComponent dBComponentParam,
      final ContentFeedbackComponent contentFeedbackComponentParam) {
    // Context and deep-link data come directly from the module instance given to the builder, so
    // every binding in this component sees the values that module holds.
    this.provideAppContextProvider = dagger.internal.DoubleCheck.provider(NewsDetailFeatureModule_ProvideAppContextFactory.create(newsDetailFeatureModuleParam));
    this.provideNewsDetailDeepLinkDataProvider = dagger.internal.DoubleCheck.provider(NewsDetailFeatureModule_ProvideNewsDetailDeepLinkDataFactory.create(newsDetailFeatureModuleParam));
    // Holds an adapter that calls DBComponent on each get(), not the DAO itself.
    // NewsDetailLocalDataSource_Factory is given the adapter.
    this.provideNewsDetailDaoProvider = new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideNewsDetailDao(dBComponentParam);
    this.newsDetailLocalDataSourceProvider = NewsDetailLocalDataSource_Factory.create(provideNewsDetailDaoProvider);
    this.provideRetrofitProvider = new com_valbeto_libraries_core_dagger_CoreComponent_provideRetrofit(coreComponentParam);
    // The news detail API service is built from the module and the shared provider, then wrapped
    // with DoubleCheck.provider. The remote data source on the next line is layered on this provider.
    this.provideNewsDetailApiServiceProvider = dagger.internal.DoubleCheck.provider(NewsDetailFeatureModule_ProvideNewsDetailApiServiceFactory.create(newsDetailFeatureModuleParam, provideRetrofitProvider));
    this.newsDetailRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(NewsDetailRemoteDataSource_Factory.create(provideNewsDetailApiServiceProvider));
    this.provideFeedbackDaoProvider = new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideFeedbackDao(dBComponentParam);
    this.provideQuestionDaoProvider = new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideQuestionDao(dBComponentParam);
    this.provideAuthUidProvider = new com_valbeto_libraries_core_dagger_CoreComponent_provideAuthUidProvider(coreComponentParam);
    this.provideIAppProvider = new com_valbeto_libraries_core_dagger_CoreComponent_provideIApp(coreComponentParam);
    this.provideFeedbackHandlerProvider = dagger.internal.DoubleCheck.provider(NewsDetailFeatureModule_ProvideFeedbackHandlerFactory.create(newsDetailFeatureModuleParam, provideAppContextProvider));
    // Takes five inputs in this order: feedback DAO, question DAO, user id provider, IApp and
    // feedback handler. The question DAO provider is shared with the content feedback
    // QuestionStore built further down.
    this.feedbackLocalDataSourceProvider = FeedbackLocalDataSource_Factory.create(provideFeedbackDaoProvider, provideQuestionDaoProvider, provideAuthUidProvider, provideIAppProvider, provideFeedbackHandlerProvider);
    // Built from the module and Context, typed SocialCountsUseCases. It reaches
    // NewsDetailRepository, NextArticleRepository and, in initialize2, NewsFeedRepository.
    this.provideActivitiesCountDelegateProvider = NewsDetailFeatureModule_ProvideActivitiesCountDelegateFactory.create(newsDetailFeatureModuleParam, provideAppContextProvider);
    this.provideActivitiesCountsDaoProvider = new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideActivitiesCountsDao(dBComponentParam);
    // The trailing int selects which binding the shared factory class builds.
    this.activitiesCountLocalDataSourceProvider = new ActivitiesCountLocalDataSourceFactory(provideActivitiesCountsDaoProvider, 11);
    this.providesDefaultDispatcherProvider = new com_valbeto_libraries_core_dagger_CoroutinesComponent_providesDefaultDispatcher(coroutinesComponentParam);
    // Reused by NewsDetailRepository, NextArticleRepository and, in initialize2, ModelMapperUtils.
    // It must therefore be assigned before the repository lines below and before initialize2 runs.
    this.dateFormatterProvider = RepositoryFactory.createDateFormatter(providesDefaultDispatcherProvider);
    // The hub of the detail use cases. It takes six inputs in this order: local and remote news
    // detail sources, the feedback local source, the activities-count delegate, the DAO-backed
    // count source and the date formatter.
    this.newsDetailRepositoryProvider = dagger.internal.DoubleCheck.provider(NewsDetailRepository_Factory.create(newsDetailLocalDataSourceProvider, newsDetailRemoteDataSourceProvider, feedbackLocalDataSourceProvider, provideActivitiesCountDelegateProvider, activitiesCountLocalDataSourceProvider, dateFormatterProvider));
    // The preview local data source takes no inputs and is created inline instead of being kept in
    // a field. The resulting repository provider is shared by FetchNewsDetailUseCase and
    // OpenNewsDetailUseCase.
    this.newsPreviewRepositoryProvider = NewsPreviewRepository_Factory.create(NewsPreviewLocalDataSource_Factory.create());
    this.providesIoDispatcherProvider = new com_valbeto_libraries_core_dagger_CoroutinesComponent_providesIoDispatcher(coroutinesComponentParam);
    // Fetching detail receives the IO dispatcher, while OpenNewsDetailUseCase a few lines down
    // gets the default one. Both read the same preview repository provider.
    this.fetchNewsDetailUseCaseProvider = FetchNewsDetailUseCase_Factory.create(newsDetailRepositoryProvider, newsPreviewRepositoryProvider, providesIoDispatcherProvider);
    this.provideShareUtilsProvider = dagger.internal.DoubleCheck.provider(NewsDetailFeatureModule_ProvideShareUtilsFactory.create(newsDetailFeatureModuleParam));
    // NewsShareUseCase and NewsDetailShareUseCase are both built on the one share-utils provider
    // assigned just above.
    this.newsShareUseCaseProvider = NewsShareUseCase_Factory.create(provideShareUtilsProvider);
    this.newsDetailShareUseCaseProvider = NewsDetailShareUseCase_Factory.create(provideShareUtilsProvider);
    this.openNewsDetailUseCaseProvider = OpenNewsDetailUseCase_Factory.create(newsPreviewRepositoryProvider, providesDefaultDispatcherProvider);
    // The four feedback use cases split by role. Fetch and persist take the repository and the IO
    // dispatcher. Merge and update take only the default dispatcher and never reach the
    // repository.
    this.fetchFeedbackUseCaseProvider = FetchFeedbackUseCase_Factory.create(providesIoDispatcherProvider, newsDetailRepositoryProvider);
    this.feedbackMergeUseCaseProvider = FeedbackMergeUseCase_Factory.create(providesDefaultDispatcherProvider);
    this.feedbackUpdateUseCaseProvider = FeedbackUpdateUseCase_Factory.create(providesDefaultDispatcherProvider);
    this.feedbackPersistUseCaseProvider = FeedbackPersistUseCase_Factory.create(providesIoDispatcherProvider, newsDetailRepositoryProvider);
    // Built through a static helper rather than a selector int. Its consumers are
    // NextArticleUseCase and NewsFeedPersistentDataSource.
    this.displayDateFormatterProvider = DispatcherUseCaseFactory.createDisplayDateFormatter(providesDefaultDispatcherProvider);
    this.provideNextArticleDaoProvider = new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideNextArticleDao(dBComponentParam);
    this.provideAppCoreIDatabaseProvider = new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideAppCoreIDatabase(dBComponentParam);
    // Takes both the next-article DAO and the whole AppCoreIDatabase provider. The database
    // provider is reused later by NewsFeedPersistentDataSource and
    // NewsFeedVelsaVexItemDataSource.
    this.nextArticleLocalDataSourceProvider = NextArticleLocalDataSource_Factory.create(provideNextArticleDaoProvider, provideAppCoreIDatabaseProvider);
    this.provideNextArticleApiServiceProvider = dagger.internal.DoubleCheck.provider(NewsDetailFeatureModule_ProvideNextArticleApiServiceFactory.create(newsDetailFeatureModuleParam, provideRetrofitProvider));
    this.nextArticleRemoteDataSourceProvider = NextArticleRemoteDataSource_Factory.create(provideNextArticleApiServiceProvider);
    this.providesNextArticleConfigProvider = dagger.internal.DoubleCheck.provider(NewsDetailFeatureModule_ProvidesNextArticleConfigFactory.create(newsDetailFeatureModuleParam));
    // Takes five inputs. It shares dateFormatterProvider and the activities-count delegate with
    // NewsDetailRepository, and adds the NextArticleConfig held by the module.
    this.nextArticleRepositoryProvider = NextArticleRepository_Factory.create(nextArticleLocalDataSourceProvider, nextArticleRemoteDataSourceProvider, dateFormatterProvider, providesNextArticleConfigProvider, provideActivitiesCountDelegateProvider);
    this.provideSubscriptionServiceProvider = dagger.internal.DoubleCheck.provider(NewsDetailFeatureModule_ProvideSubscriptionServiceFactory.create(newsDetailFeatureModuleParam, provideRetrofitProvider));
    // Typed SubscriptionRepository even though the field name says remote data source. It is built
    // from the subscription API service, which itself comes from the shared provider.
    this.subscriptionCommonRemoteDataSourceProvider = SubscriptionRemoteDataSourceFactory.create(provideSubscriptionServiceProvider);
    this.provideSubscriptionStatusDaoProvider = new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideSubscriptionStatusDao(dBComponentParam);
    this.provideSubscriptionConfigDaoProvider = new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideSubscriptionConfigDao(dBComponentParam);
    this.providesSubscriptionSharedPreferencesProvider = new com_valbeto_libraries_core_dagger_CoreComponent_providesSubscriptionSharedPreferences(coreComponentParam);
    // Combines the status DAO, config DAO and intro preferences, in that order, into
    // SubscriptionLocalDataSource.
    this.subscriptionCommonLocalDataSourceProvider = SubscriptionLocalDataSourceFactory.create(provideSubscriptionStatusDaoProvider, provideSubscriptionConfigDaoProvider, providesSubscriptionSharedPreferencesProvider);
    // Remote first, local second. In this component the result feeds only NextArticleUseCase.
    this.subscriptionCommonRepositoryProvider = SubscriptionRepositoryFactory.create(subscriptionCommonRemoteDataSourceProvider, subscriptionCommonLocalDataSourceProvider);
    // Takes the IO dispatcher, the DisplayDateFormatter provider, the next-article repository and
    // the subscription repository.
    this.nextArticleUseCaseProvider = NextArticleUseCase_Factory.create(providesIoDispatcherProvider, displayDateFormatterProvider, nextArticleRepositoryProvider, subscriptionCommonRepositoryProvider);
    this.nextArticleMergeUseCaseProvider = NextArticleMergeUseCase_Factory.create(providesDefaultDispatcherProvider);
    // The feed-blog formatter provider feeds AddHeaderToListUseCase, which in turn feeds
    // NewsDetailResultMediatorUseCase. The same field is read again in injectNewsDetailFragment,
    // so the use cases and the fragment draw from one provider.
    this.provideFeedBlogRelativeTimeFormatterProvider = dagger.internal.DoubleCheck.provider(NewsDetailFeatureModule_ProvideFeedBlogRelativeTimeFormatterFactory.create(newsDetailFeatureModuleParam, provideAppContextProvider));
    this.addHeaderToListUseCaseProvider = AddHeaderToListUseCase_Factory.create(provideFeedBlogRelativeTimeFormatterProvider, providesDefaultDispatcherProvider);
    this.newsDetailResultMediatorUseCaseProvider = NewsDetailResultMediatorUseCase_Factory.create(addHeaderToListUseCaseProvider, providesDefaultDispatcherProvider);
    this.mediaPreviewDeepLinkUseCaseProvider = MediaPreviewDeepLinkUseCase_Factory.create(providesDefaultDispatcherProvider);
    this.contentFeedbackDataUseCaseProvider = ContentFeedbackDataUseCase_Factory.create(newsDetailRepositoryProvider, providesDefaultDispatcherProvider);
    this.providesExtendedScreenInfoProvider = dagger.internal.DoubleCheck.provider(NewsDetailFeatureModule_ProvidesExtendedScreenInfoFactory.create(newsDetailFeatureModuleParam));
    this.newsDetailTelemetryProvider = NewsDetailTelemetry_Factory.create(providesExtendedScreenInfoProvider);
    this.provideTransientStringKeyValueDaoProvider = new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideTransientStringKeyValueDao(dBComponentParam);
    // The question DAO provider is shared with FeedbackLocalDataSource. The transient key-value
    // DAO is used only here.
    this.contentFeedbackLocalDataSourceProvider = new ContentFeedbackLocalDataSourceFactory(provideQuestionDaoProvider, provideTransientStringKeyValueDaoProvider, 20);
    this.provideContentFeedbackApiServiceProvider = new com_valbeto_libraries_contentfeedback_dagger_ContentFeedbackComponent_provideContentFeedbackApiService(contentFeedbackComponentParam);
    // Unlike the other API services, this one comes from ContentFeedbackComponent rather than from
    // the shared provider.
    this.contentFeedbackRemoteDataSourceProvider = new ContentFeedbackRemoteDataSourceFactory(provideContentFeedbackApiServiceProvider, 7);
    // The same factory class also builds bookmarkUseCaseProvider with 19. Each call must keep its
    // own trailing value, because that value decides whether the instance produces
    // ContentFeedbackDataSources or BookmarkUseCase.
    this.contentFeedbackRepositoryProvider = dagger.internal.DoubleCheck.provider(new TwoDependencyFactory(contentFeedbackLocalDataSourceProvider, contentFeedbackRemoteDataSourceProvider, 20));
    // Starts from the shared ConfigHolder.INSTANCE instead of a factory that takes inputs, so the
    // binding depends on nothing else in the graph.
    this.contentFeedbackConfigProvider = dagger.internal.DoubleCheck.provider(ContentFeedbackConfigModule.ConfigHolder.INSTANCE);
    // Combines the content feedback sources, the config and the default dispatcher. The trailing 2
    // picks the binding, as with the other selector factories.
    this.updateQuestionsUseCaseProvider = new UpdateQuestionsUseCaseFactory(contentFeedbackRepositoryProvider, contentFeedbackConfigProvider, providesDefaultDispatcherProvider, 2);
    this.providesScreenInfoProvider = dagger.internal.DoubleCheck.provider(NewsDetailFeatureModule_ProvidesScreenInfoFactory.create(newsDetailFeatureModuleParam));
    // Category deep links need the plain ScreenInfo as well as the default dispatcher. This is the
    // same ScreenInfo provider that is later passed to the view model.
    this.categoryDeepLinkUseCaseProvider = CategoryDeepLinkUseCase_Factory.create(providesDefaultDispatcherProvider, providesScreenInfoProvider);
    this.provideAppThemeSharedPreferencesProvider = new com_valbeto_libraries_core_dagger_CoreComponent_provideAppThemeSharedPreferences(coreComponentParam);
    // The article font repository reads the ReaderSettings that CoreComponent returns from
    // provideAppThemeSharedPreferences.
    this.articleFontRepositoryProvider = ArticleFontRepository_Factory.create(provideAppThemeSharedPreferencesProvider);
    this.provideDayEventTelemetryProvider = dagger.internal.DoubleCheck.provider(NewsDetailFeatureModule_ProvideDayEventTelemetryFactory.create(newsDetailFeatureModuleParam));
    this.provideLoginSharedPreferenceProvider = new com_valbeto_libraries_core_dagger_CoreComponent_provideLoginSharedPreference(coreComponentParam);
    // LoginLocalDataSource wraps the login preferences. It feeds both LoginRepository and the
    // web-bridge local source further down, so it must be assigned before both.
    this.loginLocalDataSourceProvider = LoginLocalDataSourceFactory.create(provideLoginSharedPreferenceProvider);
    this.loginRepositoryProvider = RepositoryFactory.createLoginRepository(loginLocalDataSourceProvider);
    // Pairs the news detail repository with the login repository and the default dispatcher.
    this.newsDetailActivityCountUseCaseProvider = NewsDetailActivityCountUseCase_Factory.create(newsDetailRepositoryProvider, loginRepositoryProvider, providesDefaultDispatcherProvider);
    // The tracking action and the category-open action come from two different selector factories,
    // and both receive only the default dispatcher.
    this.trackingDataUseCaseProvider = new TrackingDataUseCaseFactory(providesDefaultDispatcherProvider, 16);
    this.categoryOpenUseCaseProvider = new DispatcherUseCaseFactory(providesDefaultDispatcherProvider, 11);
    // The web database must be assigned before its DAO, because WebDaoFactory receives this
    // provider along with the module.
    this.provideWebDBProvider = new WebDatabaseFactory(webBridgeDbModuleParam, 15);
    this.provideWebDaoProvider = new WebDaoFactory(webBridgeDbModuleParam, provideWebDBProvider, 11);
    this.provideAuthTokenProvider = new com_valbeto_libraries_core_dagger_CoreComponent_provideAuthTokenProvider(coreComponentParam);
    // Device info is built on the IO dispatcher and wrapped with DoubleCheck.provider. The bridge source on
    // the next line receives the default dispatcher instead.
    this.provideDeviceInfoDataSourceProvider = dagger.internal.DoubleCheck.provider(new DeviceInfoDataSourceFactory(webBridgeDbModuleParam, providesIoDispatcherProvider, 10));
    // Takes seven inputs in this order: web DAO, user id, auth token, IApp, device info, login
    // local source and default dispatcher. RepositoryFactory then wraps the result as
    // BridgeDataSourceHolder.
    this.baseBridgeLocalDataSourceProvider = ServiceProviderFactory.create(provideWebDaoProvider, provideAuthUidProvider, provideAuthTokenProvider, provideIAppProvider, provideDeviceInfoDataSourceProvider, loginLocalDataSourceProvider, providesDefaultDispatcherProvider);
    this.baseBridgeRepositoryProvider = new RepositoryFactory(baseBridgeLocalDataSourceProvider, 10);
    // The bookmark delegate is built from the module and Context. The use case on the next line
    // pairs it with the IO dispatcher.
    this.provideBookmarkDelegateProvider = dagger.internal.DoubleCheck.provider(NewsDetailFeatureModule_ProvideBookmarkDelegateFactory.create(newsDetailFeatureModuleParam, provideAppContextProvider));
    this.bookmarkUseCaseProvider = new TwoDependencyFactory(provideBookmarkDelegateProvider, providesIoDispatcherProvider, 19);
    this.bookmarkTelemetryProvider = BookmarkTelemetry_Factory.create(providesScreenInfoProvider);
    // Both telemetry bindings take the same ScreenInfo provider. The subscription one is produced
    // by a static helper on ActivitiesCountLocalDataSourceFactory.
    this.subscriptionTelemetryProvider = ActivitiesCountLocalDataSourceFactory.createSubscriptionTelemetry(providesScreenInfoProvider);
    // Marking the metered paywall prompt goes through the news detail repository on the default
    // dispatcher.
    this.markMeteredPaywallPromptUseCaseProvider = MarkMeteredPaywallPromptUseCase_Factory.create(newsDetailRepositoryProvider, providesDefaultDispatcherProvider);
    this.provideNewsFeedWithScreenInfoDaoProvider = new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideNewsFeedWithScreenInfoDao(dBComponentParam);
    this.provideCursorTrackerDaoProvider = new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCursorTrackerDao(dBComponentParam);
    this.provideSupportedFeedItemTypesProvider = NewsDetailFeatureModule_ProvideSupportedFeedItemTypesFactory.create(newsDetailFeatureModuleParam);
    this.provideCityDataDaoProvider = new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCityDataDao(dBComponentParam);
    this.provideSharedPreferenceProvider = new com_valbeto_libraries_core_dagger_CoreComponent_provideSharedPreference(coreComponentParam);
    this.provideNewsFeedReadStoryDaoProvider = new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideNewsFeedReadStoryDao(dBComponentParam);
    this.provideSubCategoryMetaDaoProvider = new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideSubCategoryMetaDao(dBComponentParam);
    // Takes eleven inputs, all assigned on earlier lines of this method: feed, core database,
    // cursor, DisplayDateFormatter, supported item types, city, activities-count DAO, IApp,
    // preferences, read-story DAO and sub-category DAO, in that order.
    this.newsFeedPersistentDataSourceProvider = NewsFeedPersistentDataSource_Factory.create(provideNewsFeedWithScreenInfoDaoProvider, provideAppCoreIDatabaseProvider, provideCursorTrackerDaoProvider, displayDateFormatterProvider, provideSupportedFeedItemTypesProvider, provideCityDataDaoProvider, provideActivitiesCountsDaoProvider, provideIAppProvider, provideSharedPreferenceProvider, provideNewsFeedReadStoryDaoProvider, provideSubCategoryMetaDaoProvider);
    // The news feed API is the fourth consumer of the shared provider. Its remote source on the
    // next line is not wrapped with DoubleCheck.provider.
    this.provideNewsFeedAPIServiceProvider = dagger.internal.DoubleCheck.provider(NewsDetailFeatureModule_ProvideNewsFeedAPIServiceFactory.create(newsDetailFeatureModuleParam, provideRetrofitProvider));
    this.newsFeedRemoteDataSourceProvider = NewsFeedRemoteDataSource_Factory.create(provideNewsFeedAPIServiceProvider);
    this.provideDradeLioDaoProvider = new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideDradeLioDao(dBComponentParam);
    this.provideCategoryLastVisitedTimeDaoProvider = new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCategoryLastVisitedTimeDao(dBComponentParam);
    this.provideRajyaCityOrderDaoProvider = new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideRajyaCityOrderDao(dBComponentParam);
    // The category local source combines three DAOs: feed categories, last visited time and city
    // order.
    this.feedCategoryLocalDataSourceProvider = FeedCategoryLocalDataSource_Factory.create(provideDradeLioDaoProvider, provideCategoryLastVisitedTimeDaoProvider, provideRajyaCityOrderDaoProvider);
    this.provideNewsFeedMetaInfoDaoProvider = new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideNewsFeedMetaInfoDao(dBComponentParam);
    // Shares AppPreferences and the core database provider with the persistent source above.
    this.newsFeedVelsaVexItemDataSourceProvider = NewsFeedVelsaVexItemDataSource_Factory.create(provideNewsFeedMetaInfoDaoProvider, provideSharedPreferenceProvider, provideAppCoreIDatabaseProvider);
    // Reads the same read-story DAO provider that the persistent source uses.
    this.newsReadLocalDataSourceProvider = NewsReadLocalDataSource_Factory.create(provideNewsFeedReadStoryDaoProvider);
  }

  @SuppressWarnings("unchecked")
  private void initialize2(final NewsDetailFeatureModule newsDetailFeatureModuleParam,
      final WebBridgeDbModule webBridgeDbModuleParam, final CoreComponent coreComponentParam,
      final CoroutinesComponent coroutinesComponentParam, final DBComponent dBComponentParam,
      final ContentFeedbackComponent contentFeedbackComponentParam) {
    // Depends on dateFormatterProvider from the first pass, which is one reason initialize must
    // finish before this method starts.
    this.modelMapperUtilsProvider = ModelMapperUtils_Factory.create(dateFormatterProvider);
    // Takes nine inputs, including a transient data source created inline and not kept. In this
    // component the repository is used only to build MarkStoryReadUseCase.
    this.newsFeedRepositoryProvider = dagger.internal.DoubleCheck.provider(NewsFeedRepository_Factory.create(newsFeedPersistentDataSourceProvider, newsFeedRemoteDataSourceProvider, NewsFeedTransientDataSource_Factory.create(), providesIoDispatcherProvider, provideActivitiesCountDelegateProvider, feedCategoryLocalDataSourceProvider, newsFeedVelsaVexItemDataSourceProvider, newsReadLocalDataSourceProvider, modelMapperUtilsProvider));
    this.markStoryReadUseCaseProvider = MarkStoryReadUseCase_Factory.create(newsFeedRepositoryProvider, providesDefaultDispatcherProvider);
    // Checking for blog updates reuses the news detail repository with the default dispatcher.
    this.checkBlogUpdatesUseCaseProvider = CheckBlogUpdatesUseCase_Factory.create(newsDetailRepositoryProvider, providesDefaultDispatcherProvider);
    // All 31 arguments are positional and must follow the factory's parameter order. Adding a
    // dependency means inserting its provider at the matching position, and every argument must
    // already be assigned, most of them by initialize.
    this.newsDetailViewModelProvider = NewsDetailViewModel_Factory.create(provideAppContextProvider, provideNewsDetailDeepLinkDataProvider, fetchNewsDetailUseCaseProvider, newsShareUseCaseProvider, newsDetailShareUseCaseProvider, openNewsDetailUseCaseProvider, fetchFeedbackUseCaseProvider, feedbackMergeUseCaseProvider, feedbackUpdateUseCaseProvider, feedbackPersistUseCaseProvider, nextArticleUseCaseProvider, nextArticleMergeUseCaseProvider, newsDetailResultMediatorUseCaseProvider, mediaPreviewDeepLinkUseCaseProvider, contentFeedbackDataUseCaseProvider, newsDetailTelemetryProvider, updateQuestionsUseCaseProvider, categoryDeepLinkUseCaseProvider, articleFontRepositoryProvider, provideDayEventTelemetryProvider, newsDetailActivityCountUseCaseProvider, trackingDataUseCaseProvider, categoryOpenUseCaseProvider, baseBridgeRepositoryProvider, bookmarkUseCaseProvider, providesScreenInfoProvider, bookmarkTelemetryProvider, subscriptionTelemetryProvider, markMeteredPaywallPromptUseCaseProvider, markStoryReadUseCaseProvider, checkBlogUpdatesUseCaseProvider);
    dagger.internal.MapProviderFactory.Builder viewModelMapBuilder = dagger.internal.MapProviderFactory.builder(1);
    // NewsDetailViewModel.class is the only key, so the factory built from this map can supply
    // that one view model type. Another view model needs its own b call here.
    viewModelMapBuilder.put(NewsDetailViewModel.class, newsDetailViewModelProvider);
    dagger.internal.MapProviderFactory viewModelMap = viewModelMapBuilder.build();
    this.mapOfClassOfAndProviderOfViewModelProvider = viewModelMap;
    // The factory is built from the finished map and passed through SingleCheck.provider.
    // injectNewsDetailFragment later reads it with get().
    this.daggerViewModelFactoryProvider = dagger.internal.SingleCheck.provider(DispatcherUseCaseFactory.createViewModelFactory(viewModelMap));
    // Used only by the fragment, which is why it can be assigned last.
    this.provideRelativeTimeFormatterProvider = dagger.internal.DoubleCheck.provider(NewsDetailFeatureModule_ProvideRelativeTimeFormatterFactory.create(newsDetailFeatureModuleParam, provideAppContextProvider));
  }

  /**
   * Sets four members in a fixed order and returns the same instance it received. Three come from
   * provider get() calls; the date formatter is freshly built by displayDateFormatter().
   */
  private NewsDetailFragment injectNewsDetailFragment(NewsDetailFragment instance) {
    NewsDetailFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
    NewsDetailFragment_MembersInjector.injectRelativeTimeFormatter(instance, provideRelativeTimeFormatterProvider.get());
    NewsDetailFragment_MembersInjector.injectFeedBlogRelativeTimeFormatter(instance, provideFeedBlogRelativeTimeFormatterProvider.get());
    // Does not go through displayDateFormatterProvider, so the fragment and the use cases are not
    // guaranteed to share a formatter object.
    NewsDetailFragment_MembersInjector.injectDisplayDateFormatter(instance, displayDateFormatter());
    return instance;
  }

  @Override
  public void inject(NewsDetailFragment fragment) {
    // The instance returned by injectNewsDetailFragment is dropped; the caller's fragment is
    // modified in place.
    injectNewsDetailFragment(fragment);
  }

  /**
   * Turns DBComponent.provideNewsFeedMetaInfoDao into a Provider. On each get() it asks the component
   * again and passes the result to Preconditions.checkNotNullFromComponent before returning it, so whether the same DAO comes back
   * is up to DBComponent.
   */
  public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideNewsFeedMetaInfoDao implements Provider<NewsFeedMetaInfoDao> {
    private final DBComponent dBComponent;

    public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideNewsFeedMetaInfoDao(DBComponent dBComponentParam) {
      this.dBComponent = dBComponentParam;
    }

    @Override
    public NewsFeedMetaInfoDao get() {
      NewsFeedMetaInfoDao dao = dBComponent.provideNewsFeedMetaInfoDao();
      Preconditions.checkNotNullFromComponent(dao);
      return dao;
    }
  }

  /**
   * Supplies RajyaCityOrderDao to FeedCategoryLocalDataSource. Each get() calls DBComponent
   * afresh.
   */
  public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideRajyaCityOrderDao implements Provider<RajyaCityOrderDao> {
    private final DBComponent dBComponent;

    public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideRajyaCityOrderDao(DBComponent dBComponentParam) {
      this.dBComponent = dBComponentParam;
    }

    @Override
    public RajyaCityOrderDao get() {
      RajyaCityOrderDao dao = dBComponent.provideRajyaCityOrderDao();
      Preconditions.checkNotNullFromComponent(dao);
      return dao;
    }
  }

  /**
   * Supplies CategoryLastVisitedTimeDao to FeedCategoryLocalDataSource. Each get() calls
   * DBComponent afresh.
   */
  public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCategoryLastVisitedTimeDao implements Provider<CategoryLastVisitedTimeDao> {
    private final DBComponent dBComponent;

    public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCategoryLastVisitedTimeDao(DBComponent dBComponentParam) {
      this.dBComponent = dBComponentParam;
    }

    @Override
    public CategoryLastVisitedTimeDao get() {
      CategoryLastVisitedTimeDao dao = dBComponent.provideCategoryLastVisitedTimeDao();
      Preconditions.checkNotNullFromComponent(dao);
      return dao;
    }
  }

  /**
   * Supplies DradeLioDao, the first of the three inputs to FeedCategoryLocalDataSource.
   */
  public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideDradeLioDao implements Provider<DradeLioDao> {
    private final DBComponent dBComponent;

    public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideDradeLioDao(DBComponent dBComponentParam) {
      this.dBComponent = dBComponentParam;
    }

    @Override
    public DradeLioDao get() {
      DradeLioDao dao = dBComponent.provideDradeLioDao();
      Preconditions.checkNotNullFromComponent(dao);
      return dao;
    }
  }

  /**
   * Supplies SubCategoryMetaDao, the last argument to NewsFeedPersistentDataSource.
   */
  public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideSubCategoryMetaDao implements Provider<SubCategoryMetaDao> {
    private final DBComponent dBComponent;

    public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideSubCategoryMetaDao(DBComponent dBComponentParam) {
      this.dBComponent = dBComponentParam;
    }

    @Override
    public SubCategoryMetaDao get() {
      SubCategoryMetaDao dao = dBComponent.provideSubCategoryMetaDao();
      Preconditions.checkNotNullFromComponent(dao);
      return dao;
    }
  }

  /**
   * Supplies NewsFeedReadStoryDao to two consumers: NewsFeedPersistentDataSource and
   * NewsReadLocalDataSource.
   */
  public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideNewsFeedReadStoryDao implements Provider<NewsFeedReadStoryDao> {
    private final DBComponent dBComponent;

    public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideNewsFeedReadStoryDao(DBComponent dBComponentParam) {
      this.dBComponent = dBComponentParam;
    }

    @Override
    public NewsFeedReadStoryDao get() {
      NewsFeedReadStoryDao dao = dBComponent.provideNewsFeedReadStoryDao();
      Preconditions.checkNotNullFromComponent(dao);
      return dao;
    }
  }

  /**
   * Supplies AppPreferences from CoreComponent. Both NewsFeedPersistentDataSource and
   * NewsFeedVelsaVexItemDataSource take it.
   */
  public static final class com_valbeto_libraries_core_dagger_CoreComponent_provideSharedPreference implements Provider<AppPreferences> {
    private final CoreComponent coreComponent;

    public com_valbeto_libraries_core_dagger_CoreComponent_provideSharedPreference(CoreComponent coreComponentParam) {
      this.coreComponent = coreComponentParam;
    }

    @Override
    public AppPreferences get() {
      AppPreferences preferences = coreComponent.provideSharedPreference();
      Preconditions.checkNotNullFromComponent(preferences);
      return preferences;
    }
  }

  /**
   * Supplies CityDataDao to NewsFeedPersistentDataSource.
   */
  public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCityDataDao implements Provider<CityDataDao> {
    private final DBComponent dBComponent;

    public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCityDataDao(DBComponent dBComponentParam) {
      this.dBComponent = dBComponentParam;
    }

    @Override
    public CityDataDao get() {
      CityDataDao dao = dBComponent.provideCityDataDao();
      Preconditions.checkNotNullFromComponent(dao);
      return dao;
    }
  }

  /**
   * Supplies the CursorInfoDao that CoreComponent's sibling DBComponent returns from
   * provideCursorTrackerDao, used by NewsFeedPersistentDataSource.
   */
  public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCursorTrackerDao implements Provider<CursorInfoDao> {
    private final DBComponent dBComponent;

    public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCursorTrackerDao(DBComponent dBComponentParam) {
      this.dBComponent = dBComponentParam;
    }

    @Override
    public CursorInfoDao get() {
      CursorInfoDao dao = dBComponent.provideCursorTrackerDao();
      Preconditions.checkNotNullFromComponent(dao);
      return dao;
    }
  }

  /**
   * Supplies NewsFeedDao, which DBComponent returns from provideNewsFeedWithScreenInfoDao. It is
   * the first argument of NewsFeedPersistentDataSource.
   */
  public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideNewsFeedWithScreenInfoDao implements Provider<NewsFeedDao> {
    private final DBComponent dBComponent;

    public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideNewsFeedWithScreenInfoDao(DBComponent dBComponentParam) {
      this.dBComponent = dBComponentParam;
    }

    @Override
    public NewsFeedDao get() {
      NewsFeedDao dao = dBComponent.provideNewsFeedWithScreenInfoDao();
      Preconditions.checkNotNullFromComponent(dao);
      return dao;
    }
  }

  /**
   * Supplies AuthTokenProvider from CoreComponent to the web-bridge local source only.
   */
  public static final class com_valbeto_libraries_core_dagger_CoreComponent_provideAuthTokenProvider implements Provider<AuthTokenProvider> {
    private final CoreComponent coreComponent;

    public com_valbeto_libraries_core_dagger_CoreComponent_provideAuthTokenProvider(CoreComponent coreComponentParam) {
      this.coreComponent = coreComponentParam;
    }

    @Override
    public AuthTokenProvider get() {
      AuthTokenProvider authTokenProvider = coreComponent.provideAuthTokenProvider();
      Preconditions.checkNotNullFromComponent(authTokenProvider);
      return authTokenProvider;
    }
  }

  /**
   * Supplies LoginSharedPreferences, from which LoginLocalDataSource is built. Every get() asks
   * CoreComponent again.
   */
  public static final class com_valbeto_libraries_core_dagger_CoreComponent_provideLoginSharedPreference implements Provider<LoginSharedPreferences> {
    private final CoreComponent coreComponent;

    public com_valbeto_libraries_core_dagger_CoreComponent_provideLoginSharedPreference(CoreComponent coreComponentParam) {
      this.coreComponent = coreComponentParam;
    }

    @Override
    public LoginSharedPreferences get() {
      LoginSharedPreferences preferences = coreComponent.provideLoginSharedPreference();
      Preconditions.checkNotNullFromComponent(preferences);
      return preferences;
    }
  }

  /**
   * Supplies ReaderSettings, which CoreComponent returns from provideAppThemeSharedPreferences.
   * ArticleFontRepository is its consumer.
   */
  public static final class com_valbeto_libraries_core_dagger_CoreComponent_provideAppThemeSharedPreferences implements Provider<ReaderSettings> {
    private final CoreComponent coreComponent;

    public com_valbeto_libraries_core_dagger_CoreComponent_provideAppThemeSharedPreferences(CoreComponent coreComponentParam) {
      this.coreComponent = coreComponentParam;
    }

    @Override
    public ReaderSettings get() {
      ReaderSettings settings = coreComponent.provideAppThemeSharedPreferences();
      Preconditions.checkNotNullFromComponent(settings);
      return settings;
    }
  }

  /**
   * The one adapter over ContentFeedbackComponent. It supplies the API behind the
   * ContentFeedbackRepository binding.
   */
  public static final class com_valbeto_libraries_contentfeedback_dagger_ContentFeedbackComponent_provideContentFeedbackApiService implements Provider<ContentFeedbackApi> {
    private final ContentFeedbackComponent contentFeedbackComponent;

    public com_valbeto_libraries_contentfeedback_dagger_ContentFeedbackComponent_provideContentFeedbackApiService(
        ContentFeedbackComponent contentFeedbackComponentParam) {
      this.contentFeedbackComponent = contentFeedbackComponentParam;
    }

    @Override
    public ContentFeedbackApi get() {
      ContentFeedbackApi api = contentFeedbackComponent.provideContentFeedbackApiService();
      Preconditions.checkNotNullFromComponent(api);
      return api;
    }
  }

  /**
   * Supplies the transient KeyValueDao, which is paired with the question DAO to build the
   * QuestionStore.
   */
  public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideTransientStringKeyValueDao implements Provider<KeyValueDao> {
    private final DBComponent dBComponent;

    public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideTransientStringKeyValueDao(DBComponent dBComponentParam) {
      this.dBComponent = dBComponentParam;
    }

    @Override
    public KeyValueDao get() {
      KeyValueDao dao = dBComponent.provideTransientStringKeyValueDao();
      Preconditions.checkNotNullFromComponent(dao);
      return dao;
    }
  }

  /**
   * Supplies SubscriptionIntroPrefs, the third input to SubscriptionLocalDataSource.
   */
  public static final class com_valbeto_libraries_core_dagger_CoreComponent_providesSubscriptionSharedPreferences implements Provider<SubscriptionIntroPrefs> {
    private final CoreComponent coreComponent;

    public com_valbeto_libraries_core_dagger_CoreComponent_providesSubscriptionSharedPreferences(CoreComponent coreComponentParam) {
      this.coreComponent = coreComponentParam;
    }

    @Override
    public SubscriptionIntroPrefs get() {
      SubscriptionIntroPrefs preferences = coreComponent.providesSubscriptionSharedPreferences();
      Preconditions.checkNotNullFromComponent(preferences);
      return preferences;
    }
  }

  /**
   * Supplies SubscriptionConfigDao, the second input to SubscriptionLocalDataSource.
   */
  public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideSubscriptionConfigDao implements Provider<SubscriptionConfigDao> {
    private final DBComponent dBComponent;

    public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideSubscriptionConfigDao(DBComponent dBComponentParam) {
      this.dBComponent = dBComponentParam;
    }

    @Override
    public SubscriptionConfigDao get() {
      SubscriptionConfigDao dao = dBComponent.provideSubscriptionConfigDao();
      Preconditions.checkNotNullFromComponent(dao);
      return dao;
    }
  }

  /**
   * Supplies SubscriptionStatusDao, the first input to SubscriptionLocalDataSource.
   */
  public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideSubscriptionStatusDao implements Provider<SubscriptionStatusDao> {
    private final DBComponent dBComponent;

    public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideSubscriptionStatusDao(DBComponent dBComponentParam) {
      this.dBComponent = dBComponentParam;
    }

    @Override
    public SubscriptionStatusDao get() {
      SubscriptionStatusDao dao = dBComponent.provideSubscriptionStatusDao();
      Preconditions.checkNotNullFromComponent(dao);
      return dao;
    }
  }

  /**
   * DBComponent returns an AppCoreDatabase, which get() returns as AppCoreIDatabase. Consumers
   * therefore see only the AppCoreIDatabase type.
   */
  public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideAppCoreIDatabase implements Provider<AppCoreIDatabase> {
    private final DBComponent dBComponent;

    public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideAppCoreIDatabase(DBComponent dBComponentParam) {
      this.dBComponent = dBComponentParam;
    }

    @Override
    public AppCoreIDatabase get() {
      AppCoreDatabase database = dBComponent.provideAppCoreIDatabase();
      Preconditions.checkNotNullFromComponent(database);
      return database;
    }
  }

  /**
   * Supplies NextArticleDao, which is paired with the core database in NextArticleLocalDataSource.
   */
  public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideNextArticleDao implements Provider<NextArticleDao> {
    private final DBComponent dBComponent;

    public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideNextArticleDao(DBComponent dBComponentParam) {
      this.dBComponent = dBComponentParam;
    }

    @Override
    public NextArticleDao get() {
      NextArticleDao dao = dBComponent.provideNextArticleDao();
      Preconditions.checkNotNullFromComponent(dao);
      return dao;
    }
  }

  /**
   * The value from providesIoDispatcher is held as CoroutineDispatcher and returned as CoroutineDispatcher. This is what lets
   * it share the field type Provider<CoroutineDispatcher> with the default dispatcher provider.
   */
  public static final class com_valbeto_libraries_core_dagger_CoroutinesComponent_providesIoDispatcher implements Provider<CoroutineDispatcher> {
    private final CoroutinesComponent coroutinesComponent;

    public com_valbeto_libraries_core_dagger_CoroutinesComponent_providesIoDispatcher(CoroutinesComponent coroutinesComponentParam) {
      this.coroutinesComponent = coroutinesComponentParam;
    }

    @Override
    public CoroutineDispatcher get() {
      kotlinx.coroutines.CoroutineDispatcher dispatcher = coroutinesComponent.providesIoDispatcher();
      Preconditions.checkNotNullFromComponent(dispatcher);
      return dispatcher;
    }
  }

  /**
   * Makes the same providesDefaultDispatcher call as displayDateFormatter(), but as a provider
   * whose get() calls CoroutinesComponent each time.
   */
  public static final class com_valbeto_libraries_core_dagger_CoroutinesComponent_providesDefaultDispatcher implements Provider<CoroutineDispatcher> {
    private final CoroutinesComponent coroutinesComponent;

    public com_valbeto_libraries_core_dagger_CoroutinesComponent_providesDefaultDispatcher(CoroutinesComponent coroutinesComponentParam) {
      this.coroutinesComponent = coroutinesComponentParam;
    }

    @Override
    public CoroutineDispatcher get() {
      kotlinx.coroutines.CoroutineDispatcher dispatcher = coroutinesComponent.providesDefaultDispatcher();
      Preconditions.checkNotNullFromComponent(dispatcher);
      return dispatcher;
    }
  }

  /**
   * Supplies ActivitiesCountsDao to two consumers: the activities-count source and
   * NewsFeedPersistentDataSource.
   */
  public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideActivitiesCountsDao implements Provider<ActivitiesCountsDao> {
    private final DBComponent dBComponent;

    public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideActivitiesCountsDao(DBComponent dBComponentParam) {
      this.dBComponent = dBComponentParam;
    }

    @Override
    public ActivitiesCountsDao get() {
      ActivitiesCountsDao dao = dBComponent.provideActivitiesCountsDao();
      Preconditions.checkNotNullFromComponent(dao);
      return dao;
    }
  }

  /**
   * Supplies IApp with String, Integer, Boolean and Float type arguments. Feedback, bridge and
   * persistent feed sources share this one provider.
   */
  public static final class com_valbeto_libraries_core_dagger_CoreComponent_provideIApp implements Provider<IApp<String, Integer, Boolean, Float>> {
    private final CoreComponent coreComponent;

    public com_valbeto_libraries_core_dagger_CoreComponent_provideIApp(CoreComponent coreComponentParam) {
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
   * Supplies AuthUidProvider to FeedbackLocalDataSource and the web-bridge local source.
   */
  public static final class com_valbeto_libraries_core_dagger_CoreComponent_provideAuthUidProvider implements Provider<AuthUidProvider> {
    private final CoreComponent coreComponent;

    public com_valbeto_libraries_core_dagger_CoreComponent_provideAuthUidProvider(CoreComponent coreComponentParam) {
      this.coreComponent = coreComponentParam;
    }

    @Override
    public AuthUidProvider get() {
      AuthUidProvider authUidProvider = coreComponent.provideAuthUidProvider();
      Preconditions.checkNotNullFromComponent(authUidProvider);
      return authUidProvider;
    }
  }

  /**
   * Supplies QuestionnaireDao to both FeedbackLocalDataSource and the QuestionStore.
   */
  public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideQuestionDao implements Provider<QuestionnaireDao> {
    private final DBComponent dBComponent;

    public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideQuestionDao(DBComponent dBComponentParam) {
      this.dBComponent = dBComponentParam;
    }

    @Override
    public QuestionnaireDao get() {
      QuestionnaireDao dao = dBComponent.provideQuestionDao();
      Preconditions.checkNotNullFromComponent(dao);
      return dao;
    }
  }

  /**
   * Supplies FeedbackDao, the first input to FeedbackLocalDataSource.
   */
  public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideFeedbackDao implements Provider<FeedbackDao> {
    private final DBComponent dBComponent;

    public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideFeedbackDao(DBComponent dBComponentParam) {
      this.dBComponent = dBComponentParam;
    }

    @Override
    public FeedbackDao get() {
      FeedbackDao dao = dBComponent.provideFeedbackDao();
      Preconditions.checkNotNullFromComponent(dao);
      return dao;
    }
  }

  /**
   * Returns whatever CoreComponent.provideRetrofit gives, typed Retrofit. The four API service
   * bindings in initialize all start from this adapter.
   */
  public static final class com_valbeto_libraries_core_dagger_CoreComponent_provideRetrofit implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    public com_valbeto_libraries_core_dagger_CoreComponent_provideRetrofit(CoreComponent coreComponentParam) {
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
   * Supplies NewsDetailDao, the sole input to NewsDetailLocalDataSource.
   */
  public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideNewsDetailDao implements Provider<NewsDetailDao> {
    private final DBComponent dBComponent;

    public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideNewsDetailDao(DBComponent dBComponentParam) {
      this.dBComponent = dBComponentParam;
    }

    @Override
    public NewsDetailDao get() {
      NewsDetailDao dao = dBComponent.provideNewsDetailDao();
      Preconditions.checkNotNullFromComponent(dao);
      return dao;
    }
  }

  /**
   * Holds the six inputs until build(). Each setter rejects null at once through
   * Objects.requireNonNull, returns the builder for chaining, and a repeated call keeps the last
   * value.
   */
  public static final class Builder {
    private NewsDetailFeatureModule newsDetailFeatureModule;

    private WebBridgeDbModule webBridgeDbModule;

    private CoreComponent coreComponent;

    private CoroutinesComponent coroutinesComponent;

    private DBComponent dBComponent;

    private ContentFeedbackComponent contentFeedbackComponent;

    private Builder() {
    }

    /**
     * Each input is passed with its class to Preconditions.checkBuilderRequirement before construction. A setter that was never
     * called leaves its field null at this point, since no field has a default.
     */
    public NewsDetailFeatureComponent build() {
      Preconditions.checkBuilderRequirement(newsDetailFeatureModule, NewsDetailFeatureModule.class);
      Preconditions.checkBuilderRequirement(webBridgeDbModule, WebBridgeDbModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(coroutinesComponent, CoroutinesComponent.class);
      Preconditions.checkBuilderRequirement(dBComponent, DBComponent.class);
      Preconditions.checkBuilderRequirement(contentFeedbackComponent, ContentFeedbackComponent.class);
      // Arguments go in the constructor's order, which differs from the order of the setters
      // below.
      return new DaggerNewsDetailFeatureComponent(newsDetailFeatureModule, webBridgeDbModule, coreComponent, coroutinesComponent, dBComponent, contentFeedbackComponent);
    }

    public Builder contentFeedbackComponent(
        ContentFeedbackComponent contentFeedbackComponent) {
      // A null argument throws NullPointerException here, before build() is reached.
      this.contentFeedbackComponent = Objects.requireNonNull(contentFeedbackComponent);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Objects.requireNonNull(coreComponent);
      return this;
    }

    public Builder coroutinesComponent(CoroutinesComponent coroutinesComponent) {
      this.coroutinesComponent = Objects.requireNonNull(coroutinesComponent);
      return this;
    }

    public Builder dBComponent(DBComponent dBComponent) {
      this.dBComponent = Objects.requireNonNull(dBComponent);
      return this;
    }

    public Builder newsDetailFeatureModule(NewsDetailFeatureModule newsDetailFeatureModule) {
      this.newsDetailFeatureModule = Objects.requireNonNull(newsDetailFeatureModule);
      return this;
    }

    public Builder webBridgeDbModule(WebBridgeDbModule webBridgeDbModule) {
      this.webBridgeDbModule = Objects.requireNonNull(webBridgeDbModule);
      return this;
    }
  }
}
