/*
 * Groups the IO dispatcher and the local data source that the sync worker steps share.
 */
package usersync.worker

import kotlinx.coroutines.CoroutineDispatcher
import usersync.local.UserPreferenceSyncLocalDataSource

class UserPreferenceSyncWorkerRepository(
    val ioDispatcher: CoroutineDispatcher,
    val userPreferenceSyncLocalDataSource: UserPreferenceSyncLocalDataSource,
)
