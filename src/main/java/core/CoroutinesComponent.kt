/*
 * The component that hands the coroutine dispatchers to the feature components built on it
 * (the Dagger builders' coroutinesComponent); CoroutinesModule is its implementation.
 */
package core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

interface CoroutinesComponent {
    fun providesIoDispatcher(): CoroutineDispatcher

    fun providesDefaultDispatcher(): CoroutineDispatcher

    fun providesMainDispatcher(): MainCoroutineDispatcher
}
