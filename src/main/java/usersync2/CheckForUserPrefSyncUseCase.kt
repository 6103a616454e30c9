/*
 * Decides whether user preferences are due for a sync by comparing the stored last-sync time with
 * the current clock.
 */
package usersync2

import app.domain.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.TimeUnit
import usersync.worker.UserPreferenceSyncWorkerRepository as UserPreferenceSyncRepository

class CheckForUserPrefSyncUseCase(private val userPreferenceSyncWorkerRepository: UserPreferenceSyncRepository, dispatcher: CoroutineDispatcher) : SuspendUseCase<Unit, Boolean>(dispatcher) {
    override suspend fun execute(params: Unit): Boolean {
        val lastSyncTime = userPreferenceSyncWorkerRepository.userPreferenceSyncLocalDataSource.appPreferences.lastUserPrefSyncTimeInMS
        // The comparison is strict, so exactly 24 hours after the last sync still gives false, and
        // so does a last-sync time in the future.
        return System.currentTimeMillis() - lastSyncTime > CACHE_DURATION_MS
    }

    companion object {
        val CACHE_DURATION_MS = TimeUnit.HOURS.toMillis(24)
    }
}
