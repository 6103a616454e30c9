/*
 * The dispatcher the user sync's network and storage work runs on.
 */
package syncnetwork

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class SyncNetworkModule {
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
