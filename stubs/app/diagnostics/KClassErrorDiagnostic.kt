/*
 * Stand-in for the Crashlytics logger's type, which R8 merged into app.core.NotificationHelper (its
 * isLoggable, logDebug, logVerbose and logWarning members): it declares nothing of its own.
 */
package app.diagnostics

interface KClassErrorDiagnostic
