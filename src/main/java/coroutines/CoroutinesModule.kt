/*
 * The coroutines module that every screen and worker hands to its component: it supplies the IO,
 * default and main dispatchers, under the names that the generated components call
 * (providesIoDispatcher and providesDefaultDispatcher of CoroutinesComponent, getIoScope and
 * getDefaultScope of ProviderHolder). The Int constructor is the form that some callers use; the
 * module is the same either way. The companion keeps the Runtime supplier that the crash reporter
 * is given, and the shared player.
 */
package coroutines

import androidx.media3.exoplayer.ExoPlayer
import app.di4.ProviderHolder
import app.network.result.NetworkState
import core.CoroutinesComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

class CoroutinesModule() : CoroutinesComponent, ProviderHolder {

    constructor(@Suppress("UNUSED_PARAMETER") kind: Int) : this()

    override fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    override fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    override fun providesMainDispatcher(): MainCoroutineDispatcher = Dispatchers.Main

    override fun getIoScope(): CoroutineDispatcher = providesIoDispatcher()

    override fun getDefaultScope(): CoroutineDispatcher = providesDefaultDispatcher()

    override fun scheduler(): CoroutineDispatcher = providesIoDispatcher()

    override fun logger(): MainCoroutineDispatcher = providesMainDispatcher()

    override fun errorReporter(): CoroutineDispatcher = providesDefaultDispatcher()

    companion object {
        /** The one player of the process, which app.di5.ModuleProvider builds on first request. */
        @JvmField
        var exoPlayer: ExoPlayer? = null

        /** Where the crash reporter reads the process Runtime from (UncaughtExceptionReporter sets it). */
        var runtimeSupplier: () -> Runtime = { Runtime.getRuntime() }
            private set

        @JvmStatic
        fun setRuntimeSupplier(supplier: () -> Runtime) {
            runtimeSupplier = supplier
        }

        /** The state with its error replaced by what mapper makes of it; other states pass as they are. */
        @JvmStatic
        fun mapError(state: NetworkState, mapper: (Throwable?) -> Throwable): NetworkState =
            if (state is NetworkState.NetworkStateError) NetworkState.NetworkStateError(mapper(state.throwable)) else state

        /** The same for a screen's error mapper, which takes only a non-null error (a null one stays null) */
        @JvmStatic
        fun mapThrowable(state: NetworkState, mapper: (Throwable) -> Throwable): NetworkState =
            if (state is NetworkState.NetworkStateError) NetworkState.NetworkStateError(state.throwable?.let(mapper)) else state
    }
}
