/*
 * Offers a coroutine scope whose work all runs on one dedicated background thread under one shared
 * Job, and that logs uncaught failures. Coroutines launched here execute one at a time on that
 * thread and interleave only at suspension points.
 */
package app.net

import android.util.Log
import timber.log.Timber
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import app.core.logging.ExceptionLogger

class SingleThreadCoroutineScope : CoroutineScope {
    private var job: Job = Job()
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    override val coroutineContext: CoroutineContext
        get() = dispatcher + job + ErrorReporter()

    private class ErrorReporter : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // Runs for exceptions not caught inside launched coroutines. The Timber line is written
        // only when a logger is registered.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (Timber.treeCount > 0) {
                Timber.log(Log.ERROR, null as Throwable?, "SingleThreadCoroutineScope coroutine exception $exception in context $context")
            }
            // Cancellation is ordinary coroutine control flow, so it is kept out of the exception
            // reports.
            if (exception !is CancellationException) {
                ExceptionLogger.logNormal(
                    "core_exception",
                    "SingleThreadCoroutineScope scope ${exception.message}",
                    exception
                )
            }
        }
    }
}
