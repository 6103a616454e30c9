/*
 * Assembles the providers behind the epaper screens. The constructor pulls single objects out of
 * six outside sources through small adapter classes and feeds them into a chain of factories. The
 * chain ends with providers for EpaperViewModel and EpaperShareViewModel, which are gathered into
 * a class-keyed map that backs viewModelFactory. Control runs once, top to bottom, through the
 * constructor, and every factory there receives only objects built on earlier lines. The nested
 * adapters all share one shape: each stores one source, calls one getter on it in get(), passes
 * the result to Preconditions.checkNotNullFromComponent and returns it without keeping it.
 */
package app.di2;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.city.CityDataDao;
import app.city.RajyaCityOrderDao;
import app.city.RajyaDataDao;
import app.citydata.RepositoryFactory;
import app.belvevan.BelveVanDao;
import app.di.ProviderFactory;
import app.di.providers2.AppApiFactory;
import app.di.providers2.AppServiceFactory;
import app.di.providers2.DatabaseProvider;
import app.di.providers2.SubscriptionApiFactory;
import app.di.providers2.ValueFactory;
import app.di4.ProviderHolder;
import app.di4.ViewModelFactory;
import app.epaper.EpaperPreferencesHolder;
import app.epaper.prefs.EpaperCityVersionHolder;
import app.epaper.prefs.EpaperPrefsStore;
import app.epaper.repository.FeedProvider;
import app.container.ComponentFactory;
import app.factory.ComponentProvider;
import app.factory2.AppProviderFactory;
import app.factory2.ProviderFactory2;
import app.factory2.ProviderFactory3;
import app.factory2.ProviderSwitch;
import app.factory3.BelveVanApi;
import app.factory3.ProviderSwitchFactory;
import app.login.domain.SwitchFactory;
import app.login3.LoginSharedPreferences;
import app.module.BelveVanModule;
import app.repo.SwitchDepProvider;
import kotlinx.coroutines.CoroutineDispatcher;
import app.subscription.api.SubscriptionApi;
import app.subscription2.SubscriptionIntroPrefs;
import app.ui.base.ScreenInfo;
import dagger.internal.Preconditions;
import data.remote.update.MapFactoryHelper;
import data.subscription.SubscriptionConfigDao;
import data.subscription.SubscriptionStatusDao;
import di.factories.SwitchingProvider;
import epaper.api2.EpaperApi;
import epaper.api2.EpaperRepository;
import epaper.db.MagazineDatabase;
import epaper.ftue.EpaperFtueDeps;
import epaper.viewmodel.AppComponentFactory;
import epaper.viewmodel.EpaperShareViewModel;
import epaper.viewmodel.EpaperViewModel;
import ftue.data.FtueSharedPreferences;
import tracking.DayEventTracking;

/**
 * Fields are public and non-final but are set only in the constructor, and many are read again a
 * few lines later as inputs to other factories.
 */
