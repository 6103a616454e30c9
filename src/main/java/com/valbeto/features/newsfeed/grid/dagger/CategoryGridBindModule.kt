/*
 * Dagger bindings that hand out CategoryGridViewModel wherever a plain ViewModel is injected, and
 * ViewModelFactory wherever a ViewModelProvider.Factory is injected.
 */
package com.valbeto.features.newsfeed.grid.dagger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valbeto.features.newsfeed.grid.ui.CategoryGridViewModel
import dagger.Binds
import dagger.Module
import app.di4.ViewModelFactory

@Module
abstract class CategoryGridBindModule {
    @Binds
    abstract fun bindCategoryGridViewModel(viewModel: CategoryGridViewModel): ViewModel

    @Binds
    abstract fun bindDaggerViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
