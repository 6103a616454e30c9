/*
 * The consent screen's graph inputs, in the shape of the module factories its fragment builds by
 * hand: the onboarding preferences from the app's core component, and the IO dispatcher its data
 * source and use cases run on.
 */
package gdprwiring

import app.di4.AppComponent
import common.CommonModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import onboard.data.UserPreferences
import javax.inject.Provider

class GdprCoreProvider(private val coreComponent: AppComponent) : Provider<UserPreferences> {
    override fun get(): UserPreferences = coreComponent.getGateway()
}

class GdprCommonProvider(@Suppress("unused") private val commonModule: CommonModule) : Provider<CoroutineDispatcher> {
    override fun get(): CoroutineDispatcher = Dispatchers.IO
}

class GdprDispatcherProvider(@Suppress("unused") private val commonModule: CommonModule) : Provider<CoroutineDispatcher> {
    override fun get(): CoroutineDispatcher = Dispatchers.IO
}
