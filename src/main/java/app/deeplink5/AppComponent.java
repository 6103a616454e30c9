/*
 * Builds the providers and factories behind the login and country-code screens from two component
 * interfaces, a ProviderHolder and a UserProfileDeepLinkHandler. Each small nested provider reads
 * one value from a component and passes it through AppUtils.requireNonNullComponent. The
 * constructor chains these into factories, several wrapped in DoubleCheck.provider. The chain ends
 * in a map from ViewModel class to factory held by eventsProvider: LoginViewModel maps to
 * eventRouter and CountryCodeViewModel to eventStore. Every field is set in the constructor in
 * dependency order, so a provider must be assigned before any factory that takes it.
 */
package app.deeplink5;

import android.content.Context;

import app.countrycode.room.CountryCodeDao;
import app.device.DeviceInfoDataSource;
import app.di.providers2.DatabaseProvider;
import app.di.providers2.SubscriptionApiFactory;
import app.di4.ProviderHolder;
import app.di4.ViewModelFactory;
import app.di5.ModuleProvider;
import app.epaper.imagerequest.ServiceFactory;
import app.factory.ComponentProvider;
import app.factory2.AppProviderFactory;
import app.factory2.ProviderFactory;
import app.factory2.ProviderFactory2;
import app.factory2.SeriesPresenter;
import app.factory2.SwitchFactory;
import app.factory2.TokenProviderFactory;
import app.gdprconsent.SwitchingProviderFactory;
import app.login.domain.LoginScreenInfo;
import app.login2.DetailScreenFactory;
import app.login2.LoginViewModel;
import app.login3.LoginSharedPreferences;
import app.net.HolderSupplier;
import app.provider3.ContextProvider;
import app.repo.SwitchDepProvider;
import app.util2.AppUtils;
import countrycode.login.CountryCodeViewModel;
import credentials.AuthTokenStore;
import data.remote.update.MapFactoryHelper;
import epaper.ftue.PhotoBindingBase;
import errors.ErrorMessageProvider2;
import javax.inject.Provider;
import login.remote.LoginApi;
import login.remote.LoginRemoteDataSource;
import network.ApiClient;
import onboard.data.UserPreferences;
import phone.PhoneNumberHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

public final class AppComponent {
   public Provider<LoginApi> httpClientProvider;
   public Provider<LoginScreenInfo> analyticsProvider;
   public Provider<ApiClient> analyticsTrackerProvider;
   public Provider<ViewModelFactory> eventsProvider;
   public Provider<ErrorMessageProvider2> notificationProvider;
   public DetailScreenFactory eventRouter;
   public Provider<Context> contextProvider;
   public Provider<LoginRemoteDataSource> retrofitProvider;
   public Provider<DeviceInfoDataSource> authInterceptorProvider;
   public PhotoBindingBase apiService;
   public ComponentProvider preferencesStore;
   public ComponentSourceProvider settingsProvider;
   public SwitchFactory networkModule;
   public TokenProviderFactory tokenRepository;
   public SwitchingProviderFactory sessionModule;
   public AppProviderFactory eventStore;
   public SchedulerProvider appProvider;
   public LoggerProvider loggerProvider;
   public ConnectivityProvider connectivityMonitor;
   public final app.di4.AppComponent component;

