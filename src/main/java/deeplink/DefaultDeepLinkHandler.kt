/*
 * The handler of last resort: whatever the link, it opens the news feed (source
 * "defaultdeeplinkhandler").
 */
package deeplink

import android.net.Uri
import app.deeplink6.DeepLinkUtils
import app.deeplink6.Openable
import org.json.JSONObject

class DefaultDeepLinkHandler : DeepLinkHandler {
    override suspend fun process(uri: Uri?, dataJson: JSONObject?): Openable =
        DeepLinkUtils.deepLinkOpenable("defaultdeeplinkhandler")
}
