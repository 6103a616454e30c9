/*
 * The component that injects a DispatcherProvider's members from the coroutines module: the IO
 * dispatcher and the default dispatcher.
 */
package injection

import coroutines.CoroutinesModule
import network.datasources.DispatcherProvider

class DispatcherProviderComponent(private val coroutinesModule: CoroutinesModule) {
    fun inject(dispatcherProvider: DispatcherProvider) {
        dispatcherProvider.ioDispatcher = coroutinesModule.providesIoDispatcher()
        dispatcherProvider.defaultDispatcher = coroutinesModule.providesDefaultDispatcher()
    }
}
