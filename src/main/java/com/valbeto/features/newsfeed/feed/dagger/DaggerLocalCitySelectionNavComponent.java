/*
 * Builds the object graph that hands LocalCitySelectionNavigationFragment a
 * ViewModelProvider.Factory. The Builder collects three parent components, and build checks that
 * all of them are set before the constructor wires every provider once in initialize. Database and
 * coroutine dependencies come from the nested adapter classes, which forward each request to a
 * parent component. They then flow through the data source, repository, use case and view model
 * into a one-entry class-to-provider map that the factory wraps. inject passes that factory to the
 * fragment, and the view model and its chain are created only when a provider's get is finally
 * called.
 */
package com.valbeto.features.newsfeed.feed.dagger;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valbeto.features.newsfeed.feed.data.localdatasource.CityLocalDataSource;
import com.valbeto.features.newsfeed.feed.data.localdatasource.CityLocalDataSource_Factory;
import com.valbeto.features.newsfeed.feed.domain.LocalCitySelectionUseCase;
import com.valbeto.features.newsfeed.feed.domain.LocalCitySelectionUseCase_Factory;
import com.valbeto.features.newsfeed.feed.repository.LocalCitySelectionRepository;
import com.valbeto.features.newsfeed.feed.repository.LocalCitySelectionRepository_Factory;
import com.valbeto.features.newsfeed.feed.ui.LocalCitySelectionNavigationFragment;
import com.valbeto.features.newsfeed.feed.ui.LocalCitySelectionNavigationFragment_MembersInjector;
import com.valbeto.features.newsfeed.feed.ui.LocalCitySelectionViewModel;
import com.valbeto.features.newsfeed.feed.ui.LocalCitySelectionViewModel_Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import app.city.CityDataDao;
import app.city.CitySuggestionDao;

import app.di4.AppComponent;
import app.di4.ViewModelFactory;
import app.di4.ProviderHolder;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;

import dagger.internal.Preconditions;

import viewmodel.ViewModelFactoryCreator;

