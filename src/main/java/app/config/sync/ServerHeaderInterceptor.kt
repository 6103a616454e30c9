/*
 * Attaches server-configured headers, but only to requests whose host equals the host of the
 * configured base URL; requests to other hosts pass through unchanged. Each header entry lists API
 * regex patterns, and the header is added when any of its patterns is found in the request URL.
 * When logging is enabled, the final request is logged at verbose level.
 */
package app.config.sync

import android.util.Log
import app.network.result.NetworkConfig
import app.userconfig2.UserConfigProvider
import timber.log.Timber
import java.util.regex.Matcher
import java.util.regex.Pattern
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class ServerHeaderInterceptor(
    private val userConfigProvider: UserConfigProvider,
    private val networkConfig: NetworkConfig
) : Interceptor {

    /**
     * The base URL is parsed once, on first use. If it can't be parsed the value is null, so no
     * request host ever matches and no headers are added.
     */
    private val baseUri by lazy {
        try {
            networkConfig.baseUrl.toHttpUrl()
        } catch (ex: IllegalArgumentException) {
            null
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val headers = userConfigProvider.getHeaders()
        val linkUrl = chain.request().url
        val linkUrlString = linkUrl.host
        val baseUrlString = baseUri?.host
        var request = chain.request()
        if (linkUrlString == baseUrlString) {
            val builder = request.newBuilder()
            headers.forEach { headerDto ->
                if (headerDto.apis.any {
                    // Patterns are compiled again on every request, and find() accepts a match
                    // anywhere in the string rather than requiring the whole string to match.
                    val pattern: Pattern = Pattern.compile(it)
                    val mMatcher: Matcher = pattern.matcher(linkUrl.toString())
                    mMatcher.find()
                }) {
                    builder.addHeader(headerDto.name, headerDto.value)
                }
            }
            request = builder.build()
        }

        if (Timber.treeCount > 0) {
            val link = request.url
            val header = request.headers
            Timber.log(
                Log.VERBOSE,
                null as Throwable?,
                "ServerHeaderInterceptor - link: $link header: $header",
            )
        }

        return chain.proceed(request)
    }

}
