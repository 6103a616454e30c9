/*
 * The order-history screen's graph, as OrdersFragment builds it by hand: the subscription API over
 * the app's Retrofit, the stored status and config DAOs with the subscription preferences, the
 * orders use case on the IO dispatcher, and OrdersViewModel registered under its class in the
 * view-model factory.
 */
package component

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.database.DatabaseModule
import app.feedback.FeedbackConfig
import app.feedback2.FeedbackHelper
import app.orders.ui.OrdersViewModel
import app.screen.ScreenContext
import app.subscription3.ObserveSubscriptionUpdatesUseCase
import appinfo.IApp
import coroutines.CoroutinesModule
import dagger.internal.MapProviderFactory
import dagger.internal.SingleCheck
import javax.inject.Provider
import subscription.SubscriptionCommonLocalDataSource
import subscription.data.SubscriptionApi
import subscription.data.SubscriptionApiHolder
import subscription.payment.SubscriptionDataRepository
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
        val repository = subscriptionDataRepository(applicationModule.context, appComponent, databaseModule)
        val ordersViewModel = Provider<ViewModel> {
            OrdersViewModel(ObserveSubscriptionUpdatesUseCase(repository, coroutinesModule.providesIoDispatcher()))
        }
        val viewModelProviders = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
        viewModelProviders.put(OrdersViewModel::class.java, ordersViewModel)
        @Suppress("UNCHECKED_CAST")
        viewModelFactoryProvider = SingleCheck.provider(ViewModelFactoryProvider.create(viewModelProviders.build()))
            as Provider<ViewModelProvider.Factory>
    }

    companion object {
        /** The subscription data repository the order, payment and cancel screens read through */
        @Suppress("UNCHECKED_CAST")
        fun subscriptionDataRepository(context: Context, appComponent: app.component.AppComponent, databaseModule: DatabaseModule) =
            SubscriptionDataRepository(
                SubscriptionApiHolder(appComponent.provideRetrofit().create(SubscriptionApi::class.java)),
                SubscriptionCommonLocalDataSource(
                    databaseModule.subscriptionStatusDao(),
                    databaseModule.subscriptionConfigDao(),
                    appComponent.providesSubscriptionSharedPreferences(),
                ),
                FeedbackConfig(appComponent.provideIApp() as IApp<String?, Int?, Boolean?, Float?>, appComponent.provideAuthUidProvider()) {
                    FeedbackHelper(context)
                },
            )
    }
}