public final class AppComponent {
   public javax.inject.Provider<Context> contextProvider;
   public javax.inject.Provider<EpaperPreferencesHolder> prefsProvider;
   public ApiProvider sessionProviderHolder;
   public javax.inject.Provider<EpaperApi> networkProvider;
   public javax.inject.Provider<EpaperRepository> cacheProvider;
   /**
    * Holds the FtueSharedPreferences provider built by AppApiFactory, and it is assigned inside
    * the argument list of the retrofitProvider step.
    */
   public javax.inject.Provider<FtueSharedPreferences> dispatcherProvider;
   /**
    * A NetworkProvider adapter that returns the CoroutineDispatcher from ProviderHolder.getDefaultScope;
    * it is passed unwrapped to retrofitProvider, viewModelDeps, sessionStore, sessionStoreBinder
    * and navigationBinder.
    */
   public NetworkProvider okHttpProvider;
   public app.factory2.ProviderFactory retrofitProvider;
   public MapFactoryHelper sharedPrefsBinder;
   public javax.inject.Provider<BelveVanApi> repositoryProvider;
   public ProviderSwitchFactory repositoryBinder;
   /**
    * The FeedProvider shared by five later consumers: viewModelDeps, sessionStore,
    * sessionStoreBinder, the EpaperViewModel factory and navigationBinder.
    */
   public FeedProvider useCaseFactory;
   public javax.inject.Provider<SubscriptionApi> apiServiceProvider;
   public SwitchingProvider apiServiceBinder;
   public app.injection.ServiceFactory analyticsTracker;
   public javax.inject.Provider<ScreenInfo> deviceInfoProvider;
   public SwitchDepProvider deviceInfoBinder;
   public EpaperFtueDeps viewModelDeps;
   public javax.inject.Provider<DayEventTracking> loggerProvider;
   public app.factory2.ServiceFactory sessionStore;
   public AppProviderFactory sessionStoreBinder;
   public TokenProvider authTokenProvider;
   public app.epaper.imagerequest.ServiceFactory authTokenBinder;
   public javax.inject.Provider<EpaperViewModel> viewModelProvider;
   public ProviderSwitch navigationBinder;
   public javax.inject.Provider<EpaperShareViewModel> viewModelMapProvider;
   /**
    * Inner provider built from the view model map; viewModelFactory is the same chain passed once
    * more through DoubleCheck.provider.
    */
   public javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider;
   public javax.inject.Provider<ViewModelProvider.Factory> viewModelFactory;

