/*
 * Dagger bindings exposing PaywallNudgeViewModel as the ViewModel and ViewModelFactory as
 * ViewModelProvider.Factory, so the paywall nudge graph can inject its view model separately from
 * news detail.
 */
package com.valbeto.features.newsfeed.detail.dagger.paywall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valbeto.features.newsfeed.detail.ui.paywall.PaywallNudgeViewModel
import dagger.Binds
import dagger.Module
import app.di4.ViewModelFactory

@Module
abstract class PaywallFeatureBindsModule {
    @Binds
    abstract fun bindPaywallNudgeViewModel(viewModel: PaywallNudgeViewModel): ViewModel

    @Binds
    abstract fun bindDaggerViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
