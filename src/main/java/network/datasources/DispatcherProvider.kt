/*
 * Holds IO and default dispatchers, set later by member injection.
 */
package network.datasources

import kotlinx.coroutines.CoroutineDispatcher

class DispatcherProvider {
    internal lateinit var ioDispatcher: CoroutineDispatcher

    lateinit var defaultDispatcher: CoroutineDispatcher

}