   /**
    * Java leaves a field null until it is assigned, so every statement may read only fields set
    * above it. Moving an assignment below its first reader, such as useCaseFactory below
    * viewModelDeps, would hand null to that factory. Every Provider field except
    * viewModelFactoryProvider comes out of DoubleCheck.provider, while adapters and binders are stored as
    * built.
    */
   public AppComponent(AppDependencies dependencies, BelveVanModule belveVanModule, app.di4.AppComponent coreComponent,
         MagazineDatabase magazineDatabase, ProviderHolder providerHolder, app.database.AppComponent databaseComponent) {
      // contextProvider is read again by AppApiFactory, the logger factory and the EpaperViewModel
      // factory, so it must come first.
      this.contextProvider = dagger.internal.DoubleCheck.provider(new DatabaseProvider(dependencies, 1));
      // The EpaperPrefsStore adapter is kept local because only prefsProvider reads it.
      StoreProvider storeProvider = new StoreProvider(coreComponent);
      this.prefsProvider = dagger.internal.DoubleCheck.provider(new SwitchDepProvider(storeProvider, 1));
      // One ApiProvider, returning the retrofit2.Retrofit from getRetrofit, is shared by the network,
      // city-edition repository and subscription API factories.
      this.sessionProviderHolder = new ApiProvider(coreComponent);
      this.networkProvider = dagger.internal.DoubleCheck.provider(new AppServiceFactory(dependencies, this.sessionProviderHolder, 2));
      this.cacheProvider = dagger.internal.DoubleCheck.provider(new ComponentProvider(this.networkProvider, 1));
      // Arguments are evaluated left to right, so dispatcherProvider and then okHttpProvider are
      // assigned before createAlternate runs, and both fields remain set for later readers.
      this.retrofitProvider = app.factory2.ProviderFactory.createAlternate(
         this.dispatcherProvider = dagger.internal.DoubleCheck.provider(new AppApiFactory(dependencies, this.contextProvider, 2)),
         this.okHttpProvider = new NetworkProvider(providerHolder)
      );
      // ContextBoundProvider reads the BelveVanDao from MagazineDatabase.getEditionDao on each
      // get.
      this.sharedPrefsBinder = new MapFactoryHelper(new ContextBoundProvider(magazineDatabase), 1);
      this.repositoryProvider = dagger.internal.DoubleCheck.provider(new RepositoryFactory(belveVanModule, this.sessionProviderHolder, 0));
      this.repositoryBinder = new ProviderSwitchFactory(this.repositoryProvider, 0);
      // The three database-component adapters go in as CityDataDao, RajyaDataDao and
      // RajyaCityOrderDao, in that order, and only useCaseFactory uses the result.
      SwitchFactory switchFactory = SwitchFactory.create(
         new ConfigProvider(databaseComponent), new UserProvider(databaseComponent), new LocaleProvider(databaseComponent)
      );
      // useCaseFactory needs six inputs built above, so it cannot move earlier than switchFactory.
      this.useCaseFactory = new FeedProvider(
         this.prefsProvider, this.cacheProvider, this.retrofitProvider, this.sharedPrefsBinder, this.repositoryBinder, switchFactory, 0
      );
      // apiServiceProvider is set inside the call, and later code reads only apiServiceBinder.
      this.apiServiceBinder = SwitchingProvider.create(
         this.apiServiceProvider = dagger.internal.DoubleCheck.provider(new SubscriptionApiFactory(dependencies, this.sessionProviderHolder, 2))
      );
      // Combines the SubscriptionStatusDao, SubscriptionConfigDao and SubscriptionIntroPrefs
      // adapters; it is kept local because only analyticsTracker reads it.
      ProviderFactory subscriptionProviderFactory = ProviderFactory.createWithDefault(
         new SettingsProvider(databaseComponent), new AccountProvider(databaseComponent), new AnalyticsProvider(coreComponent)
      );
      // analyticsTracker feeds viewModelDeps, authTokenBinder, tokenServiceFactory and
      // trackerProviderFactory, so it must precede all four.
      this.analyticsTracker = app.injection.ServiceFactory.create(this.apiServiceBinder, subscriptionProviderFactory);
      // deviceInfoProvider holds ScreenInfo from ValueFactory and is set inline; its binder goes
      // to viewModelDeps, authTokenBinder and the EpaperViewModel factory.
      this.deviceInfoBinder = SwitchDepProvider.create(this.deviceInfoProvider = dagger.internal.DoubleCheck.provider(new ValueFactory(dependencies, 1)));
      // EpaperFtueDeps is built again for EpaperShareViewModel, with different inputs and a
      // trailing argument of 1 instead of 0.
      this.viewModelDeps = new EpaperFtueDeps(this.useCaseFactory, this.analyticsTracker, this.okHttpProvider, this.deviceInfoBinder, 0);
      this.loggerProvider = dagger.internal.DoubleCheck.provider(new app.di.providers2.ServiceFactory(dependencies, this.contextProvider, 1));
      // sessionStore and sessionStoreBinder take the same two inputs but are different classes
      // with different trailing arguments, and both go to the EpaperViewModel factory.
      this.sessionStore = new app.factory2.ServiceFactory(this.useCaseFactory, this.okHttpProvider, 5);
      this.sessionStoreBinder = new AppProviderFactory(this.useCaseFactory, this.okHttpProvider, 2);
      this.authTokenProvider = new TokenProvider(providerHolder);
      this.authTokenBinder = new app.epaper.imagerequest.ServiceFactory(
         this.analyticsTracker, this.deviceInfoBinder, this.authTokenProvider, 5
      );
      // Built with createAlternate rather than the constructor used for sessionStore, and kept
      // local since only the EpaperViewModel factory reads it.
      app.factory2.ServiceFactory tokenServiceFactory = app.factory2.ServiceFactory.createAlternate(this.analyticsTracker, this.authTokenProvider);
      // The nine arguments are positional, so their order must match AppComponentFactory's
      // constructor.
      this.viewModelProvider = dagger.internal.DoubleCheck.provider(
         new AppComponentFactory(
            this.contextProvider,
            this.viewModelDeps,
            this.useCaseFactory,
            this.loggerProvider,
            this.sessionStore,
            this.sessionStoreBinder,
            this.authTokenBinder,
            tokenServiceFactory,
            this.deviceInfoBinder
         )
      );
      this.navigationBinder = new ProviderSwitch(this.useCaseFactory, this.okHttpProvider, 4);
      // The LoginSharedPreferences adapter is wrapped twice, by ComponentProvider.create and then
      // by ComponentFactory.create, before it joins authTokenProvider in ProviderFactory2.
      ComponentFactory profileFactory = ComponentFactory.create(ComponentProvider.create(new ProfileProvider(coreComponent)));
      ProviderFactory2 profileProviderFactory = new ProviderFactory2(profileFactory, this.authTokenProvider, 3);
      ProviderFactory3 trackerProviderFactory = new ProviderFactory3(this.analyticsTracker, this.authTokenProvider, 2);
      SessionProvider sessionProvider = new SessionProvider(coreComponent);
      // Provider for EpaperShareViewModel, built from navigationBinder, the profile and tracker
      // factories and the EpaperCityVersionHolder adapter.
      this.viewModelMapProvider = dagger.internal.DoubleCheck.provider(
         new EpaperFtueDeps(this.navigationBinder, profileProviderFactory, trackerProviderFactory, sessionProvider, 1)
      );
      // Only EpaperViewModel and EpaperShareViewModel are keyed here, so they are the two classes
      // whose providers reach viewModelFactory.
      dagger.internal.MapProviderFactory.Builder viewModelMapBuilder = dagger.internal.MapProviderFactory.builder(2);
      viewModelMapBuilder.put(EpaperViewModel.class, this.viewModelProvider);
      viewModelMapBuilder.put(EpaperShareViewModel.class, this.viewModelMapProvider);
      this.viewModelFactory = dagger.internal.DoubleCheck.provider(
         this.viewModelFactoryProvider = dagger.internal.SingleCheck.provider(MapFactoryHelper.create(viewModelMapBuilder.build()))
      );
   }

