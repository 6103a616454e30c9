/*
 * Shared callback that does nothing, for callers that need a non-null () -> Unit.
 */
package profile.ui

internal val NoOpCallback: () -> Unit = {}
