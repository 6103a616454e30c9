/*
 * Reports handled exceptions by writing a warning to the local logger when logging is enabled,
 * then tagging the crash reporter with context keys and queueing the throwable as a non-fatal
 * report.
 */
package app.core.logging

import android.util.Log
import crashcore.CrashTask
import crashcore.CrashTaskRunnable
import crashreport.CrashReporter
import timber.log.Timber

object ExceptionLogger {

    /**
     * Shortcut that passes "normal" as the tag, so the priority key reads normal.
     */
    fun logNormal(module: String?, errorMessage: String, throwable: Throwable) {
        log(module, "normal", errorMessage, throwable)
    }

    /** The three-argument form that the use cases call: the same as logNormal. */
    fun log(module: String?, errorMessage: String, throwable: Throwable) {
        logNormal(module, errorMessage, throwable)
    }

    fun log(
        module: String?,
        tag: String?,
        errorMessage: String,
        throwable: Throwable,
    ) {
        // Module and tag are joined with no separator, e.g. module "feed" and tag "normal" give
        // "feednormal".
        val finalTag = "${module}$tag"

        if (Timber.treeCount > 0) {
            if (finalTag == null) {
                Timber.log(Log.WARN, throwable, errorMessage)
            } else {
                Timber.tag(finalTag).log(Log.WARN, throwable, errorMessage)
            }
        }
        CrashReporter.getInstance().apply {
            core.setCustomKey("module", module)
            core.setCustomKey("l_data", errorMessage)
            core.setCustomKey("priority", tag)
            // Records the throwable as a non-fatal crash on the reporter's background worker
            val controller = core.controller
            // The thread and the timestamp are taken here, on the calling thread, before the work
            // moves to the background worker.
            val thread = Thread.currentThread()
            val currentTimeMillis = System.currentTimeMillis()
            controller.backgroundWorker.submit(
                CrashTask(CrashTaskRunnable(controller, currentTimeMillis, throwable, thread)),
            )
        }
    }
}
