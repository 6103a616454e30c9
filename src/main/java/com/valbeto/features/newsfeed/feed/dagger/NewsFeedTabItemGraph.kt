/*
 * The graph of a category page with sub-category tabs (NewsFeedTabItemComponent), laid out as
 * DaggerNewsFeedTabItemComponent wires it, with plain constructors: the local-city check over the
 * reader's chosen cities and the city suggestions from the server, up to NewsFeedTabItemViewModel,
 * whose factory inject hands to the page through NewsFeedTabItemFragment_MembersInjector.
 */
package com.valbeto.features.newsfeed.feed.dagger

import androidx.lifecycle.ViewModel
import app.database.DatabaseModule
import app.di4.AppComponent
import app.di4.ViewModelFactory
import cityselection.LocationCommonLocalDatasource
import com.valbeto.features.newsfeed.feed.data.localdatasource.CityLocalDataSource
import com.valbeto.features.newsfeed.feed.data.remotedatasource.CityRemoteDataSource
import com.valbeto.features.newsfeed.feed.domain.CitySuggestionListUseCase
import com.valbeto.features.newsfeed.feed.domain.LocalCategoryNoCitySetUseCase
import com.valbeto.features.newsfeed.feed.repository.CityRepository
import com.valbeto.features.newsfeed.feed.repository.NewsFeedTabItemsRepository
import com.valbeto.features.newsfeed.feed.telemetry.NewsFeedHostTelemetry
import com.valbeto.features.newsfeed.feed.ui.NewsFeedTabItemFragment
import com.valbeto.features.newsfeed.feed.ui.NewsFeedTabItemFragment_MembersInjector
import com.valbeto.features.newsfeed.feed.ui.NewsFeedTabItemViewModel
import com.valbeto.libraries.newscommonmodels.data.domain.OpenCategoryFeedPageDeepLinkUseCase
import com.valbeto.libraries.newscommonmodels.telemetry.NewsFeedTelemetry
import coroutines.CoroutinesModule
import javax.inject.Provider

/**
 * Builds the tab page's single NewsFeedTabItemViewModel and hands the fragment a factory that
 * returns it. The constructor parameters are not stored; the lazy block captures them instead, so
 * the DAOs, retrofit and screen info are read only when the view model is first requested. Unlike
 * the feed graph, this one keeps one view model per graph instance.
 */
internal class NewsFeedTabItemGraph(
    module: NewsFeedTabItemModule,
    core: AppComponent,
    dispatchers: CoroutinesModule,
    database: DatabaseModule,
) : NewsFeedTabItemComponent {
    private val io = dispatchers.providesIoDispatcher()
    private val default = dispatchers.providesDefaultDispatcher()

    /**
     * Built on the first provider call; every later call returns this same instance. cityDataDao
     * is requested twice, once for the city-set check and once for the suggestion list.
     */
    private val newsFeedTabItemViewModel by lazy {
        NewsFeedTabItemViewModel(
            LocalCategoryNoCitySetUseCase(NewsFeedTabItemsRepository(LocationCommonLocalDatasource(
                database.cityDataDao(), database.rajyaDataDao(), database.rajyaCityOrderDao())), default),
            OpenCategoryFeedPageDeepLinkUseCase(default),
            module.provideCategoryInfoParcel(),
            NewsFeedTelemetry(module.provideScreenInfo()),
            NewsFeedHostTelemetry(),
            CitySuggestionListUseCase(CityRepository(
                CityLocalDataSource(database.cityDataDao(), database.citySuggestionDao(), io),
                CityRemoteDataSource(module.provideCityAPIService(core.provideRetrofit())),
            ), default),
        )
    }

    /**
     * The provider only reads the lazy value, so creating the factory does not build the view
     * model.
     */
    private val viewModelFactory = ViewModelFactory(
        mapOf<Class<out ViewModel>, Provider<ViewModel>>(NewsFeedTabItemViewModel::class.java to Provider { newsFeedTabItemViewModel }),
    )

    /**
     * Only the factory is injected; the page obtains its view model through it.
     */
    override fun inject(fragment: NewsFeedTabItemFragment) {
        NewsFeedTabItemFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory)
    }
}
