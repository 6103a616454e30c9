/*
 * Wraps the previous default uncaught-exception handler, records the crash time on the crash
 * reporter and then hands the crash to that handler.
 */
package app.core.logging

import coroutines.CoroutinesModule
import crashreport.CrashReporter

class UncaughtExceptionReporter(
    private val defaultHandler: Thread.UncaughtExceptionHandler,
) :
    Thread.UncaughtExceptionHandler {
    private val analytics: CrashReporter

    init {
        CoroutinesModule.setRuntimeSupplier(RuntimeSupplier)
        analytics = CrashReporter.getInstance()
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        analytics.core.setCustomKey(
            "crash_time",
            System.currentTimeMillis().toString(),
        )
        // The wrapped handler runs only after the crash_time key is set.
        defaultHandler.uncaughtException(t, e)
    }

    /**
     * Gives the coroutines module the process Runtime each time it is invoked.
     */
    private object RuntimeSupplier : () -> Runtime {
        override fun invoke(): Runtime {
            return Runtime.getRuntime()
        }
    }
}
