/*
 * Builds the object graph for the notification settings and autostart screens. The constructor
 * creates every provider in dependency order from six inputs: a parent AppContextHolder, two
 * distinct AppComponent types, a DatabaseProvider, a ProviderHolder and a ContextProvider. It
 * exposes the results as public fields. providersByType maps NotificationSettingsViewModel and
 * NotificationAutostartViewModel to their providers, while workerProvider is built separately from
 * the context alone. Each nested provider keeps one component and queries it only when get() is
 * called.
 */
package app.categories.di;

import notification.di.ContextProvider;

import app.di.providers2.AppServiceFactory;

import app.di.provider3.ModuleProvider;

import app.di4.AppComponent;
import app.di4.ProviderHolder;
import app.di4.ViewModelFactory;

import app.factories.CompositeProviderFactory;

import app.factory.ServiceProvider;

import app.factory2.AppProviderFactory;
import app.factory2.CityDataFactory;
import app.factory2.CropResultState;
import app.factory2.FactoryProvider;
import app.factory2.SeriesPresenter;

import app.autostart.NotificationAutoStartDao;
import app.notification.dao.NotificationCategoryDao;

import notificationsettings.NotificationSettingsApi;
import app.notification2.NotificationDependencies;
import app.notificationsettings.domain.InstanceFactory;
import app.notificationsettings.domain.RemoteConfig;

import app.notifications.storage.DatabaseProvider;

import app.providers.DispatcherProvider;

import app.ui.base.ScreenInfo;

import bottomsheet3.ProviderSwitch;

import notification.NotificationRepository;

import notificationsettings.viewmodel.NotificationAutostartViewModel;
import notificationsettings.viewmodel.NotificationSettingsViewModel;
import notificationsettings.viewmodel.ScreenViewModelProvider;

import onboard.data.UserPreferences;

import data.remote.update.MapFactoryHelper;

public final class CategoryScreenGraph {

    /**
     * Holds the ProviderHolder argument, not the app.di4.AppComponent argument that has the same
     * name in the constructor.
     */
    public final ProviderHolder appComponent;

    public final AppContextHolder parentComponent;

    public ModuleProvider dbFactory;
    public javax.inject.Provider<NotificationDependencies> prefsProvider;
    public javax.inject.Provider<NotificationSettingsApi> networkProvider;
    public ScreenSourceProvider schedulerProvider;
    public CompositeProviderFactory repoHolder;
    public ScreenConfigProvider configProvider;
    public CropResultState cacheStore;
    public FactoryProvider listStore;
    public AppProviderFactory detailStore;
    public javax.inject.Provider<ScreenInfo> dbComponentProvider;
    public DispatcherProvider lazyFactory;
    public SeriesPresenter sessionProvider;
    public javax.inject.Provider<NotificationSettingsViewModel> categoryRepoProvider;
    public ServiceProvider selectionHolder;
    public javax.inject.Provider<RemoteConfig> viewStateProvider;
    public javax.inject.Provider<NotificationAutostartViewModel> presenterProvider;
    public javax.inject.Provider<ViewModelFactory> providersByType;
    public javax.inject.Provider<NotificationRepository> workerProvider;


