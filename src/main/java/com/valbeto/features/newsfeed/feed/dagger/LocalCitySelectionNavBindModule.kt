/*
 * Registers LocalCitySelectionViewModel with Dagger and exposes the shared ViewModelFactory as
 * this graph's ViewModelProvider.Factory, so screens can get the view model by its class.
 */
package com.valbeto.features.newsfeed.feed.dagger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valbeto.features.newsfeed.feed.ui.LocalCitySelectionViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import app.di4.ViewModelFactory
import viewmodel.ViewModelKey

@Module
abstract class LocalCitySelectionNavBindModule {
    @Binds
    @IntoMap
    @ViewModelKey(LocalCitySelectionViewModel::class)
    abstract fun bindLocalCitySelectionViewModel(localCitySelectionViewModel: LocalCitySelectionViewModel): ViewModel

    @Binds
    abstract fun bindLocalCitySelectionViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
