/*
 * Registers NewsFeedTabItemViewModel in Dagger's keyed ViewModel map and binds ViewModelFactory as
 * the ViewModelProvider.Factory used to create it by class.
 */
package com.valbeto.features.newsfeed.feed.dagger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valbeto.features.newsfeed.feed.ui.NewsFeedTabItemViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import app.di4.ViewModelFactory
import viewmodel.ViewModelKey

@Module
abstract class NewsFeedTabItemBindModule {
    @Binds
    @IntoMap
    @ViewModelKey(NewsFeedTabItemViewModel::class)
    abstract fun bindNewsFeedTabItemViewModel(viewModel: NewsFeedTabItemViewModel): ViewModel

    @Binds
    abstract fun bindNewsFeedTabItemFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
