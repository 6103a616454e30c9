/*
 * Holds URL helpers for comparing hosts, making sure a string carries a scheme, and joining a
 * domain and a path into a full https address. Parsing goes through Uri via toUri, and parse
 * errors are logged through Timber only when a logger is registered.
 */
package app.net

import android.content.ContentResolver
import android.net.Uri
import android.util.Log
import android.webkit.URLUtil
import androidx.core.net.toUri
import timber.log.Timber
import java.net.URISyntaxException
import java.util.Collections
import java.util.HashSet

object UrlUtils {
    /**
     * Schemes that point at on-device content. ensureScheme leaves URLs with these schemes
     * untouched, and a null scheme is never a member.
     */
    val localSchemes: Set<String> = Collections.unmodifiableSet(
        HashSet(
            listOf(
                ContentResolver.SCHEME_FILE,
                ContentResolver.SCHEME_ANDROID_RESOURCE,
                ContentResolver.SCHEME_CONTENT
            )
        )
    )

    fun isSameHost(url: String, currentUrl: String?): Boolean {
        // A missing current URL never matches.
        if (currentUrl == null) {
            return false
        }
        try {
            return url.toUri().host == currentUrl.toUri().host
        } catch (e: URISyntaxException) {
            if (Timber.treeCount > 0) {
                Timber.log(Log.ERROR, null as Throwable?, "Not Valid Url " + e.message + " ")
            }
            return false
        }
    }

    fun ensureScheme(url: String): String {
        var url: String = url

        // http and https URLs are returned as they are.
        if (!URLUtil.isNetworkUrl(url)) {
            var isLocalUrl = false

            if (!url.isEmpty()) {
                try {
                    isLocalUrl = localSchemes.contains(url.toUri().scheme)
                } catch (e: URISyntaxException) {
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.ERROR, null as Throwable?, "Not Valid Url " + e.message + " ")
                    }
                }
            }

            if (!isLocalUrl) {
                url = "http://" + url
            }
        }

        return url
    }

    /**
     * Constructs a full URL from a domain and a path.
     * Prepends [subDomainPrefix] when the domain does not start with "www.",
     * and "https://" when it has neither an https nor an http scheme.
     *
     * @param subDomainPrefix Prefix added to a domain that does not start with "www.".
     * @param domain The domain name (e.g., "example.com" or "https://www.example.com").
     * @param path Appended as is after the domain.
     * @return The constructed full URL string.
     */
    fun buildUrl(
        subDomainPrefix: String,
        domain: String,
        path: String?,
    ): String {
        val scheme = listOf("https://", "http://").firstOrNull { domain.startsWith(it) } ?: ""
        var processedDomain = domain.removePrefix(scheme)

        // Prefix the domain unless it already starts with "www.".
        if (!processedDomain.startsWith("www.", ignoreCase = false)) {
            processedDomain = subDomainPrefix + processedDomain
        }
        processedDomain = scheme + processedDomain

        // Ensure the processed domain starts with a scheme (https:// or http://).
        val fullDomainWithScheme = if (processedDomain.startsWith("https://", ignoreCase = false) ||
            processedDomain.startsWith("http://", ignoreCase = false)
        ) {
            processedDomain
        } else {
            "https://$processedDomain"
        }

        val pathAppend = path ?: ""
        // Construct the final URL string.
        return "$fullDomainWithScheme$pathAppend"
    }
}
