/*
 * Dagger bindings that expose NewsDetailViewModel as the injected ViewModel and ViewModelFactory
 * as the ViewModelProvider.Factory, so code asking for those abstract types receives these
 * concrete implementations.
 */
package com.valbeto.features.newsfeed.detail.dagger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valbeto.features.newsfeed.detail.ui.NewsDetailViewModel
import dagger.Binds
import dagger.Module
import app.di4.ViewModelFactory

@Module
abstract class NewsDetailFeatureBindsModule {
    @Binds
    internal abstract fun bindNewsDetailViewModel(viewModel: NewsDetailViewModel): ViewModel

    @Binds
    abstract fun bindDaggerViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
