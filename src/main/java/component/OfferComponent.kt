/*
 * The offer screen's graph, as OfferFragment puts it together: the offer data use case over the
 * subscription data repository, order creation over the common repository, the terms and FAQ
 * pages, the screen's telemetry, OfferViewModel registered under its class, and the checkout.
 */
package component

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.database.DatabaseModule
import app.di.service.SubscriptionTracker
import app.payment2.RazorpayCheckout
import app.premium.CreateOrderUsecase
import app.screen.ScreenContext
import app.subscription.usecase.OfferDataUseCase
import com.valbeto.features.subscription.ui.offer.OfferViewModel
import coroutines.CoroutinesModule
import dagger.internal.DoubleCheck
import dagger.internal.MapProviderFactory
import dagger.internal.SingleCheck
import javax.inject.Provider
import viewmodelfactory.ViewModelFactoryProvider

/**
 * Builds its graph in init; a null context or ScreenInfo in the screen context makes the
 * constructor fail with NullPointerException.
 */
class OfferComponent(
    screenContext: ScreenContext,
    appComponent: app.component.AppComponent,
    coroutinesModule: CoroutinesModule,
    databaseModule: DatabaseModule,
) {
    val viewModelFactoryProvider: Provider<ViewModelProvider.Factory>
    val eventTrackerProvider: Provider<RazorpayCheckout>

    init {
        // Kept in a local so the checkout provider below can capture it.
        val context = screenContext.context!!
        val graph = SubscriptionScreenGraph(context, appComponent, databaseModule)
        val io = coroutinesModule.providesIoDispatcher()
        val tracker = SubscriptionTracker(screenContext.screenInfo!!)
        val viewModelProviders = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
        // Unscoped: each get builds a new OfferViewModel and calls graph.dataRepository() and
        // graph.commonRepository() again. Unlike the activity component, the terms and FAQ URLs
        // come from SubscriptionScreenGraph's own values, and the tracker carries this screen's
        // ScreenInfo.
        viewModelProviders.put(OfferViewModel::class.java, Provider<ViewModel> {
            OfferViewModel(
                OfferDataUseCase(graph.dataRepository(), io),
                CreateOrderUsecase(graph.commonRepository(), tracker, io),
                SubscriptionScreenGraph.termsAndConditionURL,
                SubscriptionScreenGraph.subscriptionFaqURL,
                tracker,
            )
        })
        // SingleCheck caches the factory without locking, and the cast matches the declared field
        // type.
        @Suppress("UNCHECKED_CAST")
        viewModelFactoryProvider = SingleCheck.provider(ViewModelFactoryProvider.create(viewModelProviders.build()))
            as Provider<ViewModelProvider.Factory>
        // Built on the first get with the screen's context, not the application context. It is
        // cached with DoubleCheck, so every later get returns that same checkout.
        eventTrackerProvider = DoubleCheck.provider(Provider { RazorpayCheckout(context) })
    }
}