   public AppComponent(UserProfileDeepLinkHandler networkModule, app.di4.AppComponent component, ProviderHolder dispatchers, app.database.AppComponent configComponent) {
      this.component = component;
      this.settingsProvider = new ComponentSourceProvider(component);
      this.preferencesStore = ComponentProvider.create(this.settingsProvider);
      SystemInfoProvider systemInfoProvider = new SystemInfoProvider(component);
      SharedMapProvider sharedMapProvider = new SharedMapProvider(component);
      ConfigProvider configProvider = new ConfigProvider(configComponent);
      // The SwitchFactory combines the analytics, gateway, feature-flag and preference-store
      // providers, so the three locals above must be built before it.
      this.networkModule = new SwitchFactory(this.settingsProvider, systemInfoProvider, sharedMapProvider, configProvider, 1);
      this.appProvider = new SchedulerProvider(component);
      ClockProvider clockProvider = new ClockProvider(component);
      // This uses the constructor parameter, not the SwitchFactory field, together with the value
      // from getRetrofit. retrofitProvider on the next line is built on top of it.
      this.httpClientProvider = DoubleCheck.provider(new SubscriptionApiFactory(networkModule, clockProvider, 6));
      this.retrofitProvider = DoubleCheck.provider(new SwitchDepProvider(this.httpClientProvider, 5));
      // apiService is shared by sessionModule, tokenRepository and the two
      // ServiceFactory/AppProviderFactory data-source factories, so it must be built before all of
      // them.
      this.apiService = new PhotoBindingBase(this.preferencesStore, this.networkModule, this.appProvider, this.retrofitProvider, 2);
      this.contextProvider = DoubleCheck.provider(new ContextProvider(networkModule, 4));
      this.authInterceptorProvider = DoubleCheck.provider(new app.di.ProviderFactory(networkModule, this.contextProvider, this.settingsProvider));
      this.connectivityMonitor = new ConnectivityProvider(dispatchers);
      ProviderFactory eventNotifier = new ProviderFactory(this.authInterceptorProvider, this.connectivityMonitor, 13);
      ProviderFactory2 eventBuffer = new ProviderFactory2(this.authInterceptorProvider, this.connectivityMonitor, 9);
      SeriesPresenter bindingManager = new SeriesPresenter(this.authInterceptorProvider, this.connectivityMonitor, 10);
      HolderSupplier instance = HolderSupplier.Holder.instance;
      // sessionModule takes apiService, the three factories above, the shared HolderSupplier
      // instance and connectivityMonitor.
      this.sessionModule = new SwitchingProviderFactory(this.apiService, eventNotifier, eventBuffer, bindingManager, instance, this.connectivityMonitor, 1);
      this.tokenRepository = new TokenProviderFactory(this.apiService, this.connectivityMonitor, 8);
      this.loggerProvider = new LoggerProvider(component);
      // This is built from the constructor parameter, and analyticsTrackerProvider on the next
      // line depends on it.
      this.analyticsProvider = DoubleCheck.provider(new DatabaseProvider(networkModule, 7));
      this.analyticsTrackerProvider = DoubleCheck.provider(new app.di5.ServiceFactory(networkModule, this.analyticsProvider, 4));
      ServiceFactory analyticsDataSourceFactory = new ServiceFactory(this.apiService, this.loggerProvider, this.connectivityMonitor, 3);
      // eventRouter needs sessionModule, tokenRepository, loggerProvider, analyticsTrackerProvider
      // and the local ServiceFactory, so it comes after all of them.
      this.eventRouter = new DetailScreenFactory(this.sessionModule, this.tokenRepository, this.loggerProvider, this.analyticsTrackerProvider, analyticsDataSourceFactory);
      AppProviderFactory sessionDataSourceFactory = new AppProviderFactory(this.apiService, this.connectivityMonitor, 11);
      // eventStore wraps the session data-source factory from the line above together with the
      // same analyticsTrackerProvider that eventRouter uses.
      this.eventStore = new AppProviderFactory(sessionDataSourceFactory, this.analyticsTrackerProvider, 13);
      // Two entries are added to this builder, one per ViewModel class, and a() turns them into
      // the map that MapFactoryHelper.provideMap receives.
      dagger.internal.MapProviderFactory.Builder viewModelMapBuilder = dagger.internal.MapProviderFactory.builder(2);
      viewModelMapBuilder.put(LoginViewModel.class, this.eventRouter);
      viewModelMapBuilder.put(CountryCodeViewModel.class, this.eventStore);
      // Both map values must already be assigned at this point. If a factory were null here, that
      // ViewModel class would map to nothing usable.
      this.eventsProvider = SingleCheck.provider(MapFactoryHelper.provideMap(viewModelMapBuilder.build()));
      this.notificationProvider = DoubleCheck.provider(new ModuleProvider(networkModule, this.contextProvider, 2));
   }

