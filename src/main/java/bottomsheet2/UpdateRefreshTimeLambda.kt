/*
 * When invoked, writes the time captured at construction into preferences as the app-open bottom
 * sheet last refresh time.
 */
package bottomsheet2

class UpdateRefreshTimeLambda(
    private val repository: BottomSheetLocalDataSource,
    private val time: Long) {
    suspend operator fun invoke() {
        repository.appDefaultSharedPreferences.lastRefreshTimeForAppOpenBottomSheet = time
    }
}
