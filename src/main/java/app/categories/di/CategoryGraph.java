/*
 * Wires the object graph behind two notification-permission screens by building providers in
 * dependency order and keeping the ones other code reads as public fields. viewModelFactory maps
 * the NotificationPermissionViewModel and NotificationPermissionPromptViewModel classes to their
 * providers. The nested classes adapt AppComponent and ProviderHolder lookups to Provider. Each one
 * stores its component and asks it for a value only inside get(), so nothing is fetched while the
 * graph is being constructed. Within this class, every field is assigned only in the constructor.
 */
package app.categories.di;

import app.di4.AppComponent;
import app.di4.ProviderHolder;
import app.di4.ViewModelFactory;

import app.factory2.CropResultState;
import app.factory2.ProviderFactory2;
import app.factory2.SeriesPresenter;

import app.providers.DispatcherProvider;

import app.ui.base.ScreenInfo;

import app.di5.MultiProvider;

import data.remote.update.MapFactoryHelper;

import app.ui.listeners.SwitchingProvider;

import notification2.NotificationSettings;

import notificationsettings.viewmodel.NotificationPermissionPromptViewModel;
import notificationsettings.viewmodel.NotificationPermissionViewModel;

import onboard.data.UserPreferences;

public final class CategoryGraph {

    public javax.inject.Provider<ScreenInfo> repositoryProvider;
    public DispatcherProvider dispatcherFactory;
    public ClockProvider clockHolder;

    public SeriesPresenter mapperFactory;

    public javax.inject.Provider<NotificationPermissionViewModel> categoryListProvider;
    public javax.inject.Provider<NotificationPermissionPromptViewModel> selectionProvider;



    public javax.inject.Provider<ViewModelFactory> viewModelFactory;


    /**
     * Each step reads fields or locals set by earlier steps, so the order must be kept. For
     * example, moving the dispatcherFactory line above repositoryProvider would hand it a null
     * field.
     */
    public CategoryGraph(ConfigHolder configHolder,
                         AppComponent appComponent,
                         ProviderHolder providerHolder) {
        this.repositoryProvider =
                dagger.internal.DoubleCheck.provider(new MultiProvider(configHolder, 8));
        this.dispatcherFactory = new DispatcherProvider(repositoryProvider, 4);
        var mapperHolder = new MapperProvider(appComponent);
        this.clockHolder = new ClockProvider(providerHolder);
        this.mapperFactory = new SeriesPresenter(mapperHolder, clockHolder, 13);

        // categoryListProvider and selectionProvider share the same dispatcherFactory and
        // mapperFactory instances, and clockHolder goes both to mapperFactory and to the
        // ServiceFactory below.
        this.categoryListProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory2(dispatcherFactory, mapperFactory, 12));

        var sourceHolder = new JsonSourceProvider(appComponent);

        var configHolder2 = new ConfigProvider(providerHolder);
        // cacheFactory joins the getGateway lookup with the getDefaultScope lookup and feeds only
        // the ServiceFactory used by selectionProvider.
        var cacheFactory = CropResultState.of(sourceHolder, configHolder2);

        this.selectionProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(
                dispatcherFactory,
                new CropResultState(cacheFactory, clockHolder, 11),
                mapperFactory,
                3
        ));


        // Only these two view model classes are registered, so any other class has no entry in
        // viewModelFactory.
        dagger.internal.MapProviderFactory.Builder builder = dagger.internal.MapProviderFactory.builder(2);
        builder.put(NotificationPermissionViewModel.class, categoryListProvider);
        builder.put(NotificationPermissionPromptViewModel.class, selectionProvider);
        this.viewModelFactory = dagger.internal.SingleCheck.provider(MapFactoryHelper.fromBuilder(builder.build()));
    }

    public static final class MapperProvider implements javax.inject.Provider<NotificationSettings> {

        public final AppComponent component;

        public MapperProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public NotificationSettings get() {
            // Reads getAppUpdate again on every get() and returns it typed as
            // NotificationSettings, after passing it through Preconditions.checkNotNullFromComponent.
            var object = component.getAppUpdate();
            dagger.internal.Preconditions.checkNotNullFromComponent(object);
            return object;
        }
    }

    public static final class JsonSourceProvider implements javax.inject.Provider<UserPreferences> {

        public final AppComponent component;

        public JsonSourceProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public UserPreferences get() {
            var object = component.getGateway();
            dagger.internal.Preconditions.checkNotNullFromComponent(object);
            return object;
        }
    }

    public static final class ClockProvider implements javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> {

        public final ProviderHolder component;

        public ClockProvider(ProviderHolder component) {
            this.component = component;
        }

        @Override
        public kotlinx.coroutines.CoroutineDispatcher get() {
            // ClockProvider and ConfigProvider read different ProviderHolder members: getIoScope
            // here and getDefaultScope in ConfigProvider.
            var object = component.getIoScope();
            dagger.internal.Preconditions.checkNotNullFromComponent(object);
            return object;
        }
    }

    public static final class ConfigProvider implements javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> {

        public final ProviderHolder component;

        public ConfigProvider(ProviderHolder component) {
            this.component = component;
        }

        @Override
        public kotlinx.coroutines.CoroutineDispatcher get() {
            var object = component.getDefaultScope();
            dagger.internal.Preconditions.checkNotNullFromComponent(object);
            return object;
        }
    }
}
