/*
 * Turns a retry listener into a no-argument function that calls onRetry.
 */
package app.injection2

class QrInfoClickAction(private val callback: QrInfoAdapter.RetryListener) : () -> Unit {
    override fun invoke(): Unit = callback.onRetry()
}
