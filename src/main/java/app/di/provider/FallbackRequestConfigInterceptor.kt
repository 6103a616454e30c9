/*
 * Passes chain.request() on through chain.proceed and returns the result unchanged, so extra work happens only
 * when that call throws an IOException. A SocketTimeoutException or a StreamResetException bumps a counter. Unless
 * HttpFallbackEvaluator finds the last fallback still inside its window, it also stores the
 * current time as http11FallbackTime and sends an ApplyHttp11AsFallback tech event with the
 * message, the request URL and configRef's protocols, each cut to 99 characters. configRef is only read here,
 * never changed.
 */
package app.di.provider

import app.tracking2.AnalyticsTracker
import okhttp3.internal.http2.StreamResetException
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicReference
import preferences.AppPreferences
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

class FallbackRequestConfigInterceptor(
    private val configRef: AtomicReference<OkHttpClient>,
    private val appPrefs: AppPreferences,
    private val techLogger: AnalyticsTracker,
    private val evaluator: HttpFallbackEvaluator
) : Interceptor {

    /**
     * Never reset, and read only by the debug log line.
     */
    private var fallbackCounter = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            return chain.proceed(chain.request())
        } catch (ex: IOException) {
            if (ex is SocketTimeoutException || ex is StreamResetException) {
                fallbackCounter++
                if (timber.log.Timber.treeCount > 0) timber.log.Timber.log(
                    3,
                    null as Throwable?,
                    "FallbackRequestConfigInterceptor:  ${configRef.get().protocols} counter: $fallbackCounter"
                )
                // While the stored time is younger than the threshold, nothing is saved or
                // reported.
                if (
                    !evaluator.isWithinFallbackWindow(appPrefs)
                ) {
                    val currentTimeMillis = System.currentTimeMillis()
                    appPrefs.appliedHttp11AsFallbackTime = currentTimeMillis
                    techLogger.trackEvent(
                        "Tech Log",
                        mapOf(
                            "Tech Event Name" to "ApplyHttp11AsFallback",
                            "Tech Property 1" to System.currentTimeMillis(),
                            "Tech Property 2" to ex.message.truncate(),
                            "Tech Property 3" to chain.request().url.toString().truncate(),
                            "Tech Property 4" to configRef.get().protocols.toString().truncate()
                        ))
                    if (timber.log.Timber.treeCount > 0) timber.log.Timber.log(
                        3,
                        null as Throwable?,
                        "FallbackRequestConfigInterceptor: exception: ${ex.message}"
                    )
                }
            }
            // Every path rethrows, so no failure becomes a response here.
            throw ex
        }
    }

    // Null for null or blank text, otherwise at most the first 99 characters.
    private fun String?.truncate(): String? =
        if (isNullOrBlank()) null else substring(0, if (length < 99) length else 99)
}
