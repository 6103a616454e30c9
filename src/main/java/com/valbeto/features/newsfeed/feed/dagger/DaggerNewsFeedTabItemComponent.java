/*
 * Assembles the object graph behind the news feed tab item screen and gives
 * NewsFeedTabItemFragment its view model factory. Builder gathers a NewsFeedTabItemModule and the
 * core, database and coroutines components. build() then constructs the component, whose
 * constructor runs initialize once to fill every provider field. Data flows from the DAOs and the
 * provideRetrofit result through the location and city data sources, the two repositories and
 * three use cases into NewsFeedTabItemViewModel. That view model is registered in a one-entry,
 * class-keyed map behind a DaggerViewModelFactory. After initialize, the provider fields are only
 * read, by inject.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.city.CityDataDao;
import app.city.CitySuggestionDao;
import app.city.RajyaCityOrderDao;
import app.city.RajyaDataDao;

import cityselection.LocationCommonLocalDatasource;

import com.valbeto.features.newsfeed.feed.data.localdatasource.CityLocalDataSource;
import com.valbeto.features.newsfeed.feed.data.localdatasource.CityLocalDataSource_Factory;
import com.valbeto.features.newsfeed.feed.data.remotedatasource.CityAPIService;
import com.valbeto.features.newsfeed.feed.data.remotedatasource.CityRemoteDataSource;
import com.valbeto.features.newsfeed.feed.data.remotedatasource.CityRemoteDataSource_Factory;
import com.valbeto.features.newsfeed.feed.domain.CitySuggestionListUseCase;
import com.valbeto.features.newsfeed.feed.domain.CitySuggestionListUseCase_Factory;
import com.valbeto.features.newsfeed.feed.domain.LocalCategoryNoCitySetUseCase;
import com.valbeto.features.newsfeed.feed.domain.LocalCategoryNoCitySetUseCase_Factory;
import com.valbeto.features.newsfeed.feed.repository.CityRepository;
import com.valbeto.features.newsfeed.feed.repository.CityRepository_Factory;
import com.valbeto.features.newsfeed.feed.repository.NewsFeedTabItemsRepository;
import com.valbeto.features.newsfeed.feed.repository.NewsFeedTabItemsRepository_Factory;
import com.valbeto.features.newsfeed.feed.telemetry.NewsFeedHostTelemetry_Factory;
import com.valbeto.features.newsfeed.feed.ui.NewsFeedTabItemFragment;
import com.valbeto.features.newsfeed.feed.ui.NewsFeedTabItemFragment_MembersInjector;
import com.valbeto.features.newsfeed.feed.ui.NewsFeedTabItemViewModel;
import com.valbeto.features.newsfeed.feed.ui.NewsFeedTabItemViewModel_Factory;
import com.valbeto.libraries.newscommonmodels.data.domain.OpenCategoryFeedPageDeepLinkUseCase;
import com.valbeto.libraries.newscommonmodels.data.domain.OpenCategoryFeedPageDeepLinkUseCase_Factory;
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel;
import com.valbeto.libraries.newscommonmodels.telemetry.NewsFeedTelemetry;
import com.valbeto.libraries.newscommonmodels.telemetry.NewsFeedTelemetry_Factory;

import core.CoreComponent;
import core.CoroutinesComponent;
import core.DaggerViewModelFactory;

import dagger.internal.Preconditions;

import database.DBComponent;

import data.remote.update.MapFactoryHelper;

import kotlinx.coroutines.CoroutineDispatcher;

import java.util.Map;

import javax.inject.Provider;

import app.login.domain.SwitchFactory;

import app.ui.base.ScreenInfo;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.SingleCheck;

import retrofit2.Retrofit;

public final class DaggerNewsFeedTabItemComponent implements NewsFeedTabItemComponent {
    private Provider<ViewModelProvider.Factory> bindNewsFeedTabItemFactoryProvider;
    private Provider<ViewModel> bindNewsFeedTabItemViewModelProvider;
    private Provider<CityLocalDataSource> cityLocalDataSourceProvider;
    private Provider<CityRemoteDataSource> cityRemoteDataSourceProvider;
    private Provider<CityRepository> cityRepositoryProvider;
    private Provider<CitySuggestionListUseCase> citySuggestionListUseCaseProvider;
    private Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;
    private Provider<LocalCategoryNoCitySetUseCase> localCategoryNoCitySetUseCaseProvider;
    private Provider<LocationCommonLocalDatasource> locationCommonLocalDatasourceProvider;
    /**
     * Keyed by view model class, this holds only the NewsFeedTabItemViewModel entry; the same map
     * instance is what MapFactoryHelper.fromMap receives in initialize.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;
    private final DaggerNewsFeedTabItemComponent newsFeedTabItemComponent;
    private Provider<NewsFeedTabItemViewModel> newsFeedTabItemViewModelProvider;
    private Provider<NewsFeedTabItemsRepository> newsFeedTabItemsRepositoryProvider;
    private Provider<NewsFeedTelemetry> newsFeedTelemetryProvider;
    private Provider<OpenCategoryFeedPageDeepLinkUseCase> openCategoryFeedPageDeepLinkUseCaseProvider;
    private Provider<CategoryInfoParcel> provideCategoryInfoParcelProvider;
    private Provider<CityAPIService> provideCityAPIServiceProvider;
    private Provider<CityDataDao> provideCityDataDaoProvider;
    private Provider<CitySuggestionDao> provideCitySuggestionDaoProvider;
    private Provider<RajyaCityOrderDao> provideRajyaCityOrderDaoProvider;
    private Provider<RajyaDataDao> provideRajyaDataDaoProvider;
    private Provider<Retrofit> provideRetrofitProvider;
    private Provider<ScreenInfo> provideScreenInfoProvider;
    /**
     * Both dispatcher providers share the type CoroutineDispatcher, so only the field name tells them apart. The
     * default one feeds the three use cases, and the IO one feeds only CityLocalDataSource.
     */
    private Provider<CoroutineDispatcher> providesDefaultDispatcherProvider;
    private Provider<CoroutineDispatcher> providesIoDispatcherProvider;

    /**
     * Private, so the only way in is Builder.build, which first passes all four inputs to Preconditions.checkBuilderRequirement.
     * The self-reference is stored before initialize runs.
     */
    private DaggerNewsFeedTabItemComponent(NewsFeedTabItemModule newsFeedTabItemModule, CoreComponent coreComponent, DBComponent dBComponent, CoroutinesComponent coroutinesComponent) {
        this.newsFeedTabItemComponent = this;
        initialize(newsFeedTabItemModule, coreComponent, dBComponent, coroutinesComponent);
    }

    /**
     * Returns a new, empty Builder on each call, so separate builders keep separate settings.
     */
    public static Builder builder() {
        return new Builder();
    }

    // Creates the providers that make up this component's object graph.
    private void initialize(NewsFeedTabItemModule newsFeedTabItemModule, CoreComponent coreComponent, DBComponent dBComponent, CoroutinesComponent coroutinesComponent) {
        // Each DAO provider holds only the DBComponent and asks it for the DAO on every get(). The
        // CityDataDao provider created here is reused later by CityLocalDataSource.
        this.provideCityDataDaoProvider = new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCityDataDao(dBComponent);
        this.provideRajyaDataDaoProvider = new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideRajyaDataDao(dBComponent);
        this.provideRajyaCityOrderDaoProvider = new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideRajyaCityOrderDao(dBComponent);
        // Statement order is a rule in this method: each create call reads the provider fields at
        // the moment it runs. A field must therefore be assigned above its first use, or a null
        // provider gets captured. Here the three DAO providers built just above are combined by
        // SwitchFactory.create into the location data source provider.
        this.locationCommonLocalDatasourceProvider = SwitchFactory.create(this.provideCityDataDaoProvider, this.provideRajyaDataDaoProvider, this.provideRajyaCityOrderDaoProvider);
        // This repository provider is passed through DoubleCheck.provider, as are the category parcel, screen
        // info, CityAPIService, CityRepository, view model binding and factory providers. The use
        // case, data source and telemetry providers are stored exactly as create returns them.
        this.newsFeedTabItemsRepositoryProvider = DoubleCheck.provider(NewsFeedTabItemsRepository_Factory.create(this.locationCommonLocalDatasourceProvider));
        this.providesDefaultDispatcherProvider = new com_valbeto_libraries_core_dagger_CoroutinesComponent_providesDefaultDispatcher(coroutinesComponent);
        this.localCategoryNoCitySetUseCaseProvider = LocalCategoryNoCitySetUseCase_Factory.create(this.newsFeedTabItemsRepositoryProvider, this.providesDefaultDispatcherProvider);
        // The deep link use case needs only the default dispatcher, the same provider instance
        // that LocalCategoryNoCitySetUseCase received one line above.
        this.openCategoryFeedPageDeepLinkUseCaseProvider = OpenCategoryFeedPageDeepLinkUseCase_Factory.create(this.providesDefaultDispatcherProvider);
        // Category parcel and screen info both come from the NewsFeedTabItemModule instance given
        // to the Builder, so each component carries the values of the module it was built with.
        // Screen info is then the only input of NewsFeedTelemetry.
        this.provideCategoryInfoParcelProvider = DoubleCheck.provider(NewsFeedTabItemModule_ProvideCategoryInfoParcelFactory.create(newsFeedTabItemModule));
        this.provideScreenInfoProvider = DoubleCheck.provider(NewsFeedTabItemModule_ProvideScreenInfoFactory.create(newsFeedTabItemModule));
        this.newsFeedTelemetryProvider = NewsFeedTelemetry_Factory.create(this.provideScreenInfoProvider);
        // These lines build the city suggestion branch: CityLocalDataSource takes the CityDataDao,
        // the CitySuggestionDao and the IO dispatcher.
        this.provideCitySuggestionDaoProvider = new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCitySuggestionDao(dBComponent);
        this.providesIoDispatcherProvider = new com_valbeto_libraries_core_dagger_CoroutinesComponent_providesIoDispatcher(coroutinesComponent);
        this.cityLocalDataSourceProvider = CityLocalDataSource_Factory.create(this.provideCityDataDaoProvider, this.provideCitySuggestionDaoProvider, this.providesIoDispatcherProvider);
        // The CityAPIService comes from the module applied to whatever
        // CoreComponent.provideRetrofit returns. CityRemoteDataSource wraps that service, and
        // CityRepository joins the local and remote sources.
        this.provideRetrofitProvider = new com_valbeto_libraries_core_dagger_CoreComponent_provideRetrofit(coreComponent);
        this.provideCityAPIServiceProvider = DoubleCheck.provider(NewsFeedTabItemModule_ProvideCityAPIServiceFactory.create(newsFeedTabItemModule, this.provideRetrofitProvider));
        this.cityRemoteDataSourceProvider = CityRemoteDataSource_Factory.create(this.provideCityAPIServiceProvider);
        this.cityRepositoryProvider = DoubleCheck.provider(CityRepository_Factory.create(this.cityLocalDataSourceProvider, this.cityRemoteDataSourceProvider));
        this.citySuggestionListUseCaseProvider = CitySuggestionListUseCase_Factory.create(this.cityRepositoryProvider, this.providesDefaultDispatcherProvider);
        // Arguments are positional and must keep the order of
        // NewsFeedTabItemViewModel_Factory.create: no-city use case, deep link use case, category
        // parcel, feed telemetry, host telemetry, then suggestion use case.
        // NewsFeedHostTelemetry_Factory.create takes no inputs, so it needs no field.
        this.newsFeedTabItemViewModelProvider = NewsFeedTabItemViewModel_Factory.create(this.localCategoryNoCitySetUseCaseProvider, this.openCategoryFeedPageDeepLinkUseCaseProvider, this.provideCategoryInfoParcelProvider, this.newsFeedTelemetryProvider, NewsFeedHostTelemetry_Factory.create(), this.citySuggestionListUseCaseProvider);
        this.bindNewsFeedTabItemViewModelProvider = DoubleCheck.provider(this.newsFeedTabItemViewModelProvider);
        // The argument 1 matches the single b call that follows, which registers
        // NewsFeedTabItemViewModel.class as the only key.
        MapProviderFactory.Builder newMapBuilder = MapProviderFactory.builder(1);
        newMapBuilder.put(NewsFeedTabItemViewModel.class, this.bindNewsFeedTabItemViewModelProvider);
        MapProviderFactory build = newMapBuilder.build();
        this.mapOfClassOfAndProviderOfViewModelProvider = build;
        // The map built above is kept in a field and also passed through MapFactoryHelper.fromMap
        // to SingleCheck.provider. The result becomes the DaggerViewModelFactory provider, which is then wrapped
        // by DoubleCheck.provider for the fragment.
        this.daggerViewModelFactoryProvider = SingleCheck.provider(MapFactoryHelper.fromMap(build));
        this.bindNewsFeedTabItemFactoryProvider = DoubleCheck.provider(this.daggerViewModelFactoryProvider);
    }

    /**
     * Calls get() on the factory provider at every injection and hands the result to the
     * fragment's members injector. It returns the same fragment it was given.
     */
    private NewsFeedTabItemFragment injectNewsFeedTabItemFragment(NewsFeedTabItemFragment newsFeedTabItemFragment) {
        NewsFeedTabItemFragment_MembersInjector.injectViewModelFactory(newsFeedTabItemFragment, this.bindNewsFeedTabItemFactoryProvider.get());
        return newsFeedTabItemFragment;
    }

    @Override
    public void inject(NewsFeedTabItemFragment newsFeedTabItemFragment) {
        // The returned fragment is discarded, since the argument is changed in place.
        injectNewsFeedTabItemFragment(newsFeedTabItemFragment);
    }

    /**
     * Collects the four inputs. The setters may be called in any order, and a repeated call
     * replaces the earlier value.
     */
    public static final class Builder {
        private CoreComponent coreComponent;
        private CoroutinesComponent coroutinesComponent;
        private DBComponent dBComponent;
        private NewsFeedTabItemModule newsFeedTabItemModule;

        private Builder() {
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            // Calling getClass on the argument throws NullPointerException for null, so a null
            // input fails here, at set time, rather than in build. The other three setters do the
            // same.
            coreComponent.getClass();
            this.coreComponent = coreComponent;
            return this;
        }

        public Builder coroutinesComponent(CoroutinesComponent coroutinesComponent) {
            coroutinesComponent.getClass();
            this.coroutinesComponent = coroutinesComponent;
            return this;
        }

        public Builder dBComponent(DBComponent dBComponent) {
            dBComponent.getClass();
            this.dBComponent = dBComponent;
            return this;
        }

        public Builder newsFeedTabItemModule(NewsFeedTabItemModule newsFeedTabItemModule) {
            newsFeedTabItemModule.getClass();
            this.newsFeedTabItemModule = newsFeedTabItemModule;
            return this;
        }

        /**
         * Passes each stored field, paired with its class, to Preconditions.checkBuilderRequirement in this order (module, core,
         * database, coroutines) before calling the private constructor.
         */
        public NewsFeedTabItemComponent build() {
            Preconditions.checkBuilderRequirement(this.newsFeedTabItemModule, NewsFeedTabItemModule.class);
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(this.dBComponent, DBComponent.class);
            Preconditions.checkBuilderRequirement(this.coroutinesComponent, CoroutinesComponent.class);
            return new DaggerNewsFeedTabItemComponent(this.newsFeedTabItemModule, this.coreComponent, this.dBComponent, this.coroutinesComponent);
        }
    }

    /**
     * Adapts DBComponent.provideCityDataDao to Provider. get() keeps nothing of its own and passes each
     * result through Preconditions.checkNotNullFromComponent before returning it. The three DAO classes below follow the same
     * pattern.
     */
    public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCityDataDao implements Provider<CityDataDao> {
        private final DBComponent dBComponent;

        public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCityDataDao(DBComponent dBComponent) {
            this.dBComponent = dBComponent;
        }

        @Override
        public CityDataDao get() {
            CityDataDao cityDataDao = this.dBComponent.provideCityDataDao();
            Preconditions.checkNotNullFromComponent(cityDataDao);
            return cityDataDao;
        }
    }

    public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideRajyaDataDao implements Provider<RajyaDataDao> {
        private final DBComponent dBComponent;

        public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideRajyaDataDao(DBComponent dBComponent) {
            this.dBComponent = dBComponent;
        }

        @Override
        public RajyaDataDao get() {
            RajyaDataDao rajyaDataDao = this.dBComponent.provideRajyaDataDao();
            Preconditions.checkNotNullFromComponent(rajyaDataDao);
            return rajyaDataDao;
        }
    }

    public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCitySuggestionDao implements Provider<CitySuggestionDao> {
        private final DBComponent dBComponent;

        public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCitySuggestionDao(DBComponent dBComponent) {
            this.dBComponent = dBComponent;
        }

        @Override
        public CitySuggestionDao get() {
            CitySuggestionDao citySuggestionDao = this.dBComponent.provideCitySuggestionDao();
            Preconditions.checkNotNullFromComponent(citySuggestionDao);
            return citySuggestionDao;
        }
    }

    public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideRajyaCityOrderDao implements Provider<RajyaCityOrderDao> {
        private final DBComponent dBComponent;

        public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideRajyaCityOrderDao(DBComponent dBComponent) {
            this.dBComponent = dBComponent;
        }

        @Override
        public RajyaCityOrderDao get() {
            RajyaCityOrderDao rajyaCityOrderDao = this.dBComponent.provideRajyaCityOrderDao();
            Preconditions.checkNotNullFromComponent(rajyaCityOrderDao);
            return rajyaCityOrderDao;
        }
    }

    /**
     * Uses the same pattern for CoreComponent.provideRetrofit, whose Retrofit result feeds the
     * CityAPIService provider in initialize.
     */
    public static final class com_valbeto_libraries_core_dagger_CoreComponent_provideRetrofit implements Provider<Retrofit> {
        private final CoreComponent coreComponent;

        public com_valbeto_libraries_core_dagger_CoreComponent_provideRetrofit(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public Retrofit get() {
            Retrofit retrofit = this.coreComponent.provideRetrofit();
            Preconditions.checkNotNullFromComponent(retrofit);
            return retrofit;
        }
    }

    /**
     * Returns the CoroutineDispatcher from providesDefaultDispatcher through the shared CoroutineDispatcher type. The IO
     * variant below returns a CoroutineDispatcher the same way.
     */
    public static final class com_valbeto_libraries_core_dagger_CoroutinesComponent_providesDefaultDispatcher implements Provider<CoroutineDispatcher> {
        private final CoroutinesComponent coroutinesComponent;

        public com_valbeto_libraries_core_dagger_CoroutinesComponent_providesDefaultDispatcher(CoroutinesComponent coroutinesComponent) {
            this.coroutinesComponent = coroutinesComponent;
        }

        @Override
        public CoroutineDispatcher get() {
            kotlinx.coroutines.CoroutineDispatcher dispatcher = this.coroutinesComponent.providesDefaultDispatcher();
            Preconditions.checkNotNullFromComponent(dispatcher);
            return dispatcher;
        }
    }

    public static final class com_valbeto_libraries_core_dagger_CoroutinesComponent_providesIoDispatcher implements Provider<CoroutineDispatcher> {
        private final CoroutinesComponent coroutinesComponent;

        public com_valbeto_libraries_core_dagger_CoroutinesComponent_providesIoDispatcher(CoroutinesComponent coroutinesComponent) {
            this.coroutinesComponent = coroutinesComponent;
        }

        @Override
        public CoroutineDispatcher get() {
            CoroutineDispatcher dispatcher = this.coroutinesComponent.providesIoDispatcher();
            Preconditions.checkNotNullFromComponent(dispatcher);
            return dispatcher;
        }
    }
}
