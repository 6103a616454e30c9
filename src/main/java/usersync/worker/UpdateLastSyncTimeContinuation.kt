/*
 * When invoked, stores the given timestamp as the last user preference sync time.
 */
package usersync.worker

class UpdateLastSyncTimeContinuation(
    private val repository: UserPreferenceSyncWorkerRepository,
    private val timeMs: Long,
) {
    suspend operator fun invoke() {
        repository.userPreferenceSyncLocalDataSource.appPreferences.lastUserPrefSyncTimeInMS = timeMs
    }
}