   /**
    * Returns the PhoneNumberHolder from phoneNumberHolder and rejects a missing one through
    * requireNonNullComponent.
    */
   public static final class LoggerProvider implements javax.inject.Provider {
      public final app.di4.AppComponent component;

      public LoggerProvider(app.di4.AppComponent component) {
         this.component = component;
      }

      @Override
      public final Object get() {
         PhoneNumberHolder component = this.component.phoneNumberHolder();
         AppUtils.requireNonNullComponent(component);
         return component;
      }
   }

   /**
    * Returns the ProviderHolder's getIoScope value on every get, exactly like RepositoryProvider.
    */
   public static final class ConnectivityProvider implements javax.inject.Provider {
      public final ProviderHolder component;

      public ConnectivityProvider(ProviderHolder component) {
         this.component = component;
      }

      @Override
      public final Object get() {
         kotlinx.coroutines.CoroutineDispatcher component = this.component.getIoScope();
         AppUtils.requireNonNullComponent(component);
         return component;
      }
   }

   public static final class ClockProvider implements javax.inject.Provider {
      public final app.di4.AppComponent component;

      public ClockProvider(app.di4.AppComponent component) {
         this.component = component;
      }

      @Override
      public final Object get() {
         retrofit2.Retrofit component = this.component.getRetrofit();
         AppUtils.requireNonNullComponent(component);
         return component;
      }
   }

   /**
    * Returns the AuthTokenStore from authTokenStore. It is stored as appProvider and passed to the
    * PhotoBindingBase.
    */
   public static final class SchedulerProvider implements javax.inject.Provider {
      public final app.di4.AppComponent component;

      public SchedulerProvider(app.di4.AppComponent component) {
         this.component = component;
      }

      @Override
      public final Object get() {
         AuthTokenStore component = this.component.authTokenStore();
         AppUtils.requireNonNullComponent(component);
         return component;
      }
   }

   /**
    * Reads the CountryCodeDao from the database component rather than from the main component.
    */
   public static final class ConfigProvider implements javax.inject.Provider {
      public final app.database.AppComponent component;

      public ConfigProvider(app.database.AppComponent component) {
         this.component = component;
      }

      @Override
      public final Object get() {
         CountryCodeDao component = this.component.getPreferenceStore();
         AppUtils.requireNonNullComponent(component);
         return component;
      }
   }

   /**
    * Returns the feature-flag value from getFeatureFlags, with its four type arguments String,
    * Integer, Boolean and Float.
    */
   public static final class SharedMapProvider implements javax.inject.Provider {
      public final app.di4.AppComponent component;

      public SharedMapProvider(app.di4.AppComponent component) {
         this.component = component;
      }

      @Override
      public final Object get() {
         he.c_2<String, Integer, Boolean, Float> component = this.component.getFeatureFlags();
         AppUtils.requireNonNullComponent(component);
         return component;
      }
   }

   /**
    * Returns the UserPreferences from getGateway for the SwitchFactory.
    */
   public static final class SystemInfoProvider implements javax.inject.Provider {
      public final app.di4.AppComponent component;

      public SystemInfoProvider(app.di4.AppComponent component) {
         this.component = component;
      }

      @Override
      public final Object get() {
         UserPreferences component = this.component.getGateway();
         AppUtils.requireNonNullComponent(component);
         return component;
      }
   }

   /**
    * Reads getAnalytics, the same source that SessionProvider uses, and is the first provider the
    * constructor builds.
    */
   public static final class ComponentSourceProvider implements javax.inject.Provider {
      public final app.di4.AppComponent component;

      public ComponentSourceProvider(app.di4.AppComponent component) {
         this.component = component;
      }

      @Override
      public final Object get() {
         LoginSharedPreferences component = this.component.getAnalytics();
         AppUtils.requireNonNullComponent(component);
         return component;
      }
   }
}
