/*
 * Contributes the news feed and sub-category meta view models to Dagger's keyed ViewModel map. It
 * also binds ViewModelFactory as ViewModelProvider.Factory, so one factory can build either view
 * model from its class.
 */
package com.valbeto.features.newsfeed.feed.dagger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valbeto.features.newsfeed.feed.ui.NewsFeedViewModel
import com.valbeto.features.newsfeed.feed.ui.NewsSubCategoryMetaViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import app.di4.ViewModelFactory
import viewmodel.ViewModelKey

@Module
abstract class NewsFeedBindModule {
    @Binds
    @IntoMap
    @ViewModelKey(NewsFeedViewModel::class)
    abstract fun bindNewsFeedViewModel(viewModel: NewsFeedViewModel): ViewModel

    /**
     * Uses a separate key from NewsFeedViewModel; two entries under the same key would be a
     * duplicate-map-key error when Dagger builds the graph.
     */
    @Binds
    @IntoMap
    @ViewModelKey(NewsSubCategoryMetaViewModel::class)
    abstract fun bindSubCategoryMetaViewModel(viewModel: NewsSubCategoryMetaViewModel): ViewModel

    @Binds
    abstract fun bindNewsFeedViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
