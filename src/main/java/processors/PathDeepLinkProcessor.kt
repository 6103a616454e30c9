/*
 * A processor of the app's own web links: http or https URLs on the site's host or its staging
 * host. The link's path then names the screen (LocalUriDeepLinkHandler, whose links carry a
 * "localuri" segment); the async processor asks the server instead.
 */
package processors

import android.net.Uri
import android.webkit.URLUtil

open class PathDeepLinkProcessor {

    open fun isSupportedWebUrl(deepLinkUri: Uri): Boolean {
        if (!URLUtil.isNetworkUrl(deepLinkUri.toString())) return false
        val authority = deepLinkUri.authority
        return authority.equals("news.example") || authority.equals("web-staging-news.example")
    }

    fun matches(uri: Uri): Boolean = isSupportedWebUrl(uri)
}
