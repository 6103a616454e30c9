/*
 * The graph of MainActivityComponent as Dagger generates it. The Builder takes the app component
 * and the activity's context and database modules, and build checks that each is set. initialize
 * wires each provider once, in dependency order: the app component's preferences, dispatchers and
 * Retrofit are read through adapters on every get, the data sources and repositories are cached
 * for the component, and the use cases feed the three view models that MainActivity reads. These
 * sit in a class-to-provider map behind one ViewModelFactory, so that a view model and its chain
 * are built only when the activity first reads it.
 */
package com.valbeto.ui;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import app.analytics3.BranchReferAnalytics;
import app.analytics3.HomeScreenTelemetry;
import app.bottomsheet.usecase.BottomSheetUseCase;
import app.bottomsheet.usecase.CheckForRefreshBottomSheetUseCase;
import app.component.AppComponent;
import app.config.flags.RemoteConfigFlag;
import app.database.AppContextModule;
import app.database.DatabaseModule;
import app.deeplink.BranchSanMapper;
import app.deeplink.BranchSdkHelper;
import app.di.service.SubscriptionTracker;
import app.di.service.TrackingDefaults;
import app.di4.ViewModelFactory;
import app.factory.FeedCategoryVisitedHolder;
import app.factory.HomePreferencesHolder;
import app.factory.UserConfigPreferences;
import app.factory2.AnalyticPrefChangeUseCase;
import app.factory2.DarkModeUseCase;
import app.factory2.DeferredDeeplinkHandleUseCase;
import app.factory2.FirstLaunchTrackingUseCase;
import app.factory2.GetAuthIdUseCase;
import app.factory2.GetNotificationPermissionShownUseCase;
import app.factory2.LoginDataResetUseCase;
import app.factory2.LoginStateChangeObservationUseCase;
import app.factory2.MarkNotificationPermissionShownUseCase;
import app.factory2.NavigationUseCase;
import app.factory2.OnboardLocalUseCase;
import app.factory2.ResolveAdInfoUseCase;
import app.factory2.SaveReferralDeeplinkWithFallbackUseCase;
import app.factory2.StickyNotificationScheduleUseCase;
import app.factory2.UpdateAdvertisingIdUseCase;
import app.factory2.UpdateSessionCountUseCase;
import app.factory2.ValidateReferralDataSubmissionUseCase;
import app.factory2.VideoBottomTabFtueUseCase;
import app.feedback.FeedbackConfig;
import app.feedback2.FeedbackHelper;
import app.features.FeatureRegistry;
import app.home.HomeViewModel;
import app.imageloader.GlideImageLoader;
import app.imageloader.ImageLoader;
import app.injection.CountryApi;
import app.injection.OnBoardDataSources;
import app.injection.OnBoardLocalDataSource;
import app.injection.OnBoardRemoteDataSource;
import app.login3.LoginLocalDataSource;
import app.login3.LoginRepository;
import app.mediasession.MediaSessionHolder;
import app.notification.StickyNotificationScheduler;
import app.notification.prefs.NotificationPrefsRepository;
import app.notification2.AutoStartSettingsPref;
import app.notification2.NotificationDependencies;
import app.notificationsettings.domain.AutoStartUsecase;
import app.notificationsettings.domain.RemoteConfig;
import app.notifications.storage.ContextHolder;
import app.notifications.storage.NotificationSettingsProvider;
import app.player.MediaPlayServiceHandler;
import app.podcast.PodcastFullViewModel;
import app.premium.CreateOrderUsecase;
import app.premium.GetLoginStatusUseCase;
import app.premium.MarkPodcastReadUseCase;
import app.providers.ReferralGetBranchUrlFallbackUseCase;
import app.referral.ReferralApiHolder;
import app.referral.ReferralValidationApi;
import app.referral.repository.ReferralRepository;
import app.repo.HomeDataSources;
import app.repo.LoginResetHolder;
import app.subscription.SubscriptionCommonRepository;
import app.subscription.api.SubscriptionApi;
import app.subscription.api.SubscriptionRepository;
import app.subscription.usecase.OfferDataUseCase;
import app.theme.data.AppThemeLocalDataSource;
import app.ui.base.ScreenInfo;
import autostart.AutoStartPermissionHelper;
import bottomsheet2.BottomSheetLocalDataSource;
import bottomsheet2.BottomSheetRepository;
import com.valbeto.features.subscription.ui.offer.OfferViewModel;
import data.remote.update.UpdateApiHolder;
import data.remote.update.UserUpdateApi;
import deviceinfo.DeviceInfoDataSource;
import ftue.data.FtueLocalDataSource;
import ftue.data.FtueSharedPreferences;
import kotlinx.coroutines.CoroutineDispatcher;
import notification.NotificationRepository;
import notificationsettings.NotificationSettingsApi;
import notificationsettings.NotificationSettingsDataSource;
import notificationsettings2.NotificationSettingsRepository;
import onboard.data.OnboardLocalDataSource;
import onboard.domain.IsNonIndianCountryUseCase;
import onboard.domain.NewOnBoardCompleteUseCase;
import onboard.domain.OnBoardLaunchUsecase;
import onboard.domain.ShowGdprConsentDialogUseCase;
import rewards.repository.RewardsBannerLocalDatasource;
import rewards.repository.RewardsBannerLocalHolder;
import rewards2.RewardsBannerRefreshWorkUseCase;
import subscription.SubscriptionCommonLocalDataSource;
import subscription.data.SubscriptionApiHolder;
import subscription.payment.SubscriptionDataRepository;
import usersync.local.UserPreferenceSyncLocalDataSource;
import usersync.worker.UserPreferenceSyncWorkerRepository;
import usersync2.CheckForUserPrefSyncUseCase;
import viewmodelfactory.ViewModelFactoryProvider;
import webpages.WebPageUrlProvider;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Objects;

