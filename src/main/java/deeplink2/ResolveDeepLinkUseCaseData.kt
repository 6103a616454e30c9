/*
 * Input for ResolveDeepLinkUseCase: the URI, optional JSON payload and root handler.
 */
package deeplink2

import android.net.Uri
import deeplink.DeepLinkHandler
import org.json.JSONObject

data class ResolveDeepLinkUseCaseData(
    val uri: Uri,
    val data: JSONObject?,
    val rootDeepLinkHandler: DeepLinkHandler
)
