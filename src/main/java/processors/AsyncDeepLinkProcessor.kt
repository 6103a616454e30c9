/*
 * A processor of the app's own web links that resolves them through the server
 * (WebUrlDeepLinkProcessor).
 */
package processors

import android.net.Uri
import com.valbeto.libraries.deeplink.core.DeepLinkUrlResolutionData

abstract class AsyncDeepLinkProcessor : PathDeepLinkProcessor() {

    abstract suspend fun resolveDeepLink(deepLinkUri: Uri): DeepLinkUrlResolutionData?

    suspend fun execute(uri: Uri): DeepLinkUrlResolutionData? = resolveDeepLink(uri)
}
