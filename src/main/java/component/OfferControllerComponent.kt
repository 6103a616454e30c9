/*
 * The subscription entry router's graph, as OfferControllerFragment puts it together: the login
 * check over the login preferences, the premium check and the status fetch over the common
 * subscription repository, and OfferControllerViewModel registered under its class.
 */
package component

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.database.DatabaseModule
import app.login3.IsLoggedInUseCase
import app.login3.LoginLocalDataSource
import app.login3.LoginRepository
import app.premium.GetSubscriptionUseCase
import app.premium.IsPremiumActiveUserDataUseCase
import app.provider4.OfferControllerViewModel
import app.screen.ScreenContext
import coroutines.CoroutinesModule
import dagger.internal.MapProviderFactory
import dagger.internal.SingleCheck
import javax.inject.Provider
import viewmodelfactory.ViewModelFactoryProvider

/**
 * Builds the view-model factory for OfferControllerViewModel. One common subscription repository
 * and the IO dispatcher are taken once in init and shared by every view model the registered
 * provider makes. Each get() on that provider builds new use cases and a new login data source
 * around them. The provider goes into a class-keyed map of one entry, which
 * ViewModelFactoryProvider turns into the factory this component exposes.
 */
class OfferControllerComponent(
    screenContext: ScreenContext,
    appComponent: app.component.AppComponent,
    coroutinesModule: CoroutinesModule,
    databaseModule: DatabaseModule,
) {
    val viewModelFactoryProvider: Provider<ViewModelProvider.Factory>

    init {
        // screenContext.context!! throws a NullPointerException during construction if the screen
        // context holds no context yet, so the component can only be built once one is set.
        val repository = SubscriptionScreenGraph(screenContext.context!!, appComponent, databaseModule).commonRepository()
        val io = coroutinesModule.providesIoDispatcher()
        // Not run until the factory is asked for OfferControllerViewModel, and each run builds a
        // new view model; the login preferences are handed over inside a lambda rather than read
        // here.
        val routerViewModel = Provider<ViewModel> {
            OfferControllerViewModel(
                IsLoggedInUseCase(LoginRepository(LoginLocalDataSource { appComponent.provideLoginSharedPreference() }), io),
                IsPremiumActiveUserDataUseCase(repository, io),
                GetSubscriptionUseCase(repository, io),
            )
        }
        // Sized for the single entry put below.
        val viewModelProviders = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(1)
        viewModelProviders.put(OfferControllerViewModel::class.java, routerViewModel)
        // SingleCheck creates the factory on the first get() and returns that same factory
        // afterwards; the cast gives the result the Provider type the field declares.
        @Suppress("UNCHECKED_CAST")
        viewModelFactoryProvider = SingleCheck.provider(ViewModelFactoryProvider.create(viewModelProviders.build()))
            as Provider<ViewModelProvider.Factory>
    }
}
