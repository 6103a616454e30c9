/*
 * Assembles the object graph for the category grid screen and injects CategoryGridFragment. The
 * Builder collects a CategoryGridModule and three outside components (core, coroutines and
 * database), and the constructor runs initialize exactly once to link the providers. Retrofit and
 * the DAOs come from the outside components through small adapter classes. They then flow into the
 * data sources, a repository, two use cases and CategoryGridViewModel, and finally into a
 * one-entry map of ViewModel classes behind a ViewModelFactory. inject reads only two of these
 * providers: the image loader and the view model factory.
 */
package com.valbeto.features.newsfeed.grid.dagger;

import androidx.lifecycle.ViewModel;

import com.valbeto.features.newsfeed.grid.data.domain.FetchSubCategoriesStoriesUseCase;
import com.valbeto.features.newsfeed.grid.data.domain.FetchSubCategoriesStoriesUseCase_Factory;
import com.valbeto.features.newsfeed.grid.data.local.SubCategoryStoriesLocalDataSource;
import com.valbeto.features.newsfeed.grid.data.local.SubCategoryStoriesLocalDataSource_Factory;
import com.valbeto.features.newsfeed.grid.data.remote.SubCategoryStoriesApiService;
import com.valbeto.features.newsfeed.grid.data.remote.SubCategoryStoriesRemoteDataSource;
import com.valbeto.features.newsfeed.grid.data.remote.SubCategoryStoriesRemoteDataSource_Factory;
import com.valbeto.features.newsfeed.grid.data.repository.SubCatStoriesByCategoryRepository;
import com.valbeto.features.newsfeed.grid.data.repository.SubCatStoriesByCategoryRepository_Factory;
import com.valbeto.features.newsfeed.grid.ui.CategoryGridFragment;
import com.valbeto.features.newsfeed.grid.ui.CategoryGridViewModel;
import com.valbeto.features.newsfeed.grid.ui.CategoryGridViewModel_Factory;
import com.valbeto.libraries.newscommonmodels.data.domain.OpenSubCategoryPageDeepLinkUseCase;
import com.valbeto.libraries.newscommonmodels.data.domain.OpenSubCategoryPageDeepLinkUseCase_Factory;
import com.valbeto.libraries.newscommonmodels.grid.data.local.CityLocalDataSource;
import com.valbeto.libraries.newscommonmodels.grid.data.local.CityLocalDataSource_Factory;
import com.valbeto.libraries.newscommonmodels.grid.telemetry.CategoryGridTelemetry_Factory;

import app.city.CityDataDao;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.SingleCheck;

import app.dao2.SubCatStoryDao;

import app.serialization2.FeedItem2;

import app.di4.AppComponent;
import app.di4.ProviderHolder;
import app.di4.ViewModelFactory;

import app.imageloader.ImageLoader;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

import data.remote.update.MapFactoryHelper;

public final class DaggerCategoryGridComponent implements CategoryGridComponent {
  private final DaggerCategoryGridComponent categoryGridComponent = this;

  /**
   * The provider fields are assigned only inside initialize, which the constructor calls once, and
   * nothing in the class reassigns them afterwards.
   */
  private Provider<FeedItem2> provideGridDeeplinkDataProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<SubCategoryStoriesApiService> provideApiServiceProvider;

  private Provider<CityDataDao> provideCityDataDaoProvider;

  private Provider<SubCatStoryDao> provideSubCatStoriesDaoProvider;

  private Provider<SubCategoryStoriesLocalDataSource> subCategoryStoriesLocalDataSourceProvider;

  private Provider<CoroutineDispatcher> providesDefaultDispatcherProvider;

  private Provider<SubCategoryStoriesRemoteDataSource> subCategoryStoriesRemoteDataSourceProvider;

  private Provider<CityLocalDataSource> cityLocalDataSourceProvider;

  private Provider<SubCatStoriesByCategoryRepository> subCatStoriesByCategoryRepositoryProvider;

  private Provider<FetchSubCategoriesStoriesUseCase> fetchSubCategoriesStoriesUseCaseProvider;

  private Provider<OpenSubCategoryPageDeepLinkUseCase> openSubCategoryPageDeepLinkUseCaseProvider;

  private Provider<CategoryGridViewModel> categoryGridViewModelProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelFactory> daggerViewModelFactoryProvider;

