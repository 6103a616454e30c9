/*
 * The explore screen's dispatcher: each get() hands on the coroutines module's IO dispatcher, on
 * which the screen's use cases run.
 */
package explorewiring

import coroutines.CoroutinesModule
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

class ExploreDispatcherProvider(private val module: CoroutinesModule) : Provider<CoroutineDispatcher> {
    override fun get(): CoroutineDispatcher = module.providesIoDispatcher()
}
