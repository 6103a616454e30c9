/*
 * Runs a user-preference sync through the repository and turns a failed result into a thrown
 * NetworkException. On success it stores the current time as lastUserPrefSyncTime in the worker
 * repository's preferences. CheckForUserPrefSyncUseCase reads that same field to decide when the
 * next sync is due.
 */
package usersync2

import android.util.Log
import app.domain.usecase.SuspendUseCase
import app.network.result.NetworkException
import app.network.result.Result
import app.usersync.repository.SyncUserPreferences
import app.usersync.repository.UserPreferenceSyncRepository
import timber.log.Timber
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import network.datasources.asSuspended

class SyncUserPreferenceUseCase(dispatcher: CoroutineDispatcher, private val repository: UserPreferenceSyncRepository, private val workerRepository: usersync.worker.UserPreferenceSyncWorkerRepository) : SuspendUseCase<Unit, Boolean>(dispatcher) {
    override suspend fun execute(params: Unit): Boolean {
        return when (val result = SyncUserPreferences(repository).asSuspended()) {
            is Result.Error -> throw NetworkException(result.message, result.exception)
            is Result.Success -> {
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, "SyncUserPreferenceUseCase success time updated.")
                }
                // The clock is read before switching dispatcher, so the stored time marks when the
                // success result arrived.
                val timeStamp = System.currentTimeMillis()
                // The preference write runs on the worker repository's IO dispatcher, and execute
                // suspends until it is done.
                withContext(workerRepository.ioDispatcher) {
                    workerRepository.userPreferenceSyncLocalDataSource.appPreferences.lastUserPrefSyncTimeInMS = timeStamp
                }
                // Returns the sync's own Boolean; any Result that is neither Error nor Success
                // yields false.
                return result.data
            }

            else -> false
        }
    }
}
