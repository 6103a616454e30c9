/*
 * When invoked, reads the stored app-open bottom sheet last refresh time from preferences.
 */
package bottomsheet2

class GetLastRefreshTimeLambda(private val repository: BottomSheetLocalDataSource) {
    suspend operator fun invoke(): Long = repository.appDefaultSharedPreferences.lastRefreshTimeForAppOpenBottomSheet
}
