/*
 * Resolves a shared URL into deep-link data over the network: one request carrying the URL is sent
 * through the holder's remote data source, and the response is turned into
 * DeepLinkUrlResolutionData.
 */
package app.deeplink3

import android.util.Log
import timber.log.Timber
import com.valbeto.libraries.deeplink.core.DeepLinkUrlResolutionData
import com.valbeto.libraries.deeplink.data.datasource.remote.WebUrlResolutionRequestDTO
import com.valbeto.libraries.deeplink.data.datasource.remote.WebUrlResolutionResponseDTO
import network.datasources.NetworkOnlyResource

internal class DeepLinkUrlResolver(
    private val resolverHolder: DeepLinkServiceHolder,
    private val url: String
): NetworkOnlyResource<WebUrlResolutionResponseDTO, DeepLinkUrlResolutionData>() {
    override suspend fun fetchFromNetwork(): WebUrlResolutionResponseDTO {
        val remoteDataSource = resolverHolder.service
        if (Timber.treeCount > 0) {
            // The treeCount check skips building the log text when no logging tree is planted; the
            // request object here is built only for its string form.
            Timber.log(Log.VERBOSE, null as Throwable?, "DeepLinkResolutionRemoteDataSource " + WebUrlResolutionRequestDTO(url))
        }
        return remoteDataSource.api.resolveShareUrl(WebUrlResolutionRequestDTO(url))
    }

    override suspend fun processResponse(response: WebUrlResolutionResponseDTO): DeepLinkUrlResolutionData {
        return with(response) {
            // Only the link field is carried over; any other response data is dropped.
            DeepLinkUrlResolutionData(link = link)
        }
    }
}
