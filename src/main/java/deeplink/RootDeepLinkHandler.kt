/*
 * Wraps the primary handler and replaces its null result with a default Openable.
 */
package deeplink

import android.net.Uri
import app.deeplink6.DeepLinkUtils
import app.deeplink6.Openable
import org.json.JSONObject

/**
 * Root deep link handler that delegates URI processing to a primary handler
 * and falls back to the default deep link handler if the primary returns null.
 *
 * @property primaryHandler The primary deep link handler.
 * @property fallbackHandler The fallback handler.
 */
class RootDeepLinkHandler(
    private val primaryHandler: PrimaryDeepLinkHandler,
    private val fallbackHandler: DefaultDeepLinkHandler
) : DeepLinkHandler {

    /**
     * Any null from the primary, including the one for a null uri, becomes the Openable that
     * DeepLinkUtils builds for the fixed name defaultdeeplinkhandler. Exceptions from the primary
     * pass through.
     */
    override suspend fun process(
        uri: Uri?,
        jsonObject: JSONObject?
    ): Openable? = primaryHandler.process(uri, jsonObject)
        ?: DeepLinkUtils.deepLinkOpenable("defaultdeeplinkhandler")
}
