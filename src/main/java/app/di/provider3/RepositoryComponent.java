/*
 * Wires the providers behind two image-story view models and exposes one factory that resolves
 * them by class. Leaf providers pull DAOs, Retrofit and CoroutineDispatcher from the passed components. These
 * feed an API binding and a CropResultState, which both view model branches share together with
 * the CoroutineDispatcher provider and a SwitchDepProvider built over the ScreenInfo of M3uModule. The two
 * view model providers go into a class-keyed map that becomes factoryProvider, and
 * factoryProvider2 wraps that for callers.
 */
package app.di.provider3;

import androidx.lifecycle.ViewModelProvider;

import app.di.providers2.AppServiceFactory;
import app.di4.AppComponent;
import app.di4.ProviderHolder;
import app.di4.ViewModelFactory;
import app.factory2.CropResultState;
import app.factory2.ProviderFactory;
import app.factory2.ProviderFactory3;
import app.factory2.SeriesPresenter;
import app.city.CityDataDao;
import imagestory.BaseImageStoryViewModel;
import imagestory.ImageStoryPagerViewModel;
import app.imagestory.db.ImageStoryWidgetDao;
import app.repo.SwitchDepProvider;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import data.remote.update.MapFactoryHelper;
import epaper.api.BookmarkItemBinding;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.SingleCheck;
import retrofit2.Retrofit;
import storyrequest.ImageStoryRequestFactory;

public final class RepositoryComponent {
    public ProviderFactory cityRepositoryProvider;
    public app.di.ProviderFactory rajyaRepositoryProvider;
    public Provider<ViewModelFactory> factoryProvider;
    public Provider<ViewModelProvider.Factory> factoryProvider2;

    public RepositoryComponent(
            ImageStoryRequestFactory M3uModule,
            AppComponent networkComponent,
            app.database.AppComponent DATABASE_COMPONENT,
            ProviderHolder providerHolder) {


        // RetrofitProvider returns an ImageStoryWidgetDao and HttpClientProvider a CityDataDao,
        // both from the database component, and a ProviderFactory combines them.
        RetrofitProvider retrofitProvider = new RetrofitProvider(DATABASE_COMPONENT);
        HttpClientProvider httpClientProvider = new HttpClientProvider(DATABASE_COMPONENT);
        ProviderFactory providerFactory = new ProviderFactory(retrofitProvider,httpClientProvider,7);
        ApiKeyProvider apiKeyProvider = new ApiKeyProvider(networkComponent);

        // The Retrofit from networkComponent and M3uModule make the service factory on which the
        // BookmarkItemBinding API is built.
        AppServiceFactory serviceFactory = new AppServiceFactory(M3uModule,apiKeyProvider,4);

        BookmarkItemBinding api = new BookmarkItemBinding(serviceFactory,1);

        // cropResultState joins the DAO side with the API side and is passed to all three
        // factories below, so both view models are built on the same instance.
        CropResultState cropResultState = new CropResultState(providerFactory,api,3);

        ClientProvider clientProvider = new ClientProvider(providerHolder);

        ProviderFactory3 providerFactory3 = new ProviderFactory3(cropResultState,clientProvider,8);
        // Key 0 makes ModuleProvider cast M3uModule to ImageStoryRequestFactory and return its
        // screenInfo. The resulting switchDepProvider goes to both view model branches.
        ModuleProvider moduleProvider = new ModuleProvider(M3uModule,0);

        SwitchDepProvider switchDepProvider = new SwitchDepProvider(moduleProvider,3);


        // Unlike the subscription component, these view model providers go into the map as built,
        // with no DoubleCheck wrapper of their own.
        ProviderFactory providerFactory4 = new ProviderFactory(providerFactory3,switchDepProvider,9);
        this.cityRepositoryProvider = providerFactory4;

        ProviderFactory providerFactory1 = new ProviderFactory(cropResultState,clientProvider,8);
        SeriesPresenter cityRepositoryFactory  = new SeriesPresenter(cropResultState,clientProvider,6);
        // The BaseImageStoryViewModel provider combines a ProviderFactory and a SeriesPresenter,
        // each over cropResultState and the CoroutineDispatcher provider, with the shared switchDepProvider.
        app.di.ProviderFactory providerFactory2 = new app.di.ProviderFactory(providerFactory1,cityRepositoryFactory,switchDepProvider,1);
        this.rajyaRepositoryProvider = providerFactory2;


        // A size of 2 matches the two entries put into the builder.
        MapProviderFactory.Builder builder = MapProviderFactory.builder(2);
        builder.put(ImageStoryPagerViewModel.class, cityRepositoryProvider);
        builder.put(BaseImageStoryViewModel.class, rajyaRepositoryProvider);
        this.factoryProvider = SingleCheck.provider(MapFactoryHelper.create(builder.build()));
        this.factoryProvider2 = DoubleCheck.provider((Provider) factoryProvider);

    }

    /** The view model factory, as the image story screens read it */
    public Provider<ViewModelProvider.Factory> getViewModelFactoryProvider() {
        return factoryProvider2;
    }


    /**
     * Returns the CoroutineDispatcher from ProviderHolder.getIoScope() on every get(), after the not-null
     * check.
     */
    public static final class ClientProvider implements Provider {

        public final ProviderHolder providerHolder;

        public ClientProvider(ProviderHolder providerHolder) {
            this.providerHolder = providerHolder;
        }

        @Override
        public final Object get() {
            CoroutineDispatcher billing = providerHolder.getIoScope();
            Preconditions.checkNotNullFromComponent(billing);
            return billing;
        }
    }

    /**
     * Returns Retrofit from the app component, checked for null first.
     */
    public static final class ApiKeyProvider implements Provider {
        public final AppComponent appComponent;
        public ApiKeyProvider(AppComponent repositoryComponent) {
            this.appComponent = repositoryComponent;
        }
        @Override
        public final Object get() {
            Retrofit retrofit = appComponent.getRetrofit();
            Preconditions.checkNotNullFromComponent(retrofit);
            return retrofit;
        }
    }

    /**
     * Returns the CityDataDao from getAuthStore(), checked for null first.
     */
    public static final class HttpClientProvider implements Provider {
        public final app.database.AppComponent databaseComponent;
        public HttpClientProvider(app.database.AppComponent databaseComponent) {
            this.databaseComponent = databaseComponent;
        }
        @Override
        public final Object get() {
            CityDataDao authStore = databaseComponent.getAuthStore();
            Preconditions.checkNotNullFromComponent(authStore);
            return authStore;
        }
    }

    /**
     * Returns the ImageStoryWidgetDao from getConfigService(), checked for null first.
     */
    public static final class RetrofitProvider implements Provider {
        public final app.database.AppComponent databaseComponent;
        public RetrofitProvider(app.database.AppComponent databaseComponent) {
            this.databaseComponent = databaseComponent;
        }
        @Override
        public final Object get() {
            ImageStoryWidgetDao configService = databaseComponent.getConfigService();
            Preconditions.checkNotNullFromComponent(configService);
            return configService;
        }
    }

}
