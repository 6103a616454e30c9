/*
 * Declares three accessors, returning a CoroutineDispatcher, a MainCoroutineDispatcher and a CoroutineDispatcher.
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
}
