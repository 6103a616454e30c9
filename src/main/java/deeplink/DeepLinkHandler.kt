package deeplink

import android.net.Uri
import app.deeplink6.Openable
import org.json.JSONObject

/**
 * Interface representing the ability to process a deep link.
 *
 * Implementations of this interface are responsible for interpreting
 * the URI and associated metadata to produce an [Openable] describing
 * the result of handling the deep link.
 */
interface DeepLinkHandler {

    /**
     * Processes the given URI and returns an [Openable] representing the
     * action to perform, or `null` if this handler does not handle the URI.
     */
    suspend fun process(uri: Uri?, dataJson: JSONObject?): Openable?
}
