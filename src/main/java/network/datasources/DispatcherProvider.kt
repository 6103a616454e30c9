/*
 * Holds IO and default dispatchers, set later by member injection.
 */
package network.datasources

import kotlinx.coroutines.CoroutineDispatcher

class DispatcherProvider {
    internal lateinit var ioDispatcher: CoroutineDispatcher

    lateinit var defaultDispatcher: CoroutineDispatcher

    /** The IO dispatcher, as the share actions ask for it */
    fun io(): CoroutineDispatcher = ioDispatcher
}
