/*
 * Builds the object graph that ends in workflowProvider, which supplies a
 * UserPreferenceSyncRepository. Its inputs are a PlatformProvider, a di4 AppComponent, a database
 * AppComponent and a ProviderHolder. Each nested class adapts one getter of a source into get():
 * it reads the value on every call, passes it to AppUtils.requireNonNullComponent, and returns it.
 * The constructor feeds these adapters into factories, some wrapped by DoubleCheck.provider. Later steps read
 * fields set by earlier ones, so the order of assignments matters.
 */
package app.wiring;

import app.category.CategoryRepository;
import app.cysatra.room.CategoryPreferenceDao;
import app.city.CityDataDao;
import app.city.RajyaCityOrderDao;
import app.city.RajyaDataDao;
import app.di4.ProviderHolder;
import app.factory.ComponentProvider;
import app.factory2.CropResultState;
import app.factory2.ServiceFactory;
import app.factory3.ProviderSwitchFactory;
import app.factory4.ModuleSwitchFactory;
import app.login.domain.SwitchFactory;
import retrofit2.Retrofit;
import kotlinx.coroutines.CoroutineDispatcher;
import app.usersync.repository.UserPreferenceSyncRepository;
import app.usersync.repository.UserPreferenceSyncRepositoryProvider;
import app.util2.AppUtils;
import onboard.data.UserPreferences;
import usersync.UserSyncApi;

public final class AppComponent {
  /**
   * The only final field; the rest are public and can be reassigned after construction.
   */
  public final ProviderHolder platform;

  public CacheProvider defaultScope;

  public javax.inject.Provider<UserSyncApi> authProvider;

  public ProviderSwitchFactory timer;

  public javax.inject.Provider<CategoryRepository> rulesProvider;

  public SwitchFactory keyStore;

  public ServiceFactory dispatcher;

  public javax.inject.Provider<UserPreferenceSyncRepository> workflowProvider;

  /**
   * The parameter authProvider shadows the field of the same name. Bare authProvider is the
   * PlatformProvider, while this.authProvider is the wrapped UserSyncApi factory.
   */
  public AppComponent(PlatformProvider authProvider, app.di4.AppComponent retrofitProvider,
      ProviderHolder platform, app.database.AppComponent mediaProvider) {
    this.platform = platform;
    // Built first because dispatcher, cropResultState and workflowProvider all take it.
    this.defaultScope = new CacheProvider(platform);
    // This is the nested DatabaseProvider over retrofitProvider, and only ModuleSwitchFactory uses
    // it.
    DatabaseProvider retrofit = new DatabaseProvider(retrofitProvider);
    this.authProvider = dagger.internal.DoubleCheck.provider(new ModuleSwitchFactory(authProvider, retrofit, 10));
    this.timer = new ProviderSwitchFactory(this.authProvider, 15);
    MediaProvider categoryPreferences = new MediaProvider(mediaProvider);
    this.rulesProvider = dagger.internal.DoubleCheck.provider(new ComponentProvider(categoryPreferences, 12));
    // Three adapters over the same database component, each exposing a different DAO.
    this.keyStore = SwitchFactory.create(new AccountProvider(mediaProvider), new LocaleProvider(mediaProvider), new ConfigProvider(mediaProvider));
    // Fully qualified to pick the providers2 DatabaseProvider rather than the nested one. It is
    // given the PlatformProvider parameter, not the field.
    this.dispatcher = ServiceFactory.create(new app.di.providers2.DatabaseProvider(authProvider, 14), defaultScope);
    CropResultState cropResultState = CropResultState.create(new ProfileProvider(retrofitProvider), defaultScope);
    // Must come last: it takes defaultScope, timer, rulesProvider, keyStore and dispatcher, so any
    // of these not yet assigned would be passed as null.
    this.workflowProvider = dagger.internal.DoubleCheck.provider(new UserPreferenceSyncRepositoryProvider(defaultScope, timer, rulesProvider, keyStore, dispatcher, cropResultState));
  }

  /**
   * Reads getDefaultScope from the ProviderHolder on each get(); nothing is stored between calls.
   */
  public static final class CacheProvider implements javax.inject.Provider {
    public final ProviderHolder source;

    public CacheProvider(ProviderHolder source) {
      this.source = source;
    }

    @Override
    public final Object get() {
      CoroutineDispatcher scope = source.getDefaultScope();
      AppUtils.requireNonNullComponent(scope);
      return scope;
    }
  }

  /**
   * Returns the Retrofit from getRetrofit, read fresh on each call.
   */
  public static final class DatabaseProvider implements javax.inject.Provider {
    public final app.di4.AppComponent source;

    public DatabaseProvider(app.di4.AppComponent source) {
      this.source = source;
    }

    @Override
    public final Object get() {
      Retrofit client = source.getRetrofit();
      AppUtils.requireNonNullComponent(client);
      return client;
    }
  }

  /**
   * Returns the UserPreferences from getGateway.
   */
  public static final class ProfileProvider implements javax.inject.Provider {
    public final app.di4.AppComponent source;

    public ProfileProvider(app.di4.AppComponent source) {
      this.source = source;
    }

    @Override
    public final Object get() {
      UserPreferences preferences = source.getGateway();
      AppUtils.requireNonNullComponent(preferences);
      return preferences;
    }
  }

  /**
   * Returns the RajyaDataDao that getUserPrefs yields.
   */
  public static final class LocaleProvider implements javax.inject.Provider {
    public final app.database.AppComponent source;

    public LocaleProvider(app.database.AppComponent source) {
      this.source = source;
    }

    @Override
    public final Object get() {
      RajyaDataDao dao = source.getUserPrefs();
      AppUtils.requireNonNullComponent(dao);
      return dao;
    }
  }

  /**
   * Returns the CityDataDao that getAuthStore yields.
   */
  public static final class AccountProvider implements javax.inject.Provider {
    public final app.database.AppComponent source;

    public AccountProvider(app.database.AppComponent source) {
      this.source = source;
    }

    @Override
    public final Object get() {
      CityDataDao dao = source.getAuthStore();
      AppUtils.requireNonNullComponent(dao);
      return dao;
    }
  }

  /**
   * Returns the RajyaCityOrderDao that getAccountRepository yields.
   */
  public static final class ConfigProvider implements javax.inject.Provider {
    public final app.database.AppComponent source;

    public ConfigProvider(app.database.AppComponent source) {
      this.source = source;
    }

    @Override
    public final Object get() {
      RajyaCityOrderDao dao = source.getAccountRepository();
      AppUtils.requireNonNullComponent(dao);
      return dao;
    }
  }

  /**
   * Returns the CategoryPreferenceDao from getFeedCache; it backs the ComponentProvider behind
   * rulesProvider.
   */
  public static final class MediaProvider implements javax.inject.Provider {
    public final app.database.AppComponent source;

    public MediaProvider(app.database.AppComponent source) {
      this.source = source;
    }

    @Override
    public final Object get() {
      CategoryPreferenceDao dao = source.getFeedCache();
      AppUtils.requireNonNullComponent(dao);
      return dao;
    }
  }
}
