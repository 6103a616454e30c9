/*
 * Adapts a Listener into a no-argument function that forwards each call to onRetry.
 */
package bottomsheet3

class RetryLambda(
    private val listener: VelsaVexAdapter.Listener
) : () -> Unit {
    override fun invoke() {
        listener.onRetry()
    }
}
