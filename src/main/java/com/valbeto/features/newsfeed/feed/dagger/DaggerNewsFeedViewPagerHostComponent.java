/*
 * Builds the dependency graph for the news feed pager host screen and hands its fragment a view
 * model factory. The graph draws DAOs, Retrofit, preferences and coroutine dispatchers from four
 * parent components and a module, and chains them into repositories, use cases and two view
 * models. Builder collects the module and parent components and rejects nulls, then calls the
 * private constructor. The constructor runs initialize once to assign every provider field, and
 * each provider is passed into later factories, so the order of assignments is the order of
 * dependencies. Nested bridge classes turn single parent-component methods into providers that
 * null-check their result. After construction only inject reads the graph, and it asks only for
 * the cached factory.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valbeto.features.newsfeed.activityfeed.data.ActivityBadgeCountApi;
import com.valbeto.features.newsfeed.activityfeed.data.ActivityBadgeCountLocalDataSource;
import com.valbeto.features.newsfeed.activityfeed.data.ActivityBadgeCountLocalDataSource_Factory;
import com.valbeto.features.newsfeed.activityfeed.data.ActivityBadgeCountRemoteDataSource;
import com.valbeto.features.newsfeed.activityfeed.data.ActivityBadgeCountRemoteDataSource_Factory;
import com.valbeto.features.newsfeed.activityfeed.data.ActivityBadgeCountRepository;
import com.valbeto.features.newsfeed.activityfeed.data.ActivityBadgeCountRepository_Factory;
import com.valbeto.features.newsfeed.activityfeed.domain.ActivityBadgeCountUseCase;
import com.valbeto.features.newsfeed.activityfeed.domain.ActivityBadgeCountUseCase_Factory;
import com.valbeto.features.newsfeed.categoires.data.datasource.localdatasource.CysaTraLocalDataSource;
import com.valbeto.features.newsfeed.categoires.data.datasource.localdatasource.CysaTraLocalDataSource_Factory;
import com.valbeto.features.newsfeed.categoires.data.datasource.localdatasource.FeedCategoryLocalDataSource;
import com.valbeto.features.newsfeed.categoires.data.datasource.localdatasource.FeedCategoryLocalDataSource_Factory;
import com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource.DradeLioAPIService;
import com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource.FeedCategoryRemoteDataSource;
import com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource.FeedCategoryRemoteDataSource_Factory;
import com.valbeto.features.newsfeed.categoires.data.repository.DradeLioRepository;
import com.valbeto.features.newsfeed.categoires.data.repository.DradeLioRepository_Factory;
import com.valbeto.features.newsfeed.categoires.domain.DradeLioUseCase;
import com.valbeto.features.newsfeed.categoires.domain.DradeLioUseCase_Factory;
import com.valbeto.features.newsfeed.feed.domain.GetBookmarkProfileFtueStateUseCase;
import com.valbeto.features.newsfeed.feed.domain.GetBookmarkProfileFtueStateUseCase_Factory;
import com.valbeto.features.newsfeed.feed.domain.SetBookmarkProfileFtueStateUseCase;
import com.valbeto.features.newsfeed.feed.domain.SetBookmarkProfileFtueStateUseCase_Factory;
import com.valbeto.features.newsfeed.feed.repository.CategoryPreferenceFtueRepository;
import com.valbeto.features.newsfeed.feed.repository.CategoryPreferenceFtueRepository_Factory;
import com.valbeto.features.newsfeed.feed.repository.NewsFeedViewPagerHostRepository;
import com.valbeto.features.newsfeed.feed.repository.NewsFeedViewPagerHostRepository_Factory;
import com.valbeto.features.newsfeed.feed.telemetry.NewsFeedHostTelemetry_Factory;
import com.valbeto.features.newsfeed.feed.ui.CategoryPreferenceFtueViewModel;
import com.valbeto.features.newsfeed.feed.ui.CategoryPreferenceFtueViewModel_Factory;
import com.valbeto.features.newsfeed.feed.ui.NewsFeedViewPagerHostFragment;
import com.valbeto.features.newsfeed.feed.ui.NewsFeedViewPagerHostFragment_MembersInjector;
import com.valbeto.features.newsfeed.feed.ui.NewsFeedViewPagerViewModel;
import com.valbeto.features.newsfeed.feed.ui.NewsFeedViewPagerViewModel_Factory;
import com.valbeto.libraries.newscommonmodels.data.domain.OpenCategoryFeedPageDeepLinkUseCase;
import com.valbeto.libraries.newscommonmodels.data.domain.OpenCategoryFeedPageDeepLinkUseCase_Factory;
import com.valbeto.libraries.newscommonmodels.models.FeedCategory;

import dagger.internal.Preconditions;

import app.notifications.storage.NotificationSettingsDBComponent;

import app.cysatra.room.CategoryPreferenceDao;

import app.notification.dao.NotificationCategoryDao;

import kotlinx.coroutines.CoroutineDispatcher;

import app.city.RajyaCityOrderDao;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import app.factory.ComponentProvider;
import app.factory.ServiceProvider;

import database.DBComponent;

import counter.CounterPrefs;

import data.remote.update.MapFactoryHelper;

import app.factory2.ProviderFactory;
import app.factory2.SwitchingProvider;

import core.CoreComponent;
import core.CoroutinesComponent;
import app.di4.ViewModelFactory;

import app.dradelio.db.CategoryLastVisitedTimeDao;
import app.dradelio.db.DradeLioDao;

import ftue.data.FtueLocalDataSource;
import ftue.data.FtueSharedPreferences;

import app.login3.LoginLocalDataSource;
import app.login3.LoginRepository;
import app.login3.LoginSharedPreferences;
import app.login3.ProfilePicUseCase;

import app.dao.AppDao;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.SingleCheck;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerNewsFeedViewPagerHostComponent implements NewsFeedViewPagerHostComponent {
  private final com.valbeto.features.newsfeed.feed.dagger.DaggerNewsFeedViewPagerHostComponent newsFeedViewPagerHostComponent = this;

  private Provider<FtueSharedPreferences> provideFtueSharedPreferencesProvider;

  private Provider<FtueLocalDataSource> ftueLocalDataSourceProvider;

  private Provider<AppDao> provideStringKeyValueDaoProvider;

  private Provider<CategoryLastVisitedTimeDao> provideCategoryLastVisitedTimeDaoProvider;

  private Provider<DradeLioDao> provideDradeLioDaoProvider;

  // Assigned inside the argument list that builds the top-news category provider, then reused for
  // the FTUE shared preferences provider, so that statement must run before the FTUE one.
  private Provider<Context> provideAppContextProvider;

  private Provider<FeedCategory> provideTopNewsFeedCategoryProvider;

  private Provider<CategoryPreferenceDao> provideCategoryPreferenceDaoProvider;

  private Provider<CysaTraLocalDataSource> cysaTraLocalDataSourceProvider;

  // Shared by the feed categories API service and the activity badge count API service, so both
  // are built from the one CoreComponent bridge.
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<DradeLioAPIService> provideDradeLioAPIServiceProvider;

  private Provider<FeedCategoryRemoteDataSource> feedCategoryRemoteDataSourceProvider;

  private Provider<RajyaCityOrderDao> provideRajyaCityOrderDaoProvider;

  private Provider<FeedCategoryLocalDataSource> feedCategoryLocalDataSourceProvider;

  // IO dispatcher used by the categories repository, the categories use case, the badge count use
  // case and the FTUE local data source.
  private Provider<CoroutineDispatcher> providesIoDispatcherProvider;

  private Provider<DradeLioRepository> dradeLioRepositoryProvider;

  private Provider<String> provideCatTopNewsIconUrlProvider;

  private Provider<DradeLioUseCase> dradeLioUseCaseProvider;

  private Provider<ActivityBadgeCountApi> provideActivityBadgeCountApiServiceProvider;

  private Provider<ActivityBadgeCountLocalDataSource> activityBadgeCountLocalDataSourceProvider;

  private Provider<NotificationCategoryDao> provideNotificationCategoryDaoProvider;

  private Provider<CounterPrefs> providesNotificationCenterNewsPrefProvider;

  private Provider<ActivityBadgeCountRemoteDataSource> activityBadgeCountRemoteDataSourceProvider;

  private Provider<ActivityBadgeCountRepository> activityBadgeCountRepositoryProvider;

  private Provider<ActivityBadgeCountUseCase> activityBadgeCountUseCaseProvider;

  // Given to the pager view model directly and to both bookmark profile FTUE use cases, so all
  // three read FTUE state through the same factory.
  private Provider<NewsFeedViewPagerHostRepository> newsFeedViewPagerHostRepositoryProvider;

  // Default dispatcher used by the deep link use case, the profile picture provider and both
  // bookmark FTUE use cases; the IO dispatcher is kept separate for data work.
  private Provider<CoroutineDispatcher> providesDefaultDispatcherProvider;

  private Provider<OpenCategoryFeedPageDeepLinkUseCase> openCategoryFeedPageDeepLinkUseCaseProvider;

  private Provider<LoginSharedPreferences> provideLoginSharedPreferenceProvider;

  private Provider<LoginLocalDataSource> loginLocalDataSourceProvider;

  private Provider<LoginRepository> loginRepositoryProvider;

  private Provider<ProfilePicUseCase> profilePicUseCaseProvider;

  private Provider<GetBookmarkProfileFtueStateUseCase> getBookmarkProfileFtueStateUseCaseProvider;

  private Provider<SetBookmarkProfileFtueStateUseCase> setBookmarkProfileFtueStateUseCaseProvider;

  private Provider<NewsFeedViewPagerViewModel> newsFeedViewPagerViewModelProvider;

  // The pager view model provider, typed as ViewModel so it can be a value in the class-keyed map.
  private Provider<ViewModel> bindNewsFeedViewPagerViewModelProvider;

  private Provider<CategoryPreferenceFtueRepository> categoryPreferenceFtueRepositoryProvider;

  private Provider<CategoryPreferenceFtueViewModel> categoryPreferenceFtueViewModelProvider;

  private Provider<ViewModel> bindCategoryPreferenceFtueViewModelProvider;

  // Maps each view model class to its provider; holds exactly the pager and category FTUE entries.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelFactory> daggerViewModelFactoryProvider;

  // The only provider read after construction: inject pulls the factory from it.
  private Provider<ViewModelProvider.Factory> bindNewsFeedViewPagerViewModelFactoryProvider;

  // Private, so it is reached only through Builder.build, which has already checked every
  // argument; initialize therefore never sees a null parent.
  private DaggerNewsFeedViewPagerHostComponent(NewsFeedViewPagerHostModule newsFeedViewPagerHostModuleParam,
      CoreComponent coreComponentParam, DBComponent dBComponentParam,
      CoroutinesComponent coroutinesComponentParam, NotificationSettingsDBComponent notificationSettingsDBComponentParam) {

    initialize(newsFeedViewPagerHostModuleParam, coreComponentParam, dBComponentParam, coroutinesComponentParam, notificationSettingsDBComponentParam);

  }

  // Entry point for callers; each required part must be set on the returned Builder before build.
  public static Builder builder() {
    return new Builder();
  }

  // Assigns fields strictly in dependency order. Java passes the field's current value, so a
  // provider read here before its own assignment would be passed as null and fail only later when
  // get is called.
  @SuppressWarnings("unchecked")
  private void initialize(final NewsFeedViewPagerHostModule newsFeedViewPagerHostModuleParam,
      final CoreComponent coreComponentParam, final DBComponent dBComponentParam,
      final CoroutinesComponent coroutinesComponentParam,
      final NotificationSettingsDBComponent notificationSettingsDBComponentParam) {
    // Bridge providers only store the DBComponent; the DAO itself is not fetched until a consumer
    // calls get.
    this.provideStringKeyValueDaoProvider = new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideStringKeyValueDao(dBComponentParam);
    this.provideCategoryLastVisitedTimeDaoProvider = new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCategoryLastVisitedTimeDao(dBComponentParam);
    this.provideDradeLioDaoProvider = new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideDradeLioDao(dBComponentParam);
    // Assigns the icon URL and app context providers as a side effect while building the top-news
    // category. Both are wrapped in DoubleCheck, which in Dagger caches the first value for the
    // life of this component. The top-news category provider itself is not wrapped.
    this.provideTopNewsFeedCategoryProvider = NewsFeedViewPagerHostModule_ProvideTopNewsFeedCategoryFactory.create(newsFeedViewPagerHostModuleParam, provideCatTopNewsIconUrlProvider = DoubleCheck.provider((Provider) NewsFeedViewPagerHostModule_ProvideCatTopNewsIconUrlFactory.create(newsFeedViewPagerHostModuleParam)), provideAppContextProvider = DoubleCheck.provider((Provider) NewsFeedViewPagerHostModule_ProvideAppContextFactory.create(newsFeedViewPagerHostModuleParam)));
    this.provideCategoryPreferenceDaoProvider = new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCategoryPreferenceDao(dBComponentParam);
    // Category preferences are read through this local data source, which only needs the
    // preference DAO.
    this.cysaTraLocalDataSourceProvider = CysaTraLocalDataSource_Factory.create(provideCategoryPreferenceDaoProvider);
    // The Retrofit bridge is stored inline here so the badge count API service below can reuse the
    // same provider.
    this.provideDradeLioAPIServiceProvider = NewsFeedViewPagerHostModule_ProvideDradeLioAPIServiceFactory.create(newsFeedViewPagerHostModuleParam, provideRetrofitProvider = new com_valbeto_libraries_core_dagger_CoreComponent_provideRetrofit(coreComponentParam));
    this.feedCategoryRemoteDataSourceProvider = FeedCategoryRemoteDataSource_Factory.create(provideDradeLioAPIServiceProvider);
    this.provideRajyaCityOrderDaoProvider = new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideRajyaCityOrderDao(dBComponentParam);
    // The local category source combines three DAOs: categories, last visited time and city order.
    this.feedCategoryLocalDataSourceProvider = FeedCategoryLocalDataSource_Factory.create(provideDradeLioDaoProvider, provideCategoryLastVisitedTimeDaoProvider, provideRajyaCityOrderDaoProvider);
    this.providesIoDispatcherProvider = new com_valbeto_libraries_core_dagger_CoroutinesComponent_providesIoDispatcher(coroutinesComponentParam);
    // The categories repository is wrapped in DoubleCheck, so every categories use case from this
    // component works against one repository instance that joins remote, local and preference
    // sources.
    this.dradeLioRepositoryProvider = DoubleCheck.provider(DradeLioRepository_Factory.create(feedCategoryRemoteDataSourceProvider, feedCategoryLocalDataSourceProvider, cysaTraLocalDataSourceProvider, providesIoDispatcherProvider));
    // The use case also receives the top-news category provider, so that category comes from the
    // module rather than from the repository.
    this.dradeLioUseCaseProvider = DradeLioUseCase_Factory.create(dradeLioRepositoryProvider, provideTopNewsFeedCategoryProvider, providesIoDispatcherProvider);
    // Cached like the icon URL; the raw cast lets the module factory be wrapped as a plain
    // Provider.
    this.provideActivityBadgeCountApiServiceProvider = DoubleCheck.provider((Provider) NewsFeedViewPagerHostModule_ProvideActivityBadgeCountApiServiceFactory.create(newsFeedViewPagerHostModuleParam, provideRetrofitProvider));
    this.provideNotificationCategoryDaoProvider = new com_valbeto_libraries_notificationsettingsdatabase_dagger_NotificationSettingsDBComponent_provideNotificationCategoryDao(notificationSettingsDBComponentParam);
    this.providesNotificationCenterNewsPrefProvider = new com_valbeto_libraries_core_dagger_CoreComponent_providesNotificationCenterNewsPref(coreComponentParam);
    // Badge counts on the local side come from three sources: the AppDao key-value store, the
    // notification category DAO from the notification settings database, and the counter
    // preferences from CoreComponent.
    this.activityBadgeCountLocalDataSourceProvider = ActivityBadgeCountLocalDataSource_Factory.create(provideStringKeyValueDaoProvider, provideNotificationCategoryDaoProvider, providesNotificationCenterNewsPrefProvider);
    this.activityBadgeCountRemoteDataSourceProvider = ActivityBadgeCountRemoteDataSource_Factory.create(provideActivityBadgeCountApiServiceProvider);
    // The badge repository joins the local and remote badge sources, and its use case then adds
    // the IO dispatcher.
    this.activityBadgeCountRepositoryProvider = ActivityBadgeCountRepository_Factory.create(activityBadgeCountLocalDataSourceProvider, activityBadgeCountRemoteDataSourceProvider);
    this.activityBadgeCountUseCaseProvider = ActivityBadgeCountUseCase_Factory.create(activityBadgeCountRepositoryProvider, providesIoDispatcherProvider);
    // The FTUE shared preferences provider is assigned inline and depends on the app context
    // provider set earlier. The resulting local data source is shared by the host repository and
    // the category preference FTUE repository.
    this.ftueLocalDataSourceProvider = ProviderFactory.createAlternate(provideFtueSharedPreferencesProvider = NewsFeedViewPagerHostModule_ProvideFtueSharedPreferencesFactory.create(newsFeedViewPagerHostModuleParam, provideAppContextProvider), providesIoDispatcherProvider);
    this.newsFeedViewPagerHostRepositoryProvider = NewsFeedViewPagerHostRepository_Factory.create(ftueLocalDataSourceProvider);
    this.providesDefaultDispatcherProvider = new com_valbeto_libraries_core_dagger_CoroutinesComponent_providesDefaultDispatcher(coroutinesComponentParam);
    this.openCategoryFeedPageDeepLinkUseCaseProvider = OpenCategoryFeedPageDeepLinkUseCase_Factory.create(providesDefaultDispatcherProvider);
    this.provideLoginSharedPreferenceProvider = new com_valbeto_libraries_core_dagger_CoreComponent_provideLoginSharedPreference(coreComponentParam);
    // Login data flows from shared preferences to the local data source and then to the
    // repository, feeding the profile picture provider.
    this.loginLocalDataSourceProvider = ComponentProvider.create(provideLoginSharedPreferenceProvider);
    this.loginRepositoryProvider = ServiceProvider.forSixth(loginLocalDataSourceProvider);
    // Combines the login repository with the default dispatcher; the trailing integer is passed as
    // it stands.
    this.profilePicUseCaseProvider = new SwitchingProvider(loginRepositoryProvider, providesDefaultDispatcherProvider, 23);
    // The get and set bookmark FTUE use cases both sit on the host repository, so a state written
    // by one is read back through the same data source chain.
    this.getBookmarkProfileFtueStateUseCaseProvider = GetBookmarkProfileFtueStateUseCase_Factory.create(newsFeedViewPagerHostRepositoryProvider, providesDefaultDispatcherProvider);
    this.setBookmarkProfileFtueStateUseCaseProvider = SetBookmarkProfileFtueStateUseCase_Factory.create(newsFeedViewPagerHostRepositoryProvider, providesDefaultDispatcherProvider);
    // Takes eight dependencies in a fixed positional order that must match the view model
    // factory's create signature. The telemetry factory is created inline and not kept in a field.
    this.newsFeedViewPagerViewModelProvider = NewsFeedViewPagerViewModel_Factory.create(dradeLioUseCaseProvider, activityBadgeCountUseCaseProvider, newsFeedViewPagerHostRepositoryProvider, openCategoryFeedPageDeepLinkUseCaseProvider, profilePicUseCaseProvider, NewsFeedHostTelemetry_Factory.create(), getBookmarkProfileFtueStateUseCaseProvider, setBookmarkProfileFtueStateUseCaseProvider);
    // DoubleCheck makes this component return one pager view model instance on every lookup. The
    // raw cast widens Provider<NewsFeedViewPagerViewModel> to Provider<ViewModel>, which generics
    // would otherwise reject.
    this.bindNewsFeedViewPagerViewModelProvider = DoubleCheck.provider((Provider) newsFeedViewPagerViewModelProvider);
    this.categoryPreferenceFtueRepositoryProvider = CategoryPreferenceFtueRepository_Factory.create(ftueLocalDataSourceProvider);
    this.categoryPreferenceFtueViewModelProvider = CategoryPreferenceFtueViewModel_Factory.create(categoryPreferenceFtueRepositoryProvider);
    // Same caching and widening for the category preference FTUE view model.
    this.bindCategoryPreferenceFtueViewModelProvider = DoubleCheck.provider((Provider) categoryPreferenceFtueViewModelProvider);
    // Map of view model class to its provider, used by the view model factory
    MapProviderFactory.Builder mapBuilder = MapProviderFactory.builder(2);
    // Keys are the concrete view model classes, so a lookup with any other class finds no entry.
    mapBuilder.put(NewsFeedViewPagerViewModel.class, bindNewsFeedViewPagerViewModelProvider);
    mapBuilder.put(CategoryPreferenceFtueViewModel.class, bindCategoryPreferenceFtueViewModelProvider);
    // The built map factory is held as the map provider and passed to the view model factory
    // below.
    MapProviderFactory mapFactory = mapBuilder.build();
    this.mapOfClassOfAndProviderOfViewModelProvider = mapFactory;
    // SingleCheck caches the view model factory without locking. DoubleCheck on the next line
    // wraps it again for a locked single instance.
    this.daggerViewModelFactoryProvider = SingleCheck.provider(MapFactoryHelper.of(mapOfClassOfAndProviderOfViewModelProvider));
    this.bindNewsFeedViewPagerViewModelFactoryProvider = DoubleCheck.provider((Provider) daggerViewModelFactoryProvider);
  }

  @Override
  public void inject(NewsFeedViewPagerHostFragment fragment) {
    injectNewsFeedViewPagerHostFragment(fragment);
  }

  private NewsFeedViewPagerHostFragment injectNewsFeedViewPagerHostFragment(
      NewsFeedViewPagerHostFragment instance) {
    // Calling get here creates the view model factory on the first injection and reuses it for
    // later injections into fragments through this component.
    NewsFeedViewPagerHostFragment_MembersInjector.injectViewModelFactory(instance, bindNewsFeedViewPagerViewModelFactoryProvider.get());
    return instance;
  }

  // Every setter rejects null at once through requireNonNull, so a missing part can only come from
  // a setter that was never called. build reports that case.
  public static final class Builder {
    private NewsFeedViewPagerHostModule newsFeedViewPagerHostModule;

    private CoreComponent coreComponent;

    private DBComponent dBComponent;

    private CoroutinesComponent coroutinesComponent;

    private NotificationSettingsDBComponent notificationSettingsDBComponent;

    private Builder() {
    }

    public Builder newsFeedViewPagerHostModule(
        NewsFeedViewPagerHostModule newsFeedViewPagerHostModuleParam) {
      // Rejects null on the spot instead of deferring to build, so the failure points at the bad
      // call.
      this.newsFeedViewPagerHostModule = Objects.requireNonNull(newsFeedViewPagerHostModuleParam);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponentParam) {
      this.coreComponent = Objects.requireNonNull(coreComponentParam);
      return this;
    }

    public Builder dBComponent(DBComponent dBComponentParam) {
      this.dBComponent = Objects.requireNonNull(dBComponentParam);
      return this;
    }

    public Builder coroutinesComponent(CoroutinesComponent coroutinesComponentParam) {
      this.coroutinesComponent = Objects.requireNonNull(coroutinesComponentParam);
      return this;
    }

    public Builder notificationSettingsDBComponent(
        NotificationSettingsDBComponent notificationSettingsDBComponentParam) {
      this.notificationSettingsDBComponent = Objects.requireNonNull(notificationSettingsDBComponentParam);
      return this;
    }

    public NewsFeedViewPagerHostComponent build() {
      // Each required part is checked along with its class, so a missing one can be named before
      // any provider is created.
      Preconditions.checkBuilderRequirement(newsFeedViewPagerHostModule, NewsFeedViewPagerHostModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(dBComponent, DBComponent.class);
      Preconditions.checkBuilderRequirement(coroutinesComponent, CoroutinesComponent.class);
      Preconditions.checkBuilderRequirement(notificationSettingsDBComponent, NotificationSettingsDBComponent.class);
      // All five parts are known non-null here, so the constructor and initialize run with a
      // complete set.
      return new DaggerNewsFeedViewPagerHostComponent(newsFeedViewPagerHostModule, coreComponent, dBComponent, coroutinesComponent, notificationSettingsDBComponent);
    }
  }

  // Adapts one CoreComponent method to a Provider. Each get calls the parent again, without
  // caching, and null-checks the result before returning it.
  public static final class com_valbeto_libraries_core_dagger_CoreComponent_provideRetrofit implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    public com_valbeto_libraries_core_dagger_CoreComponent_provideRetrofit(
        CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      // Callers sharing this provider still get whatever the parent returns on each call; any
      // reuse of one Retrofit instance depends on CoreComponent.
      Retrofit retrofit = coreComponent.provideRetrofit();
      Preconditions.checkNotNullFromComponent(retrofit);
      return retrofit;
    }
  }

  // IO dispatcher bridge; its get calls the parent on every request.
  public static final class com_valbeto_libraries_core_dagger_CoroutinesComponent_providesIoDispatcher implements Provider<CoroutineDispatcher> {
    private final CoroutinesComponent coroutinesComponent;

    public com_valbeto_libraries_core_dagger_CoroutinesComponent_providesIoDispatcher(
        CoroutinesComponent coroutinesComponent) {
      this.coroutinesComponent = coroutinesComponent;
    }

    @Override
    public CoroutineDispatcher get() {
      // The parent returns a CoroutineDispatcher, which is handed out as a CoroutineDispatcher.
      CoroutineDispatcher ioDispatcher = coroutinesComponent.providesIoDispatcher();
      Preconditions.checkNotNullFromComponent(ioDispatcher);
      return ioDispatcher;
    }
  }

  // Feed categories DAO bridge, used only by the local category data source.
  public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideDradeLioDao implements Provider<DradeLioDao> {
    private final DBComponent dBComponent;

    public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideDradeLioDao(
        DBComponent dBComponent) {
      this.dBComponent = dBComponent;
    }

    @Override
    public DradeLioDao get() {
      DradeLioDao dradeLioDao = dBComponent.provideDradeLioDao();
      Preconditions.checkNotNullFromComponent(dradeLioDao);
      return dradeLioDao;
    }
  }

  // Last-visited-time DAO bridge for the same local category data source.
  public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCategoryLastVisitedTimeDao implements Provider<CategoryLastVisitedTimeDao> {
    private final DBComponent dBComponent;

    public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCategoryLastVisitedTimeDao(
        DBComponent dBComponent) {
      this.dBComponent = dBComponent;
    }

    @Override
    public CategoryLastVisitedTimeDao get() {
      CategoryLastVisitedTimeDao categoryLastVisitedTimeDao = dBComponent.provideCategoryLastVisitedTimeDao();
      Preconditions.checkNotNullFromComponent(categoryLastVisitedTimeDao);
      return categoryLastVisitedTimeDao;
    }
  }

  // City order DAO bridge, the third input of the local category data source.
  public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideRajyaCityOrderDao implements Provider<RajyaCityOrderDao> {
    private final DBComponent dBComponent;

    public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideRajyaCityOrderDao(
        DBComponent dBComponent) {
      this.dBComponent = dBComponent;
    }

    @Override
    public RajyaCityOrderDao get() {
      RajyaCityOrderDao rajyaCityOrderDao = dBComponent.provideRajyaCityOrderDao();
      Preconditions.checkNotNullFromComponent(rajyaCityOrderDao);
      return rajyaCityOrderDao;
    }
  }

  // Category preference DAO bridge behind the category preference local data source.
  public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCategoryPreferenceDao implements Provider<CategoryPreferenceDao> {
    private final DBComponent dBComponent;

    public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCategoryPreferenceDao(
        DBComponent dBComponent) {
      this.dBComponent = dBComponent;
    }

    @Override
    public CategoryPreferenceDao get() {
      CategoryPreferenceDao categoryPreferenceDao = dBComponent.provideCategoryPreferenceDao();
      Preconditions.checkNotNullFromComponent(categoryPreferenceDao);
      return categoryPreferenceDao;
    }
  }

  // Returns an AppDao from the parent's string key-value method; it feeds the badge count local
  // data source.
  public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideStringKeyValueDao implements Provider<AppDao> {
    private final DBComponent dBComponent;

    public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideStringKeyValueDao(
        DBComponent dBComponent) {
      this.dBComponent = dBComponent;
    }

    @Override
    public AppDao get() {
      AppDao stringKeyValueDao = dBComponent.provideStringKeyValueDao();
      Preconditions.checkNotNullFromComponent(stringKeyValueDao);
      return stringKeyValueDao;
    }
  }

  // Counter preferences bridge, the third input of the badge count local data source.
  public static final class com_valbeto_libraries_core_dagger_CoreComponent_providesNotificationCenterNewsPref implements Provider<CounterPrefs> {
    private final CoreComponent coreComponent;

    public com_valbeto_libraries_core_dagger_CoreComponent_providesNotificationCenterNewsPref(
        CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public CounterPrefs get() {
      CounterPrefs notificationCenterNewsPref = coreComponent.providesNotificationCenterNewsPref();
      Preconditions.checkNotNullFromComponent(notificationCenterNewsPref);
      return notificationCenterNewsPref;
    }
  }

  // The only bridge into NotificationSettingsDBComponent; it supplies the notification category
  // DAO for badge counts.
  public static final class com_valbeto_libraries_notificationsettingsdatabase_dagger_NotificationSettingsDBComponent_provideNotificationCategoryDao implements Provider<NotificationCategoryDao> {
    private final NotificationSettingsDBComponent notificationSettingsDBComponent;

    public com_valbeto_libraries_notificationsettingsdatabase_dagger_NotificationSettingsDBComponent_provideNotificationCategoryDao(
        NotificationSettingsDBComponent notificationSettingsDBComponent) {
      this.notificationSettingsDBComponent = notificationSettingsDBComponent;
    }

    @Override
    public NotificationCategoryDao get() {
      NotificationCategoryDao notificationCategoryDao = notificationSettingsDBComponent.provideNotificationCategoryDao();
      Preconditions.checkNotNullFromComponent(notificationCategoryDao);
      return notificationCategoryDao;
    }
  }

  // Default dispatcher bridge; like the IO one, it calls the parent on every get.
  public static final class com_valbeto_libraries_core_dagger_CoroutinesComponent_providesDefaultDispatcher implements Provider<CoroutineDispatcher> {
    private final CoroutinesComponent coroutinesComponent;

    public com_valbeto_libraries_core_dagger_CoroutinesComponent_providesDefaultDispatcher(
        CoroutinesComponent coroutinesComponent) {
      this.coroutinesComponent = coroutinesComponent;
    }

    @Override
    public CoroutineDispatcher get() {
      // The parent returns a CoroutineDispatcher, which is handed out as a CoroutineDispatcher.
      CoroutineDispatcher defaultDispatcher = coroutinesComponent.providesDefaultDispatcher();
      Preconditions.checkNotNullFromComponent(defaultDispatcher);
      return defaultDispatcher;
    }
  }

  // Login shared preferences bridge at the start of the login chain behind the profile picture
  // provider.
  public static final class com_valbeto_libraries_core_dagger_CoreComponent_provideLoginSharedPreference implements Provider<LoginSharedPreferences> {
    private final CoreComponent coreComponent;

    public com_valbeto_libraries_core_dagger_CoreComponent_provideLoginSharedPreference(
        CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public LoginSharedPreferences get() {
      LoginSharedPreferences loginSharedPreferences = coreComponent.provideLoginSharedPreference();
      Preconditions.checkNotNullFromComponent(loginSharedPreferences);
      return loginSharedPreferences;
    }
  }
}
