/*
 * Network-only resource for one url: it fetches sample text through the config's data source with
 * the given request time, then returns it unchanged.
 */
package app.alrera.data

import android.util.Log
import timber.log.Timber
import network.datasources.NetworkOnlyResource

class NonDBApiSampleFetcher(
    val url: String,
    val config: NonDBApiSampleConfig,
    private val requestTime: Long
) : NetworkOnlyResource<String, String>() {

    override suspend fun fetchFromNetwork(): String = config.remoteDataSource.getNonDBApiSampleData(requestTime, url)

    override suspend fun processResponse(response: String): String {
        // The debug line is written only when the log level is above zero.
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "url --> $url nonDBApisTrackingData length $response")
        }
        return response
    }
}
