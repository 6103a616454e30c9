/*
 * What the referral welcome sheet's graph takes from the app (see screen.ReferralScreenModule):
 * the onboarding preferences of the app's graph, and the coroutines module's dispatchers.
 */
package dependencies

import coroutines.CoroutinesModule
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import onboard.data.UserPreferences

class CoreDependencyProvider(private val core: app.di4.AppComponent) : Provider<UserPreferences> {
    override fun get(): UserPreferences = core.getGateway()
}

class CoroutinesDependencyProvider(private val module: CoroutinesModule) : Provider<CoroutineDispatcher> {
    override fun get(): CoroutineDispatcher = module.providesIoDispatcher()
}

class CoroutinesContextProvider(private val module: CoroutinesModule) : Provider<CoroutineDispatcher> {
    override fun get(): CoroutineDispatcher = module.providesDefaultDispatcher()
}
