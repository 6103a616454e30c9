/*
 * The uncaught-exception handler that reports the crash time before the previous handler runs.
 */
package crash

typealias CrashHandler = app.core.logging.UncaughtExceptionReporter