    /**
     * appComponent is app.di4.AppComponent and appComponent2 is com.di.lang.AppComponent; only
     * ScreenAdapterProvider takes the second one.
     */
    public CategoryScreenGraph(AppContextHolder parent,
                               ContextProvider context,
                               AppComponent appComponent,
                               com.di.lang.AppComponent appComponent2,
                               DatabaseProvider database,
                               ProviderHolder appComponentHolder) {
        this.appComponent = appComponentHolder;
        this.parentComponent = parent;
        // dbFactory comes first because modelHolder, repoHolder, sessionProvider, selectionHolder
        // and categoryRepoProvider all read it. Any line moved above its dependency would receive
        // null.
        this.dbFactory = new ModuleProvider(this.parentComponent, 3);
        var databaseHolder = new ScreenPrefsProvider(database);
        var adapterHolder = new ScreenAdapterProvider(appComponent2);
        // The fully qualified names pick classes that share a simple name with imported ones.
        // app.di5.ModuleProvider differs from the imported ModuleProvider, and
        // app.di.providers2.ServiceProvider below differs from the imported
        // app.factory.ServiceProvider.
        var modelHolder = new app.di5.ModuleProvider(this.parentComponent, this.dbFactory, 5);
        this.prefsProvider = dagger.internal.DoubleCheck.provider(new CityDataFactory(databaseHolder, adapterHolder, modelHolder, 4));
        // clockHolder supplies the AppComponent's getRetrofit result, which networkProvider
        // consumes together with the parent.
        var clockHolder = new ScreenClockProvider(appComponent);
        this.networkProvider = dagger.internal.DoubleCheck.provider(new AppServiceFactory(this.parentComponent, clockHolder, 6));
        var dateSource = new DispatcherProvider(networkProvider, 3);
        this.schedulerProvider = new ScreenSourceProvider(appComponent);
        var repoHolder2 = new ServiceProvider(schedulerProvider, 12);
        // repoHolder merges prefsProvider (built from the DAO lookups), the networkProvider-based
        // dateSource and the gateway-based repoHolder2. The three stores below and
        // categoryRepoProvider all share this one instance.
        this.repoHolder = new CompositeProviderFactory(dbFactory, prefsProvider, dateSource,
                repoHolder2, 1);
        // configProvider supplies getIoScope from the ProviderHolder. It is paired with repoHolder
        // in cacheStore, listStore and detailStore, and is also given to sessionProvider and
        // providerSwitch.
        this.configProvider = new ScreenConfigProvider(appComponentHolder);
        this.cacheStore = new CropResultState(repoHolder, configProvider, 9);
        this.listStore = new FactoryProvider(repoHolder, configProvider, 14);
        this.detailStore = new AppProviderFactory(repoHolder, configProvider, 14);
        this.dbComponentProvider = dagger.internal.DoubleCheck.provider(new app.di.providers2.ServiceProvider(this.parentComponent, 4));
        this.lazyFactory = new DispatcherProvider(dbComponentProvider, 4);
        this.sessionProvider = new SeriesPresenter(dbFactory, configProvider, 14);
        // ScreenViewModelProvider takes its seven dependencies by position, so this argument order
        // must match its constructor.
        this.categoryRepoProvider = dagger.internal.DoubleCheck.provider(new ScreenViewModelProvider(dbFactory, cacheStore, listStore, detailStore, repoHolder, lazyFactory, sessionProvider));
        this.selectionHolder = new ServiceProvider(dbFactory, 4);
        // Wraps the static InstanceFactory.InstanceHolder.INSTANCE, which is the same object for
        // every graph built.
        this.viewStateProvider = dagger.internal.DoubleCheck.provider(InstanceFactory.InstanceHolder.INSTANCE);
        ProviderSwitch providerSwitch = new ProviderSwitch(selectionHolder, repoHolder, viewStateProvider,
                configProvider, 2);
        this.presenterProvider = dagger.internal.DoubleCheck.provider(new app.di.ProviderFactory(providerSwitch, sessionProvider,
                lazyFactory, 3));
        // NotificationAutostartViewModel reaches repoHolder only through providerSwitch, and both
        // map entries share sessionProvider and lazyFactory.
        dagger.internal.MapProviderFactory.Builder builder = dagger.internal.MapProviderFactory.builder(2);
        builder.put(NotificationSettingsViewModel.class, categoryRepoProvider);
        builder.put(NotificationAutostartViewModel.class, presenterProvider);
        this.providersByType = dagger.internal.SingleCheck.provider(MapFactoryHelper.fromBuilder(builder.build()));
        // workerProvider depends only on the ContextProvider and stays outside the view model map.
        this.workerProvider = dagger.internal.DoubleCheck.provider(new app.module.ModuleProvider(context, 13));
    }

    public static final class ScreenSourceProvider implements javax.inject.Provider<UserPreferences> {

        public final AppComponent component;

        public ScreenSourceProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public UserPreferences get() {
            // Returns the AppComponent's getGateway result, passed through Preconditions.checkNotNullFromComponent, on every
            // call.
            var object = component.getGateway();
            dagger.internal.Preconditions.checkNotNullFromComponent(object);
            return object;
        }
    }

    public static final class ScreenPrefsProvider implements javax.inject.Provider<NotificationCategoryDao> {

        public final DatabaseProvider component;

        public ScreenPrefsProvider(DatabaseProvider component) {
            this.component = component;
        }

        @Override
        public NotificationCategoryDao get() {
            // Calls getDatabase on the DatabaseProvider, which here yields a
            // NotificationCategoryDao, and fetches it again on each get().
            var object = component.getDatabase();
            dagger.internal.Preconditions.checkNotNullFromComponent(object);
            return object;
        }
    }

    public static final class ScreenAdapterProvider
            implements javax.inject.Provider<NotificationAutoStartDao> {

        public final com.di.lang.AppComponent component;

        public ScreenAdapterProvider(com.di.lang.AppComponent component) {
            this.component = component;
        }

        @Override
        public NotificationAutoStartDao get() {
            // Uses the com.di.lang.AppComponent, not the app.di4 one, to fetch
            // getNotificationStore.
            var object = component.getNotificationStore();
            dagger.internal.Preconditions.checkNotNullFromComponent(object);
            return object;
        }
    }

    public static final class ScreenClockProvider implements javax.inject.Provider<retrofit2.Retrofit> {

        public final AppComponent component;

        public ScreenClockProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public retrofit2.Retrofit get() {
            var object = component.getRetrofit();
            dagger.internal.Preconditions.checkNotNullFromComponent(object);
            return object;
        }
    }

    public static final class ScreenConfigProvider implements javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> {

        public final ProviderHolder component;

        public ScreenConfigProvider(ProviderHolder component) {
            this.component = component;
        }

        @Override
        public kotlinx.coroutines.CoroutineDispatcher get() {
            // Does the same lookup as CategoryGraph.ClockProvider: getIoScope from the
            // ProviderHolder, read again on every get().
            var object = component.getIoScope();
            dagger.internal.Preconditions.checkNotNullFromComponent(object);
            return object;
        }
    }
}
