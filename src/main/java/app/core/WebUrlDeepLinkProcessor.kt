/*
 * Decides which web urls this processor accepts and resolves an accepted url by wrapping a
 * DeepLinkUrlResolver flow in DeepLinkUrlFlow and suspending until NavigationHelper returns its
 * result. A url is accepted only if the base class check passes and no path segment is "localuri".
 * A success yields the resolved data. An error wraps the original url in a custom-tab target. Any
 * other outcome yields null.
 */
package app.core

import android.net.Uri
import android.util.Log
import processors.AsyncDeepLinkProcessor
import app.deeplink3.DeepLinkServiceHolder
import app.deeplink3.DeepLinkUrlResolver
import timber.log.Timber
import app.network.result.Result
import tracking.NavigationHelper
import com.valbeto.libraries.deeplink.core.DeepLinkUrlResolutionData
import com.valbeto.libraries.deeplink.core.resolver.parser.models.CustomTabExternalDeepLinkData
import com.valbeto.libraries.deeplink.core.resolver.parser.models.CustomTabUri

class WebUrlDeepLinkProcessor(
    private val repository: DeepLinkServiceHolder,
) : AsyncDeepLinkProcessor() {

    override fun isSupportedWebUrl(deepLinkUri: Uri): Boolean {
        return super.isSupportedWebUrl(deepLinkUri) && !deepLinkUri.pathSegments.contains("localuri")
    }

    /**
     * Resolves the url through the server api. An error result falls back to opening the url
     * in a custom tab.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun resolveDeepLink(deepLinkUri: Uri): DeepLinkUrlResolutionData? {
        // The message string is built only when treeCount is positive, so nothing is concatenated
        // when no tree can write it.
        if (Timber.treeCount > 0) {
            Timber.log(
                2,
                null as Throwable?,
                "execute :" + deepLinkUri.schemeSpecificPart + " with schema " + deepLinkUri.fragment
            )
        }
        val launchUrl = DeepLinkUrlResolver(repository, deepLinkUri.toString()).asFlow()
        // The cast is unchecked. A null result, or a Result subtype other than Success and Error,
        // falls through to the else branch.
        val result =
            NavigationHelper.awaitResult(DeepLinkUrlFlow(launchUrl)) as Result<DeepLinkUrlResolutionData>?
        return when (result) {
            is Result.Success -> {
                result.data
            }

            is Result.Error -> {
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, " WebUrlServerApiDeepLinkProcessor : other cases $result")
                }
                // The full url string, including scheme and fragment, becomes the custom-tab
                // target, so a failed resolution still opens the page.
                DeepLinkUrlResolutionData(CustomTabUri(CustomTabExternalDeepLinkData(deepLinkUri.toString())))
            }

            else -> {
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, "WebUrlServerApiDeepLinkProcessor Should not be there")
                }
                // Null tells the caller that this url produced no resolution data.
                null
            }
        }
    }

}
