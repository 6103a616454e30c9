/*
 * Shows the category grid screen from CategoryGridFragment2, but with its own deep-link data and
 * view model. The deep-link data is read lazily from the fragment arguments as a
 * WidgetSeriesDeepLinkData. The view model is created lazily in the fragment's own viewModelStore
 * through viewModelFactory. initDagger assigns viewModelFactory and imageLoader, so it must run
 * before viewModel is first read. initDagger also reads deeplinkData, so the arguments must
 * already be set by then.
 */
package com.valbeto.features.series.ui

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.deeplink6.BundleLazy
import app.categorygrid.CategoryGridFragment2
import app.categorygrid.CategoryGridViewModel2
import com.valbeto.libraries.actions.data.WidgetSeriesDeepLinkData
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.valbeto.libraries.newscommonmodels.data.domain.OpenSubCategoryPageDeepLinkUseCase_Factory
import com.valbeto.libraries.newscommonmodels.grid.data.local.CityLocalDataSource_Factory
import com.valbeto.libraries.newscommonmodels.grid.telemetry.CategoryGridTelemetry_Factory
import coroutines.CoroutinesModule
import dagger.internal.DoubleCheck
import dagger.internal.MapProviderFactory
import dagger.internal.SingleCheck
import app.database.AppContextModule
import app.database.DatabaseModule
import app.serialization2.FeedItem2
import dependencies.SingleDependencyFactory
import app.imageloader.ImageLoader
import migration.MigrationHolder
import providers.ModuleDependencyFactory
import providers.ModuleInstanceFactory
import providers.ModuleProviderFactory
import providerwrappers.ProviderWrapperFactory
import app.ui.base.ScreenInfo
import seriesdi.ActivityDeepLinkData
import seriesdi.CityDaoProvider
import seriesdi.CoreDependencyProvider
import seriesdi.DatabaseDaoProvider
import seriesdi.DispatcherProvider
import app.factory2.CityDataFactory as RepositoryFactory
import usecases.UseCaseFactory
import viewmodelfactory.ViewModelFactoryProvider
import viewmodels.ViewModelInstanceFactory
import widgetseries.EvtaNexViewModel

class EvtaNexFragment : CategoryGridFragment2() {
    /**
     * requireArguments throws IllegalStateException if the fragment has no arguments, and that
     * happens only when deeplinkData is first accessed, not when the fragment is constructed.
     */
    private val deeplinkDataLazy = BundleLazy(WidgetSeriesDeepLinkData::class) {
        requireArguments()
    }
    override val deeplinkData: FeedItem2
        get() = deeplinkDataLazy.value

    /**
     * The factory lambda is only evaluated on first access of viewModel, which is why
     * viewModelFactory can be assigned later in initDagger. The view model survives configuration
     * changes for as long as viewModelStore is kept.
     */
    private val viewModelLazy = createViewModelLazy(EvtaNexViewModel::class,
        { viewModelStore },
        factoryProducer = { viewModelFactory })
    override val viewModel: CategoryGridViewModel2
        get() = viewModelLazy.value

    // Wires the screen's dependencies by hand and injects them into the fragment.
    override fun initDagger(screenInfo: ScreenInfo) {
        // The cast throws ClassCastException if the application object is not a BaseApplication.
        val coreComponent =
            (requireActivity().applicationContext as BaseApplication).coreComponent()
        val coroutinesModule = CoroutinesModule()
        val appContextModule = AppContextModule(requireContext().applicationContext)
        val migrationHolder = MigrationHolder(1)
        val databaseModule = DatabaseModule(appContextModule, migrationHolder)
        // Building this module reads deeplinkData, which triggers argument parsing. The module is
        // then shared by the image loader, core data and module value providers below.
        val seriesModule =
            ActivityDeepLinkData(requireContext().applicationContext, screenInfo, deeplinkData)
        val imageLoaderProvider = DoubleCheck.provider(ModuleProviderFactory(seriesModule, 5))
        val dispatcherProvider = DispatcherProvider(coroutinesModule)
        val daoProvider = DatabaseDaoProvider(databaseModule)
        val localDataProvider = SingleDependencyFactory(daoProvider, 4)
        val coreDependencyProvider = CoreDependencyProvider(coreComponent)
        val coreDataProvider =
            DoubleCheck.provider(ModuleDependencyFactory(seriesModule, coreDependencyProvider, 8))
        val wrappedCoreDataProvider = ProviderWrapperFactory(coreDataProvider, 8)
        val cityLocalDataSourceFactory =
            CityLocalDataSource_Factory.create(CityDaoProvider(databaseModule))
        // Combines the local DAO dependency, the core-component data and the city local data
        // source. The use cases on the next line are built from it, and they in turn feed the view
        // model provider.
        val repositoryProvider =
            RepositoryFactory(localDataProvider, wrappedCoreDataProvider, cityLocalDataSourceFactory, 3)
        val useCaseProvider = UseCaseFactory(dispatcherProvider, repositoryProvider, 18)
        val openSubCategoryFactory =
            OpenSubCategoryPageDeepLinkUseCase_Factory.create(dispatcherProvider)
        val moduleValueProvider = DoubleCheck.provider(ModuleInstanceFactory(seriesModule, 7))
        val gridTelemetryFactory = CategoryGridTelemetry_Factory.create()
        val viewModelProvider = ViewModelInstanceFactory(
            useCaseProvider,
            openSubCategoryFactory,
            moduleValueProvider,
            gridTelemetryFactory,
            3
        )
        // The view model map is keyed by Class and sized for one entry. Only EvtaNexViewModel
        // is put into it here.
        val mapBuilder = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
        mapBuilder.put(EvtaNexViewModel::class.java, viewModelProvider)
        val viewModelFactoryProvider =
            SingleCheck.provider(ViewModelFactoryProvider.create(mapBuilder.build()))
        // Both casts are unchecked and throw ClassCastException if a provider returns another
        // type. The factory assigned on the next line is the one read by viewModelLazy.
        imageLoader = imageLoaderProvider.get() as ImageLoader
        viewModelFactory = viewModelFactoryProvider.get() as ViewModelProvider.Factory
    }
}