import java.util.Map;
import java.util.Objects;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLocalCitySelectionNavComponent implements LocalCitySelectionNavComponent {
  private final DaggerLocalCitySelectionNavComponent localCitySelectionNavComponent = this;

  // These provider fields are assigned only in initialize and never change afterwards, and each
  // one feeds the create call of the next one in the chain.
  private Provider<CityDataDao> provideCityDataDaoProvider;

  private Provider<CitySuggestionDao> provideCitySuggestionDaoProvider;

  private Provider<CoroutineDispatcher> providesIoDispatcherProvider;

  // This provider is unscoped, so each get builds a new data source. The repository provider above
  // it is cached, so it asks for a data source only when it first builds the repository.
  private Provider<CityLocalDataSource> cityLocalDataSourceProvider;

  private Provider<LocalCitySelectionRepository> localCitySelectionRepositoryProvider;

  private Provider<CoroutineDispatcher> providesDefaultDispatcherProvider;

  private Provider<LocalCitySelectionUseCase> localCitySelectionUseCaseProvider;

  private Provider<LocalCitySelectionViewModel> localCitySelectionViewModelProvider;

  // This field holds the same cached view model instance that the factory returns for
  // LocalCitySelectionViewModel.class.
  private Provider<ViewModel> bindLocalCitySelectionViewModelProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelFactory> daggerViewModelFactoryProvider;

  private Provider<ViewModelProvider.Factory> bindLocalCitySelectionViewModelFactoryProvider;

  // The constructor is private, so instances come only from Builder.build, which has already
  // verified all three components.
  private DaggerLocalCitySelectionNavComponent(AppComponent coreComponent,
      app.database.AppComponent dBComponent, ProviderHolder coroutinesComponent) {

    initialize(coreComponent, dBComponent, coroutinesComponent);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent coreComponent,
      final app.database.AppComponent dBComponent, final ProviderHolder coroutinesComponent) {
    // The assignments must stay in this order, because each create call captures the current value
    // of the fields passed to it. Moving a line below its first use would hand a null provider to
    // the factory that needs it.
    this.provideCityDataDaoProvider = new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCityDataDao(dBComponent);
    this.provideCitySuggestionDaoProvider = new com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCitySuggestionDao(dBComponent);
    this.providesIoDispatcherProvider = new com_valbeto_libraries_core_dagger_CoroutinesComponent_providesIoDispatcher(coroutinesComponent);
    this.cityLocalDataSourceProvider = CityLocalDataSource_Factory.create(provideCityDataDaoProvider, provideCitySuggestionDaoProvider, providesIoDispatcherProvider);
    // DoubleCheck caches the first result, so the whole component shares one repository and
    // therefore one data source behind it.
    this.localCitySelectionRepositoryProvider = DoubleCheck.provider(LocalCitySelectionRepository_Factory.create(cityLocalDataSourceProvider));
    this.providesDefaultDispatcherProvider = new com_valbeto_libraries_core_dagger_CoroutinesComponent_providesDefaultDispatcher(coroutinesComponent);
    this.localCitySelectionUseCaseProvider = LocalCitySelectionUseCase_Factory.create(localCitySelectionRepositoryProvider, providesDefaultDispatcherProvider);
    this.localCitySelectionViewModelProvider = LocalCitySelectionViewModel_Factory.create(localCitySelectionUseCaseProvider);
    // The raw cast lets the view model provider be stored as a Provider<ViewModel>. Because of
    // DoubleCheck, a second fragment injected by this same component receives the first view model
    // instance rather than a new one.
    this.bindLocalCitySelectionViewModelProvider = DoubleCheck.provider((Provider) localCitySelectionViewModelProvider);
    // This map holds exactly one entry, keyed by the view model's class, so the factory can
    // resolve only LocalCitySelectionViewModel.
    this.mapOfClassOfAndProviderOfViewModelProvider = (Provider) ((MapProviderFactory.Builder) MapProviderFactory.builder(1)).put(LocalCitySelectionViewModel.class, bindLocalCitySelectionViewModelProvider).build();
    // The factory object is created here, once, during construction, and InstanceFactory returns
    // that same object on every get. The DoubleCheck on the next line therefore keeps returning it
    // too.
    this.daggerViewModelFactoryProvider = ViewModelFactoryCreator.create(mapOfClassOfAndProviderOfViewModelProvider);
    this.bindLocalCitySelectionViewModelFactoryProvider = DoubleCheck.provider((Provider) daggerViewModelFactoryProvider);
  }

  private LocalCitySelectionNavigationFragment injectLocalCitySelectionNavigationFragment(
      LocalCitySelectionNavigationFragment instance) {
    // get is read on every injection, but it is cached, so every fragment injected by this
    // component shares one factory.
    LocalCitySelectionNavigationFragment_MembersInjector.injectViewModelFactory(instance, bindLocalCitySelectionViewModelFactoryProvider.get());
    return instance;
  }

  @Override
  public void inject(LocalCitySelectionNavigationFragment localCitySelectionNavigationFragment) {
    injectLocalCitySelectionNavigationFragment(localCitySelectionNavigationFragment);
  }

  public static final class Builder {
    private AppComponent coreComponent;

    private app.database.AppComponent dBComponent;

    private ProviderHolder coroutinesComponent;

    private Builder() {
    }

    public Builder coreComponent(AppComponent coreComponent) {
      // requireNonNull rejects null at the setter itself, so a missing value is reported where it
      // was passed instead of later in build.
      this.coreComponent = Objects.requireNonNull(coreComponent);
      return this;
    }

    public Builder dBComponent(app.database.AppComponent dBComponent) {
      this.dBComponent = Objects.requireNonNull(dBComponent);
      return this;
    }

    public Builder coroutinesComponent(ProviderHolder coroutinesComponent) {
      this.coroutinesComponent = Objects.requireNonNull(coroutinesComponent);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method only checks its argument for null.
     */
    @Deprecated
    public Builder newsFeedTabItemModule(NewsFeedTabItemModule newsFeedTabItemModule) {
      // A null argument still throws here, even though the module is otherwise ignored.
      Objects.requireNonNull(newsFeedTabItemModule);
      return this;
    }

    public LocalCitySelectionNavComponent build() {
      // build throws if any of the three setters was never called, naming the class of the missing
      // component.
      Preconditions.checkBuilderRequirement(coreComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(dBComponent, app.database.AppComponent.class);
      Preconditions.checkBuilderRequirement(coroutinesComponent, ProviderHolder.class);
      return new DaggerLocalCitySelectionNavComponent(coreComponent, dBComponent, coroutinesComponent);
    }
  }

  public static final class com_valbeto_libraries_core_dagger_CoroutinesComponent_providesDefaultDispatcher implements Provider<CoroutineDispatcher> {
    private final ProviderHolder coroutinesComponent;

    public com_valbeto_libraries_core_dagger_CoroutinesComponent_providesDefaultDispatcher(
        ProviderHolder coroutinesComponent) {
      this.coroutinesComponent = coroutinesComponent;
    }

    @Override
    public CoroutineDispatcher get() {
      // This adapter reads the dispatcher from the coroutines component on every get, with no
      // caching of its own. A null result fails at once through checkNotNullFromComponent instead
      // of being injected. Its caller is the use case factory.
      CoroutineDispatcher dispatcher = coroutinesComponent.getDefaultScope();
      Preconditions.checkNotNullFromComponent(dispatcher);
      return dispatcher;
    }
  }

  public static final class com_valbeto_libraries_core_dagger_CoroutinesComponent_providesIoDispatcher implements Provider<CoroutineDispatcher> {
    private final ProviderHolder coroutinesComponent;

    public com_valbeto_libraries_core_dagger_CoroutinesComponent_providesIoDispatcher(
        ProviderHolder coroutinesComponent) {
      this.coroutinesComponent = coroutinesComponent;
    }

    @Override
    public CoroutineDispatcher get() {
      // This adapter is uncached and null-checked in the same way as the one above. Its caller is
      // the data source factory, which requests a dispatcher each time it builds a data source.
      CoroutineDispatcher dispatcher = coroutinesComponent.getIoScope();
      Preconditions.checkNotNullFromComponent(dispatcher);
      return dispatcher;
    }
  }

  public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCitySuggestionDao implements Provider<CitySuggestionDao> {
    private final app.database.AppComponent dBComponent;

    public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCitySuggestionDao(
        app.database.AppComponent dBComponent) {
      this.dBComponent = dBComponent;
    }

    @Override
    public CitySuggestionDao get() {
      // getSearchStore is looked up fresh on every call, and a null DAO throws here rather than
      // reaching CityLocalDataSource.
      CitySuggestionDao dao = dBComponent.getSearchStore();
      Preconditions.checkNotNullFromComponent(dao);
      return dao;
    }
  }

  public static final class com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCityDataDao implements Provider<CityDataDao> {
    private final app.database.AppComponent dBComponent;

    public com_valbeto_libraries_appcoredatabase_dagger_DBComponent_provideCityDataDao(
        app.database.AppComponent dBComponent) {
      this.dBComponent = dBComponent;
    }

    @Override
    public CityDataDao get() {
      // The city data DAO comes from getAuthStore on each call, and it is checked for null in the
      // same way as the suggestion DAO.
      CityDataDao dao = dBComponent.getAuthStore();
      Preconditions.checkNotNullFromComponent(dao);
      return dao;
    }
  }
}