  /**
   * The constructor is private, so the only route to an instance is Builder.build, which has
   * already checked all four arguments.
   */
  private DaggerCategoryGridComponent(CategoryGridModule categoryGridModuleParam,
      AppComponent coreComponentParam, ProviderHolder coroutinesComponentParam,
      app.database.AppComponent dBComponentParam) {

    initialize(categoryGridModuleParam, coreComponentParam, coroutinesComponentParam, dBComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of the assignments matters because later lines read fields set by earlier ones. For
   * example, provideRetrofitProvider must be set before provideApiServiceProvider, and the local,
   * remote and city data source providers must be set before the repository. Moving a line above
   * the one that assigns its input would pass null into create.
   */
  private void initialize(final CategoryGridModule categoryGridModuleParam,
      final AppComponent coreComponentParam, final ProviderHolder coroutinesComponentParam,
      final app.database.AppComponent dBComponentParam) {
    // The image loader, the API service and the deep link data are wrapped in
    // DoubleCheck.provider. The data sources, repository, use cases and view model are passed as
    // their factories directly, without that wrapper.
    this.provideImageLoaderProvider = DoubleCheck.provider(CategoryGridModule_ProvideImageLoaderFactory.create(categoryGridModuleParam));
    // Retrofit is read from coreComponent through the adapter class below on every get(); this
    // component does not hold it.
    this.provideRetrofitProvider = new com_valbeto_libraries_core_dagger_CoreComponent_provideRetrofit(coreComponentParam);
    this.provideApiServiceProvider = DoubleCheck.provider(CategoryGridModule_ProvideApiServiceFactory.create(categoryGridModuleParam, provideRetrofitProvider));
    // The city DAO and the sub-category story DAO both come from dBComponent, through getAuthStore
    // and getLocationProvider respectively, as the adapter classes below show.
    this.provideCityDataDaoProvider = new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCityDataDao(dBComponentParam);
    this.cityLocalDataSourceProvider = CityLocalDataSource_Factory.create(provideCityDataDaoProvider);
    this.provideSubCatStoriesDaoProvider = new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideSubCatStoriesDao(dBComponentParam);
    this.subCategoryStoriesLocalDataSourceProvider = SubCategoryStoriesLocalDataSource_Factory.create(provideSubCatStoriesDaoProvider);
    // A single dispatcher provider, backed by coroutinesComponent.getIoScope, feeds both the fetch
    // use case and the deep link use case.
    this.providesDefaultDispatcherProvider = new com_valbeto_libraries_core_dagger_CoroutinesComponent_providesDefaultDispatcher(coroutinesComponentParam);
    this.subCategoryStoriesRemoteDataSourceProvider = SubCategoryStoriesRemoteDataSource_Factory.create(provideApiServiceProvider);
    // The arguments go in local, remote, city order, which must match the parameter order of
    // SubCatStoriesByCategoryRepository_Factory.create.
    this.subCatStoriesByCategoryRepositoryProvider = SubCatStoriesByCategoryRepository_Factory.create(subCategoryStoriesLocalDataSourceProvider, subCategoryStoriesRemoteDataSourceProvider, cityLocalDataSourceProvider);
    this.fetchSubCategoriesStoriesUseCaseProvider = FetchSubCategoriesStoriesUseCase_Factory.create(providesDefaultDispatcherProvider, subCatStoriesByCategoryRepositoryProvider);
    this.openSubCategoryPageDeepLinkUseCaseProvider = OpenSubCategoryPageDeepLinkUseCase_Factory.create(providesDefaultDispatcherProvider);
    this.provideGridDeeplinkDataProvider = DoubleCheck.provider(CategoryGridModule_ProvideGridDeeplinkDataFactory.create(categoryGridModuleParam));
    // The view model receives the fetch use case, the deep link use case, the wrapped FeedItem2
    // provider and a telemetry factory created with no inputs.
    this.categoryGridViewModelProvider = CategoryGridViewModel_Factory.create(fetchSubCategoriesStoriesUseCaseProvider, openSubCategoryPageDeepLinkUseCaseProvider, provideGridDeeplinkDataProvider, CategoryGridTelemetry_Factory.create());
    // The map holds exactly one entry, mapping CategoryGridViewModel.class to its provider, and
    // the builder is sized 1 up front. The raw Provider cast lets the typed view model provider
    // sit in a map whose values are Provider<ViewModel>.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(CategoryGridViewModel.class, (Provider) categoryGridViewModelProvider).build();
    // The view model factory is built from that map and wrapped in SingleCheck.provider; this is
    // the object the fragment receives.
    this.daggerViewModelFactoryProvider = SingleCheck.provider(MapFactoryHelper.createProvider(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(CategoryGridFragment fragment) {
    // This is field injection: the fragment's imageLoader and viewModelFactory are only set here,
    // so they hold nothing useful until inject has run.
    injectCategoryGridFragment(fragment);
  }

  private CategoryGridFragment injectCategoryGridFragment(CategoryGridFragment instance) {
    // The image loader is set first and then the view model factory, each taken through the
    // wrapper assigned in initialize.
    instance.imageLoader = provideImageLoaderProvider.get();
    instance.viewModelFactory = daggerViewModelFactoryProvider.get();
    return instance;
  }

  /**
   * Each setter rejects null at once through Objects.requireNonNull, and build then checks that
   * all four values were set. A null argument therefore fails at the setter, while a setter that
   * was never called fails in build.
   */
  public static final class Builder {
    private CategoryGridModule categoryGridModule;

    private AppComponent coreComponent;

    private ProviderHolder coroutinesComponent;

    private app.database.AppComponent dBComponent;

    private Builder() {
    }

    public Builder categoryGridModule(CategoryGridModule categoryGridModule) {
      this.categoryGridModule = Objects.requireNonNull(categoryGridModule);
      return this;
    }

    public Builder coreComponent(AppComponent coreComponent) {
      this.coreComponent = Objects.requireNonNull(coreComponent);
      return this;
    }

    public Builder coroutinesComponent(ProviderHolder coroutinesComponent) {
      this.coroutinesComponent = Objects.requireNonNull(coroutinesComponent);
      return this;
    }

    public Builder dBComponent(app.database.AppComponent dBComponent) {
      this.dBComponent = Objects.requireNonNull(dBComponent);
      return this;
    }

    /**
     * Checks the four requirements in module, core, coroutines, database order before constructing
     * the component. The result is returned as the CategoryGridComponent interface.
     */
    public CategoryGridComponent build() {
      Preconditions.checkBuilderRequirement(categoryGridModule, CategoryGridModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(coroutinesComponent, ProviderHolder.class);
      Preconditions.checkBuilderRequirement(dBComponent, app.database.AppComponent.class);
      return new DaggerCategoryGridComponent(categoryGridModule, coreComponent, coroutinesComponent, dBComponent);
    }
  }

  /**
   * Adapts coreComponent.getRetrofit to a Provider and checks the result with
   * Preconditions.checkNotNullFromComponent on every get().
   */
  public static final class com_valbeto_libraries_core_dagger_CoreComponent_provideRetrofit implements Provider<Retrofit> {
    private final AppComponent coreComponent;

    public com_valbeto_libraries_core_dagger_CoreComponent_provideRetrofit(AppComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      Retrofit retrofit = coreComponent.getRetrofit();
      Preconditions.checkNotNullFromComponent(retrofit);
      return retrofit;
    }
  }

  /**
   * A Provider of SubCatStoryDao that reads dBComponent.getLocationProvider() on each call and
   * checks the result before returning it.
   */
  public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideSubCatStoriesDao implements Provider<SubCatStoryDao> {
    private final app.database.AppComponent dBComponent;

    public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideSubCatStoriesDao(
        app.database.AppComponent dBComponent) {
      this.dBComponent = dBComponent;
    }

    @Override
    public SubCatStoryDao get() {
      SubCatStoryDao dao = dBComponent.getLocationProvider();
      Preconditions.checkNotNullFromComponent(dao);
      return dao;
    }
  }

  /**
   * Backs providesDefaultDispatcherProvider; the dispatcher comes from
   * coroutinesComponent.getIoScope() on each call.
   */
  public static final class com_valbeto_libraries_core_dagger_CoroutinesComponent_providesDefaultDispatcher implements Provider<CoroutineDispatcher> {
    private final ProviderHolder coroutinesComponent;

    public com_valbeto_libraries_core_dagger_CoroutinesComponent_providesDefaultDispatcher(
        ProviderHolder coroutinesComponent) {
      this.coroutinesComponent = coroutinesComponent;
    }

    @Override
    public CoroutineDispatcher get() {
      CoroutineDispatcher dispatcher = coroutinesComponent.getIoScope();
      Preconditions.checkNotNullFromComponent(dispatcher);
      return dispatcher;
    }
  }

  /**
   * A Provider of CityDataDao that reads dBComponent.getAuthStore() on each call;
   * cityLocalDataSourceProvider is built on top of it.
   */
  public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCityDataDao implements Provider<CityDataDao> {
    private final app.database.AppComponent dBComponent;

    public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCityDataDao(
        app.database.AppComponent dBComponent) {
      this.dBComponent = dBComponent;
    }

    @Override
    public CityDataDao get() {
      CityDataDao dao = dBComponent.getAuthStore();
      Preconditions.checkNotNullFromComponent(dao);
      return dao;
    }
  }
}
