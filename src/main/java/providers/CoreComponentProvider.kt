/*
 * What the user-profile flow controller's graph takes from the app (see
 * injection.UserProfileFlowControllerViewModelFactory): the app's graph, and the dispatcher its
 * login check runs on.
 */
package providers

import coroutines.CoroutinesModule
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

class CoreComponentProvider(private val core: app.di4.AppComponent) : Provider<app.di4.AppComponent> {
    override fun get(): app.di4.AppComponent = core
}

class CoroutinesModuleProvider(private val module: CoroutinesModule) : Provider<CoroutineDispatcher> {
    override fun get(): CoroutineDispatcher = module.providesIoDispatcher()
}
