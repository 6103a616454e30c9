/*
 * Adds the view pager host's view model and the category preference FTUE view model to Dagger's
 * keyed ViewModel map. It binds ViewModelFactory as ViewModelProvider.Factory, so the host can
 * create either one by its class.
 */
package com.valbeto.features.newsfeed.feed.dagger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valbeto.features.newsfeed.feed.ui.CategoryPreferenceFtueViewModel
import com.valbeto.features.newsfeed.feed.ui.NewsFeedViewPagerViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import app.di4.ViewModelFactory
import viewmodel.ViewModelKey

@Module
abstract class NewsFeedViewPagerHostBindModule {
    @Binds
    @IntoMap
    @ViewModelKey(NewsFeedViewPagerViewModel::class)
    abstract fun bindNewsFeedViewPagerViewModel(viewModel: NewsFeedViewPagerViewModel): ViewModel

    /**
     * Needs a key distinct from the pager's entry; a repeated class key would make Dagger fail the
     * graph.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CategoryPreferenceFtueViewModel::class)
    abstract fun bindCategoryPreferenceFtueViewModel(viewModel: CategoryPreferenceFtueViewModel): ViewModel

    @Binds
    abstract fun bindNewsFeedViewPagerViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
