/*
 * The subscription status screen's graph, as SubscriptionStatusFragment builds it by hand: the
 * status and recurring-payment use cases over the common subscription repository, the terms and
 * FAQ pages, the screen's telemetry, and SubscriptionStatusViewModel registered under its class.
 */
package statuscomponent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.database.DatabaseModule
import app.di.service.SubscriptionTracker
import app.premium.GetSubscriptionUseCase
import app.premium.IsRecurringPaymentUseCase
import app.provider4.SubscriptionStatusViewModel
import app.screen.ScreenContext
import app.update.ResultUnwrapper
import component.SubscriptionScreenGraph
import coroutines.CoroutinesModule
import dagger.internal.MapProviderFactory
import dagger.internal.SingleCheck
import javax.inject.Provider
import viewmodelfactory.ViewModelFactoryProvider

/**
 * All wiring runs in init. The screen context's context is dereferenced with !!, so a null context
 * makes construction fail with a NullPointerException.
 */
class SubscriptionStatusComponent(
    screenContext: ScreenContext,
    @Suppress("UNUSED_PARAMETER") resultUnwrapper: ResultUnwrapper,
    appComponent: app.component.AppComponent,
    coroutinesModule: CoroutinesModule,
    databaseModule: DatabaseModule,
) {
    /**
     * SingleCheck makes the ViewModelProvider.Factory be built on the first get and reused on
     * every later get from this component.
     */
    val viewModelFactoryProvider: Provider<ViewModelProvider.Factory>

    init {
        // The common repository is resolved once, here, and shared by both use cases of every view
        // model the provider below creates.
        val repository = SubscriptionScreenGraph(screenContext.context!!, appComponent, databaseModule).commonRepository()
        val io = coroutinesModule.providesIoDispatcher()
        // This runs each time a SubscriptionStatusViewModel is requested, so every view model gets
        // new use cases and a new tracker over the same repository and IO dispatcher. screenInfo
        // is read with !! at that moment, so a null screenInfo fails on creation, not on
        // construction.
        val statusViewModel = Provider<ViewModel> {
            SubscriptionStatusViewModel(
                GetSubscriptionUseCase(repository, io),
                IsRecurringPaymentUseCase(repository, io),
                SubscriptionScreenGraph.termsAndConditionURL,
                SubscriptionScreenGraph.subscriptionFaqURL,
                SubscriptionTracker(screenContext.screenInfo!!),
            )
        }
        // The map of view-model class to provider that the factory is created from. Its expected
        // size of 1 matches the single put below.
        val viewModelProviders = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
        viewModelProviders.put(SubscriptionStatusViewModel::class.java, statusViewModel)
        @Suppress("UNCHECKED_CAST")
        viewModelFactoryProvider = SingleCheck.provider(ViewModelFactoryProvider.create(viewModelProviders.build()))
            as Provider<ViewModelProvider.Factory>
    }
}
