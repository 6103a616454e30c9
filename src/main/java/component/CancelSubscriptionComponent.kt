/*
 * The cancel screens' graph, as CancelSubscriptionConsentFragment and CancelSubscriptionSuccessFragment
 * put it together: the cancel data and cancel use cases over the subscription data repository,
 * the screen's telemetry, and both cancel view models registered under their classes.
 */
package component

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.database.DatabaseModule
import app.di.service.SubscriptionTracker
import app.screen.ScreenContext
import app.subscription3.ObserveSubscriptionStateUseCase
import app.subscription3.ObserveSubscriptionUseCase
import app.update.ResultUnwrapper
import coroutines.CoroutinesModule
import dagger.internal.MapProviderFactory
import dagger.internal.SingleCheck
import javax.inject.Provider
import subscription.cancel.CancelSubscriptionConsentViewModel
import subscription.cancel.CancelSubscriptionViewModel
import viewmodelfactory.ViewModelFactoryProvider

/**
 * Builds its whole graph in init, so the field is ready as soon as the constructor returns. The
 * screen context must carry both a context and a ScreenInfo, or construction fails with
 * NullPointerException.
 */
class CancelSubscriptionComponent(
    screenContext: ScreenContext,
    @Suppress("UNUSED_PARAMETER") resultUnwrapper: ResultUnwrapper,
    appComponent: app.component.AppComponent,
    coroutinesModule: CoroutinesModule,
    databaseModule: DatabaseModule,
) {
    val viewModelMap: Provider<ViewModelProvider.Factory>

    init {
        // One repository, one dispatcher and one tracker are made here and captured by both
        // providers below, so both view models share them.
        val repository = SubscriptionScreenGraph(screenContext.context!!, appComponent, databaseModule).dataRepository()
        val io = coroutinesModule.providesIoDispatcher()
        val tracker = SubscriptionTracker(screenContext.screenInfo!!)
        // Two entries; each provider is unscoped, so every get builds a fresh view model with a
        // fresh use case over the shared repository.
        val viewModelProviders = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(2)
        viewModelProviders.put(CancelSubscriptionConsentViewModel::class.java, Provider<ViewModel> {
            CancelSubscriptionConsentViewModel(ObserveSubscriptionStateUseCase(repository, io), tracker)
        })
        viewModelProviders.put(CancelSubscriptionViewModel::class.java, Provider<ViewModel> {
            CancelSubscriptionViewModel(ObserveSubscriptionUseCase(repository, io), tracker)
        })
        // SingleCheck caches the factory after the first get without locking, so concurrent first
        // reads may build it more than once. The cast gives it the
        // Provider<ViewModelProvider.Factory> type the field declares.
        @Suppress("UNCHECKED_CAST")
        viewModelMap = SingleCheck.provider(ViewModelFactoryProvider.create(viewModelProviders.build()))
            as Provider<ViewModelProvider.Factory>
    }
}
