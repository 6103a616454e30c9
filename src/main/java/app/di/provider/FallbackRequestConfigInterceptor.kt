/*
 * Passes chain.e on through chain.c and returns the result unchanged, so extra work happens only
 * when that call throws an IOException. A SocketTimeoutException or an x_2 bumps a counter. Unless
 * HttpFallbackEvaluator finds the last fallback still inside its window, it also stores the
 * current time as http11FallbackTime and sends an ApplyHttp11AsFallback tech event with the
 * message, chain.e.a.i and configRef's t, each cut to 99 characters. configRef is only read here,
 * never changed.
 */
package app.di.provider

import app.tracking2.AnalyticsTracker
import cx.f_2
import ex.x_2
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicReference
import preferences.AppPreferences
import xw.c0_2
import xw.s_2
import xw.w_2

class FallbackRequestConfigInterceptor(
    private val configRef: AtomicReference<w_2>,
    private val appPrefs: AppPreferences,
    private val techLogger: AnalyticsTracker,
    private val evaluator: HttpFallbackEvaluator
) : s_2 {

    /**
     * Never reset, and read only by the debug log line.
     */
    private var fallbackCounter = 0

    override fun a(chain: f_2): c0_2 {
        try {
            return chain.c(chain.e)
        } catch (ex: IOException) {
            if (ex is SocketTimeoutException || ex is x_2) {
                fallbackCounter++
                if (timber.log.Timber.treeCount > 0) timber.log.Timber.log(
                    3,
                    null as Throwable?,
                    "FallbackRequestConfigInterceptor:  ${configRef.get().t} counter: $fallbackCounter"
                )
                // While the stored time is younger than the threshold, nothing is saved or
                // reported.
                if (
                    !evaluator.isWithinFallbackWindow(appPrefs)
                ) {
                    val currentTimeMillis = System.currentTimeMillis()
                    appPrefs.http11FallbackTime = currentTimeMillis
                    techLogger.trackEvent(
                        "Tech Log",
                        mapOf(
                            "Tech Event Name" to "ApplyHttp11AsFallback",
                            "Tech Property 1" to System.currentTimeMillis(),
                            "Tech Property 2" to ex.message.truncate(),
                            "Tech Property 3" to chain.e.a.i.truncate(),
                            "Tech Property 4" to configRef.get().t.toString().truncate()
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
