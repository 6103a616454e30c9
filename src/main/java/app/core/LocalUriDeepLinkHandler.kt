/*
 * Accepts a deep-link URL only when the parent codec accepts it and some path segment equals
 * "localuri" exactly.
 */
package app.core

import android.net.Uri
import processors.PathDeepLinkProcessor

class LocalUriDeepLinkHandler : PathDeepLinkProcessor() {

    override fun isSupportedWebUrl(deepLinkUri: Uri): Boolean {
        return super.isSupportedWebUrl(deepLinkUri) && deepLinkUri.pathSegments.contains("localuri")
    }

}
