/*
 * Implements the no-argument function type, so an instance can be passed wherever a () -> Unit
 * callback is expected.
 */
package app.net

import android.content.Context

internal class ContextCheck(private val appContext: Context) : () -> Unit {

    // No-op; only captures the context
    override fun invoke() {
    }
}
