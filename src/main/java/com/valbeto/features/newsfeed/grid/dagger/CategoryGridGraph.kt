/*
 * The category story grid's graph (CategoryGridComponent), laid out as DaggerCategoryGridComponent
 * wires it, with plain constructors: the sub-category stories from the server, stored in Room and
 * ordered by the reader's chosen cities, up to CategoryGridViewModel, whose factory inject hands to
 * the fragment with the image loader.
 */
package com.valbeto.features.newsfeed.grid.dagger

import androidx.lifecycle.ViewModel
import app.database.DatabaseModule
import app.di4.AppComponent
import app.di4.ViewModelFactory
import com.valbeto.features.newsfeed.grid.data.domain.FetchSubCategoriesStoriesUseCase
import com.valbeto.features.newsfeed.grid.data.local.SubCategoryStoriesLocalDataSource
import com.valbeto.features.newsfeed.grid.data.remote.SubCategoryStoriesRemoteDataSource
import com.valbeto.features.newsfeed.grid.data.repository.SubCatStoriesByCategoryRepository
import com.valbeto.features.newsfeed.grid.ui.CategoryGridFragment
import com.valbeto.features.newsfeed.grid.ui.CategoryGridViewModel
import com.valbeto.libraries.newscommonmodels.data.domain.OpenSubCategoryPageDeepLinkUseCase
import com.valbeto.libraries.newscommonmodels.grid.data.local.CityLocalDataSource
import com.valbeto.libraries.newscommonmodels.grid.telemetry.CategoryGridTelemetry
import coroutines.CoroutinesModule
import javax.inject.Provider

internal class CategoryGridGraph(
    private val module: CategoryGridModule,
    core: AppComponent,
    dispatchers: CoroutinesModule,
    database: DatabaseModule,
) : CategoryGridComponent {
    private val default = dispatchers.providesDefaultDispatcher()

    private val categoryGridViewModel by lazy {
        CategoryGridViewModel(
            FetchSubCategoriesStoriesUseCase(default, SubCatStoriesByCategoryRepository(
                SubCategoryStoriesLocalDataSource(database.subCatStoryDao()),
                SubCategoryStoriesRemoteDataSource(module.provideApiService(core.provideRetrofit())),
                CityLocalDataSource(database.cityDataDao()),
            )),
            OpenSubCategoryPageDeepLinkUseCase(default),
            module.provideGridDeeplinkData(),
            CategoryGridTelemetry(),
        )
    }

    private val viewModelFactory = ViewModelFactory(
        mapOf<Class<out ViewModel>, Provider<ViewModel>>(CategoryGridViewModel::class.java to Provider { categoryGridViewModel }),
    )

    override fun inject(fragment: CategoryGridFragment) {
        fragment.imageLoader = module.provideImageLoader()
        fragment.viewModelFactory = viewModelFactory
    }
}
