/*
 * The payment status screen's graph, as PaymentStatusFragment builds it by hand: the payment
 * handler's use case over the subscription data repository, the premium feedback over the common
 * repository and the user's stored data, the screen's telemetry, and PaymentStatusViewModel
 * registered under its class (as app.di.graph2.AppComponent maps it).
 */
package app.categorygrid

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.database.DatabaseModule
import app.di.service.SubscriptionTracker
import app.feedback2.FeedbackHelper
import app.login3.LoginLocalDataSource
import app.offer.deps.OfferDependencies
import app.payment.PaymentStatusViewModel
import app.profile.domain.GetFeedbackPremiumDataUseCase
import app.screen.ScreenContext
import app.subscription.SubscriptionModule
import app.subscription.usecase.PaymentRequestUseCase
import app.update.ResultUnwrapper
import app.user.local.UserLocalDataSources
import component.SubscriptionScreenGraph
import dagger.internal.MapProviderFactory
import dagger.internal.SingleCheck
import deviceinfo.DeviceInfoDataSource
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import onboard.data.OnboardLocalDataSource
import viewmodelfactory.ViewModelFactoryProvider

/**
 * Needs a screenContext whose context is set when the component is constructed and whose
 * screenInfo is set by the time the view model is first built.
 */
class DaggerPaymentStatusComponent(
    screenContext: ScreenContext,
    @Suppress("UNUSED_PARAMETER") resultUnwrapper: ResultUnwrapper,
    appComponent: app.component.AppComponent,
    @Suppress("UNUSED_PARAMETER") subscriptionModule: SubscriptionModule,
    databaseModule: DatabaseModule,
) {
    val viewModelMap: Provider<ViewModelProvider.Factory>

    init {
        // The !! throws NullPointerException here, during construction, if the screen context has
        // no context.
        val context = screenContext.context!!
        val graph = SubscriptionScreenGraph(context, appComponent, databaseModule)
        // Dispatchers.IO is used directly, and the same dispatcher goes to the device info source
        // and both use cases.
        val io = Dispatchers.IO
        val statusViewModel = Provider<ViewModel> {
            // Built anew on each provider call. The lambdas passed in put off reading the app
            // component's services until these sources ask for them.
            val profile = UserLocalDataSources(
                OfferDependencies(appComponent.provideAuthUidProvider(), appComponent.provideIApp(), { FeedbackHelper(context) },
                    { appComponent.postJobFlags() }, DeviceInfoDataSource(context, io)),
                LoginLocalDataSource { appComponent.provideLoginSharedPreference() },
                OnboardLocalDataSource({ appComponent.provideOnboardSharedPreference() }, io),
            )
            // screenInfo!! is read only here, so a missing screen info fails when the factory
            // builds the view model, not at construction.
            PaymentStatusViewModel(
                PaymentRequestUseCase(graph.dataRepository(), io),
                GetFeedbackPremiumDataUseCase(graph.commonRepository(), profile, io),
                SubscriptionTracker(screenContext.screenInfo!!),
            )
        }
        val viewModelProviders = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
        // Keyed by class, the key the factory looks up when the screen asks for
        // PaymentStatusViewModel.
        viewModelProviders.put(PaymentStatusViewModel::class.java, statusViewModel)
        // SingleCheck creates the factory on the first get and returns that same instance on every
        // later get.
        @Suppress("UNCHECKED_CAST")
        viewModelMap = SingleCheck.provider(ViewModelFactoryProvider.create(viewModelProviders.build()))
            as Provider<ViewModelProvider.Factory>
    }
}
