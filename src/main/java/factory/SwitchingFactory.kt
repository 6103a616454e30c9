/*
 * The e-paper edition router's graph, in the shape R8 gives Dagger's generated switching
 * providers: get builds the object that the kind names from the two providers. SwitchingFactory:
 * kind 3 is the login status check (over the login repository and a dispatcher), kind 2 the
 * router's view model (over the login check and the subscription type check). SwitchingDataFactory:
 * kind 3 is the subscription type check (over the subscription repository and a dispatcher).
 */
package factory

import app.epaper.domain.GetUserSubscriptionTypeUseCase
import app.login3.LoginRepository
import app.observers.EpaperDetailControllerViewModel
import app.subscription.SubscriptionCommonRepository
import epaper.ftue.LoginStatusUsecase
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

class SwitchingFactory(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val kind: Int,
) : Provider<Any> {
    override fun get(): Any = when (kind) {
        3 -> LoginStatusUsecase(first.get() as LoginRepository, second.get() as CoroutineDispatcher)
        2 -> EpaperDetailControllerViewModel(first.get() as LoginStatusUsecase, second.get() as GetUserSubscriptionTypeUseCase)
        else -> throw AssertionError(kind)
    }
}

class SwitchingDataFactory(
    private val repository: Provider<*>,
    private val dispatcher: Provider<*>,
    private val kind: Int,
) : Provider<Any> {
    override fun get(): Any = when (kind) {
        3 -> GetUserSubscriptionTypeUseCase(repository.get() as SubscriptionCommonRepository, dispatcher.get() as CoroutineDispatcher)
        else -> throw AssertionError(kind)
    }
}
