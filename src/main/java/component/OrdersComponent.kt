/*
 * The order-history screen's graph, as OrdersFragment builds it by hand: the subscription API over
 * the app's Retrofit, the stored status and config DAOs with the subscription preferences, the
 * orders use case on the IO dispatcher, and OrdersViewModel registered under its class in the
 * view-model factory.
 */
package component

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.database.DatabaseModule
import app.orders.ui.OrdersViewModel
import app.screen.ScreenContext
import app.subscription3.ObserveSubscriptionUpdatesUseCase
import coroutines.CoroutinesModule
import dagger.internal.MapProviderFactory
import dagger.internal.SingleCheck
import javax.inject.Provider
import viewmodelfactory.ViewModelFactoryProvider

class OrdersComponent(
    screenContext: ScreenContext,
    applicationModule: app.database.AppContextModule,
    appComponent: app.component.AppComponent,
    coroutinesModule: CoroutinesModule,
    databaseModule: DatabaseModule,
) {
    val viewModelFactoryProvider: Provider<ViewModelProvider.Factory>

    init {
        val repository = SubscriptionScreenGraph(applicationModule.context, appComponent, databaseModule).dataRepository()
        val ordersViewModel = Provider<ViewModel> {
            OrdersViewModel(ObserveSubscriptionUpdatesUseCase(repository, coroutinesModule.providesIoDispatcher()))
        }
        val viewModelProviders = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
        viewModelProviders.put(OrdersViewModel::class.java, ordersViewModel)
        @Suppress("UNCHECKED_CAST")
        viewModelFactoryProvider = SingleCheck.provider(ViewModelFactoryProvider.create(viewModelProviders.build()))
            as Provider<ViewModelProvider.Factory>
    }
}