/**
 * The unchecked and rawtypes warnings come from the view-model map, where each typed provider such
 * as Provider<HomeViewModel> goes in as a raw Provider so it can sit among values typed
 * Provider<ViewModel>.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMainActivityComponent implements MainActivityComponent {
  private final DaggerMainActivityComponent mainActivityComponent = this;

  // Not cached: each get calls getApplicationContext on the module's context. Later steps cast
  // that result to android.app.Application and to WebPageUrlProvider, so the application context
  // must be both, or those providers throw ClassCastException the first time they run.
  private Provider<Context> provideContextProvider;

  // The IO dispatcher, read through the adapter class at the end of this file. It is unscoped, so
  // each get asks the app component again. Most objects below read it once, when they are built.
  private Provider<CoroutineDispatcher> getIoScopeProvider;

  private Provider<OnboardLocalDataSource> onboardLocalDataSourceProvider;

  private Provider<HomeDataSources> homeDataSourcesProvider;

  private Provider<LoginRepository> loginRepositoryProvider;

  private Provider<DeviceInfoDataSource> deviceInfoDataSourceProvider;

  private Provider<OnBoardDataSources> onBoardDataSourcesProvider;

  private Provider<BottomSheetRepository> bottomSheetRepositoryProvider;

  private Provider<AutoStartUsecase> autoStartUsecaseProvider;

  private Provider<DeferredDeeplinkHandleUseCase> deferredDeeplinkHandleUseCaseProvider;

  private Provider<StickyNotificationScheduleUseCase> stickyNotificationScheduleUseCaseProvider;

  // Unscoped on its own: each get builds a new HomeViewModel and every unscoped use case beneath
  // it. The view model is single per component only because of the DoubleCheck wrapper that the
  // view-model map puts around it, so reading this field directly would bypass that cache.
  private Provider<HomeViewModel> homeViewModelProvider;

  private Provider<SubscriptionCommonLocalDataSource> subscriptionCommonLocalDataSourceProvider;

  private Provider<SubscriptionCommonRepository> subscriptionCommonRepositoryProvider;

  private Provider<SubscriptionTracker> subscriptionTrackerProvider;

  // Unscoped like the home provider; its single instance likewise comes only from the map's
  // wrapper.
  private Provider<OfferViewModel> offerViewModelProvider;

  private Provider<MediaPlayServiceHandler> mediaPlayServiceHandlerProvider;

  private Provider<PodcastFullViewModel> podcastFullViewModelProvider;

  // Holds three entries: HomeViewModel, OfferViewModel and PodcastFullViewModel. A class that is
  // not among them has no provider in this component.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  // Private: only Builder.build calls it, after all three arguments have passed the builder's
  // checks, so initialize dereferences them without null tests.
  private DaggerMainActivityComponent(AppComponent appComponent, AppContextModule contextModule,
      DatabaseModule databaseModule) {

    initialize(appComponent, contextModule, databaseModule);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters most for the map and factory steps near the end, because they take the provider
  // objects in these fields at once. A view-model field still null at that moment would be stored
  // as null. The lambdas, by contrast, read the fields they use only when get is called.
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final AppContextModule contextModule,
      final DatabaseModule databaseModule) {
    // Each line reads only fields assigned above it.
    this.provideContextProvider = () -> contextModule.context.getApplicationContext();
    // An adapter rather than a stored value, so every get re-reads appComponent.getIoScope and
    // fails with NullPointerException if that returns null.
    this.getIoScopeProvider = new app_component_AppComponent_getIoScope(appComponent);
    // Cached, and shared by HomeDataSources, OnBoardDataSources, the bottom-sheet repository and
    // several use cases, so they all work on one instance. The gateway comes in as a
    // DoubleCheck.lazy, so getGateway is not called until the data source first asks for it, and
    // then only once.
    this.onboardLocalDataSourceProvider = DoubleCheck.provider(() -> new OnboardLocalDataSource(DoubleCheck.lazy(appComponent::getGateway), getIoScopeProvider.get()));
    // Built once on first get, together with all its parts. The context is cast to
    // android.app.Application for UserConfigPreferences. The UserUpdateApi service is created from
    // the app's Retrofit here and kept, because the whole object is cached.
    this.homeDataSourcesProvider = DoubleCheck.provider(() -> new HomeDataSources(
        new FtueLocalDataSource(new FtueSharedPreferences(provideContextProvider.get()), getIoScopeProvider.get()),
        new HomePreferencesHolder(new UserConfigPreferences((android.app.Application) provideContextProvider.get())),
        new UpdateApiHolder(appComponent.getRetrofit().create(UserUpdateApi.class)),
        new AppThemeLocalDataSource(appComponent::getAdConfig),
        onboardLocalDataSourceProvider.get(),
        appComponent.getAuthProvider()));
    // Cached, and shared by the login-state, navigation and login-status use cases; analytics is
    // lazy and read on first use. The referral chain below builds its own LoginLocalDataSource,
    // not this repository's.
    this.loginRepositoryProvider = DoubleCheck.provider(() -> new LoginRepository(new LoginLocalDataSource(DoubleCheck.lazy(appComponent::getAnalytics))));
    // Cached device information. Ad info, first-launch tracking and the referral fallback all read
    // this one instance.
    this.deviceInfoDataSourceProvider = DoubleCheck.provider(() -> new DeviceInfoDataSource(provideContextProvider.get(), getIoScopeProvider.get()));
    // Cached. It wraps the shared onboard local data source together with the city DAO and the
    // country service, and four onboarding use cases of HomeViewModel read it.
    this.onBoardDataSourcesProvider = DoubleCheck.provider(() -> new OnBoardDataSources(
        onboardLocalDataSourceProvider.get(),
        new OnBoardLocalDataSource(databaseModule.cityDataDao()),
        new OnBoardRemoteDataSource(appComponent.getRetrofit().create(CountryApi.class))));
    // Cached, so BottomSheetUseCase and CheckForRefreshBottomSheetUseCase work on one repository
    // and one local data source.
    this.bottomSheetRepositoryProvider = DoubleCheck.provider(() -> new BottomSheetRepository(
        new BottomSheetLocalDataSource(getIoScopeProvider.get(), databaseModule.bottomSheetDao(), appComponent.getConfig()),
        onboardLocalDataSourceProvider.get(),
        appComponent.getFeatureFlags()));
    // The auto-start dialog's limits are the remote flags: the file's label, minutes before the
    // first display, days between displays and the most displays.
    this.autoStartUsecaseProvider = () -> new AutoStartUsecase(getIoScopeProvider.get(),
        new AutoStartPermissionHelper(provideContextProvider.get(), getIoScopeProvider.get()),
        new NotificationSettingsRepository(provideContextProvider.get(),
            new NotificationDependencies(new NotificationSettingsProvider(new ContextHolder(provideContextProvider.get())).getDatabase(),
                databaseModule.notificationAutoStartDao(), new AutoStartSettingsPref(provideContextProvider.get())),
            new NotificationSettingsDataSource(appComponent.getRetrofit().create(NotificationSettingsApi.class)),
            new NotificationPrefsRepository(DoubleCheck.lazy(appComponent::getGateway))),
        new RemoteConfig(FeatureRegistry.INSTANCE.resolve(RemoteConfigFlag.AutostartFileFlag.INSTANCE),
            FeatureRegistry.INSTANCE.resolve(RemoteConfigFlag.AutostartFirstSessionMinutesFlag.INSTANCE),
            FeatureRegistry.INSTANCE.resolve(RemoteConfigFlag.AutostartNextSessionDaysFlag.INSTANCE),
            FeatureRegistry.INSTANCE.resolve(RemoteConfigFlag.AutostartDisplayCountFlag.INSTANCE)),
        NotificationRepository.Companion.getInstance(provideContextProvider.get()));
    // Unscoped: each get builds the whole referral chain anew. That includes a
    // ReferralValidationApi service, a ReferralRepository and two BranchSdkHelper instances, one
    // for the save-with-fallback step and one for the handler itself. The cached home, onboard and
    // device data sources inside it are shared. HomeViewModel is its only reader here.
    this.deferredDeeplinkHandleUseCaseProvider = () -> new DeferredDeeplinkHandleUseCase(homeDataSourcesProvider.get(),
        new BranchSanMapper(),
        new SaveReferralDeeplinkWithFallbackUseCase(new OnboardLocalUseCase(onboardLocalDataSourceProvider.get(), getIoScopeProvider.get()),
            homeDataSourcesProvider.get(), new BranchReferAnalytics(),
            new ReferralGetBranchUrlFallbackUseCase(new ReferralRepository(new ReferralApiHolder(appComponent.getRetrofit().create(ReferralValidationApi.class)),
                new LoginLocalDataSource(DoubleCheck.lazy(appComponent::getAnalytics)), onboardLocalDataSourceProvider.get()),
                getIoScopeProvider.get(), deviceInfoDataSourceProvider.get()),
            getIoScopeProvider.get(), new BranchSdkHelper()),
        getIoScopeProvider.get(), new BranchSdkHelper());
    // Unscoped; one is built per HomeViewModel, with its own OnboardLocalUseCase over the shared
    // onboard data source.
    this.stickyNotificationScheduleUseCaseProvider = () -> new StickyNotificationScheduleUseCase(
        new OnboardLocalUseCase(onboardLocalDataSourceProvider.get(), getIoScopeProvider.get()),
        new StickyNotificationScheduler(provideContextProvider.get()), getIoScopeProvider.get());
    // It reads every cached data source and repository above, so its first get builds any of them
    // not yet built. Each use case argument is a new object, but those that wrap the same data
    // source, such as the many over HomeDataSources, share that one instance. The context argument
    // is the application context, not the activity.
    this.homeViewModelProvider = () -> new HomeViewModel(homeDataSourcesProvider.get(),
        new ResolveAdInfoUseCase(deviceInfoDataSourceProvider.get(), getIoScopeProvider.get()),
        new UpdateAdvertisingIdUseCase(homeDataSourcesProvider.get(), getIoScopeProvider.get()),
        autoStartUsecaseProvider.get(),
        deferredDeeplinkHandleUseCaseProvider.get(),
        appComponent.getRepository(),
        new FirstLaunchTrackingUseCase(onboardLocalDataSourceProvider.get(), deviceInfoDataSourceProvider.get(), new BranchReferAnalytics(), getIoScopeProvider.get()),
        new LoginStateChangeObservationUseCase(loginRepositoryProvider.get(), getIoScopeProvider.get()),
        new LoginDataResetUseCase(new LoginResetHolder(new FeedCategoryVisitedHolder(databaseModule.categoryLastVisitedTimeDao())), getIoScopeProvider.get()),
        new NavigationUseCase(loginRepositoryProvider.get(), getIoScopeProvider.get()),
        new AnalyticPrefChangeUseCase(provideContextProvider.get(), getIoScopeProvider.get()),
        new HomeScreenTelemetry(),
        new DarkModeUseCase(homeDataSourcesProvider.get(), getIoScopeProvider.get()),
        new UpdateSessionCountUseCase(onboardLocalDataSourceProvider.get(), getIoScopeProvider.get()),
        stickyNotificationScheduleUseCaseProvider.get(),
        new VideoBottomTabFtueUseCase(homeDataSourcesProvider.get(), getIoScopeProvider.get()),
        new ValidateReferralDataSubmissionUseCase(onboardLocalDataSourceProvider.get(), getIoScopeProvider.get()),
        new RewardsBannerRefreshWorkUseCase(new RewardsBannerLocalHolder(new RewardsBannerLocalDatasource(appComponent.getAnalyticsTracker())), getIoScopeProvider.get()),
        new OnBoardLaunchUsecase(onBoardDataSourcesProvider.get(), getIoScopeProvider.get()),
        new NewOnBoardCompleteUseCase(onBoardDataSourcesProvider.get(), getIoScopeProvider.get()),
        provideContextProvider.get(),
        new BottomSheetUseCase(bottomSheetRepositoryProvider.get(), getIoScopeProvider.get()),
        new CheckForRefreshBottomSheetUseCase(bottomSheetRepositoryProvider.get(), getIoScopeProvider.get()),
        new CheckForUserPrefSyncUseCase(new UserPreferenceSyncWorkerRepository(getIoScopeProvider.get(), new UserPreferenceSyncLocalDataSource(appComponent.getConfig())), getIoScopeProvider.get()),
        new ShowGdprConsentDialogUseCase(onBoardDataSourcesProvider.get(), getIoScopeProvider.get()),
        new IsNonIndianCountryUseCase(onBoardDataSourcesProvider.get(), getIoScopeProvider.get()),
        new MarkNotificationPermissionShownUseCase(homeDataSourcesProvider.get(), getIoScopeProvider.get()),
        new GetNotificationPermissionShownUseCase(homeDataSourcesProvider.get(), getIoScopeProvider.get()),
        new GetAuthIdUseCase(homeDataSourcesProvider.get(), getIoScopeProvider.get()));
    // Cached, so the offer screen's data repository and the common repository reach the
    // subscription status and config DAOs through one object.
    this.subscriptionCommonLocalDataSourceProvider = DoubleCheck.provider(() -> new SubscriptionCommonLocalDataSource(
        databaseModule.subscriptionStatusDao(), databaseModule.subscriptionConfigDao(), appComponent.getSubscriptionIntroPrefs()));
    // Cached. CreateOrderUsecase in OfferViewModel and MarkPodcastReadUseCase in
    // PodcastFullViewModel share it, along with its one service of type
    // app.subscription.api.SubscriptionApi.
    this.subscriptionCommonRepositoryProvider = DoubleCheck.provider(() -> new SubscriptionCommonRepository(
        new SubscriptionRepository(appComponent.getRetrofit().create(SubscriptionApi.class)),
        subscriptionCommonLocalDataSourceProvider.get(), new TrackingDefaults()));
    // Cached with a fixed ScreenInfo built from "Home", "Subscription" and null, so OfferViewModel
    // and its CreateOrderUsecase receive the same tracker. The screen components in the component
    // package instead build their tracker from the screen's own ScreenInfo.
    this.subscriptionTrackerProvider = DoubleCheck.provider(() -> new SubscriptionTracker(new ScreenInfo("Home", "Subscription", null)));
    // Two casts run at build time: the feature flags to appinfo.IApp and the application context
    // to WebPageUrlProvider, so the first build throws ClassCastException if either fails. The
    // terms and FAQ URLs are read once, at construction. FeedbackHelper is lazy, built when the
    // feedback config first needs it. The data repository's service is
    // subscription.data.SubscriptionApi, a different type from the common repository's.
    this.offerViewModelProvider = () -> new OfferViewModel(
        new OfferDataUseCase(new SubscriptionDataRepository(
            new SubscriptionApiHolder(appComponent.getRetrofit().create(subscription.data.SubscriptionApi.class)),
            subscriptionCommonLocalDataSourceProvider.get(),
            new FeedbackConfig((appinfo.IApp) appComponent.getFeatureFlags(), appComponent.getAuthProvider(),
                DoubleCheck.lazy(() -> new FeedbackHelper(provideContextProvider.get())))), getIoScopeProvider.get()),
        new CreateOrderUsecase(subscriptionCommonRepositoryProvider.get(), subscriptionTrackerProvider.get(), getIoScopeProvider.get()),
        ((WebPageUrlProvider) provideContextProvider.get()).termsAndConditionsUrl(),
        ((WebPageUrlProvider) provideContextProvider.get()).subscriptionFaqUrl(),
        subscriptionTrackerProvider.get());
    // The app's one player, from the podcast module: the mini player, the full screen and the
    // service share it.
    this.mediaPlayServiceHandlerProvider = DoubleCheck.provider(() -> {
      // The holder serves only as a local module and is not kept; the cache holds the handler it
      // produces.
      MediaSessionHolder mediaSessionHolder = new MediaSessionHolder(provideContextProvider.get());
      // Built inside out: the audio attributes configure the player, and the player goes into the
      // handler.
      return mediaSessionHolder.provideMediaPlayServiceHandler(mediaSessionHolder.providePlayer(mediaSessionHolder.provideAudioAttributes()));
    });
    // It shares the cached handler, common repository and login repository, and gets its own media
    // source factory over the application context. Its image loader comes from
    // GlideImageLoader.getInstance directly, not from provideImageLoaderProvider.
    this.podcastFullViewModelProvider = () -> new PodcastFullViewModel(provideContextProvider.get(),
        mediaPlayServiceHandlerProvider.get(),
        new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(provideContextProvider.get())),
        new MarkPodcastReadUseCase(subscriptionCommonRepositoryProvider.get(), getIoScopeProvider.get()),
        new GetLoginStatusUseCase(loginRepositoryProvider.get(), getIoScopeProvider.get()),
        new analytics.AnalyticsTracker(),
        GlideImageLoader.Companion.getInstance(provideContextProvider.get()));
    // Each view model is cached, so the activity's delegates and a later read share one instance.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(3)
        .put(HomeViewModel.class, DoubleCheck.provider((Provider) homeViewModelProvider))
        .put(OfferViewModel.class, DoubleCheck.provider((Provider) offerViewModelProvider))
        .put(PodcastFullViewModel.class, DoubleCheck.provider((Provider) podcastFullViewModelProvider))
        .build();
    // Cached, so viewModelFactory() hands out one factory object for the component's life. The
    // factory receives the map provider itself, so no view model is built at this point.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryProvider.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Cached per component: the first imageLoader() call runs getInstance with the application
    // context, and later calls return that same result.
    this.provideImageLoaderProvider = DoubleCheck.provider(() -> GlideImageLoader.Companion.getInstance(provideContextProvider.get()));
  }

  @Override
  public ViewModelProvider.Factory viewModelFactory() {
    return viewModelFactoryProvider.get();
  }

  @Override
  public ImageLoader imageLoader() {
    return provideImageLoaderProvider.get();
  }

  // Each setter rejects null at once with NullPointerException, and build rejects a module that
  // was never set with IllegalStateException. A second call to a setter replaces the first value.
  public static final class Builder {
    private AppComponent appComponent;

    private AppContextModule contextModule;

    private DatabaseModule databaseModule;

    /**
     * Private: Builder instances come only from builder().
     */
    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Objects.requireNonNull(appComponent);
      return this;
    }

    public Builder contextModule(AppContextModule contextModule) {
      this.contextModule = Objects.requireNonNull(contextModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Objects.requireNonNull(databaseModule);
      return this;
    }

    /**
     * Each call makes a new component with its own caches, so two builds from the same builder
     * share no data source, repository or view model.
     */
    public MainActivityComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(contextModule, AppContextModule.class);
      Preconditions.checkBuilderRequirement(databaseModule, DatabaseModule.class);
      return new DaggerMainActivityComponent(appComponent, contextModule, databaseModule);
    }
  }

  // Stores only the app component and keeps no dispatcher between calls.
  public static final class app_component_AppComponent_getIoScope implements Provider<CoroutineDispatcher> {
    private final AppComponent appComponent;

    public app_component_AppComponent_getIoScope(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CoroutineDispatcher get() {
      CoroutineDispatcher dispatcher = appComponent.getIoScope();
      // A null from the app component becomes a NullPointerException here, before any data source
      // receives it.
      Preconditions.checkNotNullFromComponent(dispatcher);
      return dispatcher;
    }
  }
}
