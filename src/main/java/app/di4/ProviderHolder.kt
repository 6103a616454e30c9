/*
 * Declares the coroutine dispatchers that a component hands out: a CoroutineDispatcher, a
 * MainCoroutineDispatcher and a CoroutineDispatcher, and the IO and default dispatchers under the
 * names getIoScope, getDefaultScope and getLogger that the generated providers call.
 */
package app.di4

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

interface ProviderHolder {
    fun scheduler(): CoroutineDispatcher

    fun logger(): MainCoroutineDispatcher

    fun errorReporter(): CoroutineDispatcher

    fun getIoScope(): CoroutineDispatcher

    fun getDefaultScope(): CoroutineDispatcher

    fun getLogger(): CoroutineDispatcher = logger()
}
