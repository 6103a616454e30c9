/*
 * Suspending wrapper that delegates straight to the repository's updatePreFetchedRefreshData.
 */
package app.prefetch

class PrefetchVideoFeedCoroutine(val repository:VideoFeedRepository) {
     suspend operator fun invoke() =
        repository.updatePreFetchedRefreshData()
}
