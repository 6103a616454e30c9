/*
 * The category preference picker's graph, laid out as the fragment's switch factories wired it,
 * with plain constructors: the category-prefs API on the core Retrofit and the categories_preference
 * table, their use cases, the FTUE preferences, up to CysaTraViewModel, whose factory the fragment reads.
 */
package com.valbeto.features.categorypreference.ui

import analytics.screen.ScreenEventTracker
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cysatra.CysaTraRepository
import app.cysatra.room.CategoryPreferenceRepository
import app.database.DatabaseModule
import app.di4.AppComponent
import app.di4.ViewModelFactory
import app.ui.base.ScreenInfo
import category.preference.remote.CysaTraApiService
import category.preference.remote.CysaTraDataSource
import com.valbeto.libraries.actions.data.CategoryPreferenceDeepLinkData
import coroutines.CoroutinesModule
import cysatra.FetchCategoriesPrefUseCase
import cysatra.SetDradeLioUseCase
import cysatra.UpdateFeedOrderUseCase
import cysatra.UpdateFeedSortUseCase
import ftue.data.FtueSharedPreferences
import javax.inject.Provider
import talrovan.CysaTraViewModel

internal class CategoryPreferenceGraph(
    appContext: Context,
    screenInfo: ScreenInfo,
    data: CategoryPreferenceDeepLinkData,
    core: AppComponent,
    dispatchers: CoroutinesModule,
    database: DatabaseModule,
) {
    private val cysaTraViewModel by lazy {
        val repository = CysaTraRepository(
            CysaTraDataSource(core.provideRetrofit().create(CysaTraApiService::class.java)),
            CategoryPreferenceRepository(database.categoryPreferenceDao()),
        )
        val io = dispatchers.providesIoDispatcher()
        val ftuePreferences = FtueSharedPreferences(appContext)
        CysaTraViewModel(
            FetchCategoriesPrefUseCase(repository, io),
            SetDradeLioUseCase(repository, io),
            UpdateFeedOrderUseCase(ftuePreferences, io),
            UpdateFeedSortUseCase(ftuePreferences, io),
            ScreenEventTracker(screenInfo),
            data,
        )
    }

    val viewModelFactory: ViewModelProvider.Factory = ViewModelFactory(
        mapOf<Class<out ViewModel>, Provider<ViewModel>>(CysaTraViewModel::class.java to Provider { cysaTraViewModel }),
    )
}
