/*
 * Builds a BaseBridgeLocalDataSource on demand from eight dependencies. The caller supplies seven of them as
 * providers, and the eighth, the StringEncoder, always comes from HolderSupplier.Holder.INSTANCE.
 * The constructor only stores the providers and resolves nothing. Each get() asks every provider
 * once and builds a new BaseBridgeLocalDataSource, so whether its dependencies are fresh or shared depends
 * on the providers.
 */
package app.inject.providers;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.alrolin.WebKeyValueDao;
import auth3.AuthUidProvider;
import auth3.AuthTokenProvider;
import appinfo.IApp;
import deviceinfo.DeviceInfoDataSource;
import app.login3.LoginLocalDataSource;
import kotlinx.coroutines.CoroutineDispatcher;
import app.net.StringEncoder;
import app.net.HolderSupplier;

public final class ServiceProviderFactory implements Factory {
   public final Provider<LoginLocalDataSource> sourceProvider;
   public final Provider<AuthTokenProvider> helperProvider;
   public final Provider<AuthUidProvider> settingsProvider;
   public final Provider<IApp<String, Integer, Boolean, Float>> cacheProvider;
   public final Provider<DeviceInfoDataSource> prefsProvider;
   public final Provider<WebKeyValueDao> dbProvider;
   public final Provider<CoroutineDispatcher> clockProvider;
   /**
    * This is not a constructor argument; it is fixed to the shared holder instance for every
    * factory.
    */
   public final Provider<StringEncoder> actionProvider;

   /**
    * The parameters are raw Provider types, so a provider of the wrong element type is not caught
    * here and fails only when get() assigns its result.
    */
   public ServiceProviderFactory(Provider dataSource, Provider authHelper, Provider authSettings,
                                 Provider cache, Provider dataSource1, Provider db, Provider dispatcher) {
      this.sourceProvider = dataSource;
      this.helperProvider = authHelper;
      this.settingsProvider = authSettings;
      this.cacheProvider = cache;
      this.prefsProvider = dataSource1;
      this.dbProvider = db;
      this.clockProvider = dispatcher;
      this.actionProvider = HolderSupplier.Holder.instance;
   }

   @Override
   public final Object get() {
      LoginLocalDataSource source = sourceProvider.get();
      AuthTokenProvider helper = helperProvider.get();
      AuthUidProvider settings = settingsProvider.get();
      IApp<String, Integer, Boolean, Float> cache = cacheProvider.get();
      DeviceInfoDataSource prefs = prefsProvider.get();
      WebKeyValueDao db = dbProvider.get();
      CoroutineDispatcher dispatcher = clockProvider.get();
      StringEncoder encoder = actionProvider.get();
      // The argument order must match the BaseBridgeLocalDataSource constructor: clockProvider supplies the
      // CoroutineDispatcher and actionProvider supplies the StringEncoder.
      return new BaseBridgeLocalDataSource(db, settings, helper, cache, prefs, source, dispatcher, encoder);
   }

   /**
    * Static entry point that passes its seven providers straight to the constructor in the same
    * order.
    */
   public static ServiceProviderFactory create(Provider sourceProvider, Provider helperProvider,
                                               Provider settingsProvider, Provider cacheProvider,
                                               Provider prefsProvider, Provider dbProvider,
                                               Provider coroutineDispatcherProvider) {
      return new ServiceProviderFactory(sourceProvider, helperProvider, settingsProvider, cacheProvider, prefsProvider, dbProvider, coroutineDispatcherProvider);
   }
}
