/*
 * Picks one sample tracking URL at random from the config's data source and runs a fetcher for it,
 * passing the config and the request start time. It returns the fetched string, or an empty string
 * when there is no URL or the fetch yields no data. Debug logging happens only when a logging tree
 * is installed.
 */
package alrera

import android.util.Log
import app.alrera.data.NonDBApiSampleConfig
import app.alrera.data.NonDBApiSampleFetcher
import app.domain.usecase.SuspendUseCase
import timber.log.Timber
import app.update.dataOrNull
import kotlinx.coroutines.CoroutineDispatcher
import network.datasources.asSuspended

class ExecuteNonDBTrackingApiUserUseCase(private val repository: NonDBApiSampleConfig, dispatcher: CoroutineDispatcher) :
    SuspendUseCase<Unit, String>(dispatcher) {

    override suspend fun execute(parameters: Unit): String {
        val apiGroupsData = repository.cacheStore.getTrackingUrls()
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "getNonDBSampleTrackingUrls :length --> ${apiGroupsData?.urls?.size}")
        }
        val url = apiGroupsData?.urls?.randomOrNull()
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "ExecuteNonDBTrackingApiUserUseCase :url --> $url")
        }
        // A null list or a blank URL returns early, so no timing or fetch is started.
        if (url.isNullOrBlank()) return ""
        val startRequest = System.currentTimeMillis()

        val result = NonDBApiSampleFetcher(url, repository, startRequest).asSuspended()

        return result.dataOrNull() ?: ""
    }
}