   /**
    * Returns the SubscriptionConfigDao from the database component's getConnectivityChecker, read
    * afresh on every get; it is the second input of subscriptionProviderFactory.
    */
   public static final class AccountProvider implements javax.inject.Provider {
      public final app.database.AppComponent source;

      public AccountProvider(app.database.AppComponent source) {
         this.source = source;
      }

      @Override
      public final Object get() {
         SubscriptionConfigDao configDao = this.source.getConnectivityChecker();
         Preconditions.checkNotNullFromComponent(configDao);
         return configDao;
      }
   }

   /**
    * Returns the SubscriptionIntroPrefs from the core component's getPermissionHelper; it is the
    * third input of subscriptionProviderFactory.
    */
   public static final class AnalyticsProvider implements javax.inject.Provider {
      public final app.di4.AppComponent source;

      public AnalyticsProvider(app.di4.AppComponent source) {
         this.source = source;
      }

      @Override
      public final Object get() {
         SubscriptionIntroPrefs introPrefs = this.source.getPermissionHelper();
         Preconditions.checkNotNullFromComponent(introPrefs);
         return introPrefs;
      }
   }

   /**
    * Returns the retrofit2.Retrofit from getRetrofit; it is stored as sessionProviderHolder and shared by
    * three API factories.
    */
   public static final class ApiProvider implements javax.inject.Provider {
      public final app.di4.AppComponent source;

      public ApiProvider(app.di4.AppComponent source) {
         this.source = source;
      }

      @Override
      public final Object get() {
         retrofit2.Retrofit retrofit = this.source.getRetrofit();
         Preconditions.checkNotNullFromComponent(retrofit);
         return retrofit;
      }
   }

   /**
    * Returns the CityDataDao from getAuthStore; it is the first input of switchFactory.
    */
   public static final class ConfigProvider implements javax.inject.Provider {
      public final app.database.AppComponent source;

      public ConfigProvider(app.database.AppComponent source) {
         this.source = source;
      }

      @Override
      public final Object get() {
         CityDataDao cityDataDao = this.source.getAuthStore();
         Preconditions.checkNotNullFromComponent(cityDataDao);
         return cityDataDao;
      }
   }

   /**
    * Returns the BelveVanDao from MagazineDatabase.getEditionDao, and sharedPrefsBinder wraps
    * it.
    */
   public static final class ContextBoundProvider implements javax.inject.Provider {
      public final MagazineDatabase source;

      public ContextBoundProvider(MagazineDatabase source) {
         this.source = source;
      }

      @Override
      public final Object get() {
         BelveVanDao editionDao = this.source.getEditionDao();
         Preconditions.checkNotNullFromComponent(editionDao);
         return editionDao;
      }
   }

   /**
    * Returns the RajyaCityOrderDao from getAccountRepository; it is the third input of
    * switchFactory.
    */
   public static final class LocaleProvider implements javax.inject.Provider {
      public final app.database.AppComponent source;

      public LocaleProvider(app.database.AppComponent source) {
         this.source = source;
      }

      @Override
      public final Object get() {
         RajyaCityOrderDao cityOrderDao = this.source.getAccountRepository();
         Preconditions.checkNotNullFromComponent(cityOrderDao);
         return cityOrderDao;
      }
   }

   /**
    * Returns the CoroutineDispatcher from ProviderHolder.getDefaultScope and is stored as okHttpProvider.
    */
   public static final class NetworkProvider implements javax.inject.Provider {
      public final ProviderHolder source;

      public NetworkProvider(ProviderHolder source) {
         this.source = source;
      }

      @Override
      public final Object get() {
         CoroutineDispatcher dispatcher = this.source.getDefaultScope();
         Preconditions.checkNotNullFromComponent(dispatcher);
         return dispatcher;
      }
   }

   /**
    * Returns the LoginSharedPreferences from loginSharedPreferences and is used only inside
    * profileFactory.
    */
   public static final class ProfileProvider implements javax.inject.Provider {
      public final app.di4.AppComponent source;

      public ProfileProvider(app.di4.AppComponent source) {
         this.source = source;
      }

      @Override
      public final Object get() {
         LoginSharedPreferences loginPreferences = this.source.loginSharedPreferences();
         Preconditions.checkNotNullFromComponent(loginPreferences);
         return loginPreferences;
      }
   }

   /**
    * Returns the EpaperCityVersionHolder from epaperCityVersionHolder; it is the last input of the
    * EpaperShareViewModel provider.
    */
   public static final class SessionProvider implements javax.inject.Provider {
      public final app.di4.AppComponent source;

      public SessionProvider(app.di4.AppComponent source) {
         this.source = source;
      }

      @Override
      public final Object get() {
         EpaperCityVersionHolder versionHolder = this.source.epaperCityVersionHolder();
         Preconditions.checkNotNullFromComponent(versionHolder);
         return versionHolder;
      }
   }

   /**
    * Returns the SubscriptionStatusDao from getNetworkMonitor; it is the first input of
    * subscriptionProviderFactory.
    */
   public static final class SettingsProvider implements javax.inject.Provider {
      public final app.database.AppComponent source;

      public SettingsProvider(app.database.AppComponent source) {
         this.source = source;
      }

      @Override
      public final Object get() {
         SubscriptionStatusDao statusDao = this.source.getNetworkMonitor();
         Preconditions.checkNotNullFromComponent(statusDao);
         return statusDao;
      }
   }

   /**
    * Returns the EpaperPrefsStore from epaperPrefsStore and is the only source for prefsProvider.
    */
   public static final class StoreProvider implements javax.inject.Provider {
      public final app.di4.AppComponent source;

      public StoreProvider(app.di4.AppComponent source) {
         this.source = source;
      }

      @Override
      public final Object get() {
         EpaperPrefsStore prefsStore = this.source.epaperPrefsStore();
         Preconditions.checkNotNullFromComponent(prefsStore);
         return prefsStore;
      }
   }

   /**
    * Returns the CoroutineDispatcher from ProviderHolder.getIoScope.
    */
   public static final class TokenProvider implements javax.inject.Provider {
      public final ProviderHolder source;

      public TokenProvider(ProviderHolder source) {
         this.source = source;
      }

      @Override
      public final Object get() {
         CoroutineDispatcher billing = this.source.getIoScope();
         Preconditions.checkNotNullFromComponent(billing);
         return billing;
      }
   }

   /**
    * Returns the RajyaDataDao from getRajyaDataDao; it is the second input of switchFactory.
    */
   public static final class UserProvider implements javax.inject.Provider {
      public final app.database.AppComponent source;

      public UserProvider(app.database.AppComponent source) {
         this.source = source;
      }

      @Override
      public final Object get() {
         RajyaDataDao rajyaDataDao = this.source.getRajyaDataDao();
         Preconditions.checkNotNullFromComponent(rajyaDataDao);
         return rajyaDataDao;
      }
   }
}
