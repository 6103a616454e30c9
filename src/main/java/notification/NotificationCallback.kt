/*
 * Callback delivering a BatchConfig; as a fun interface it accepts lambdas.
 */
package notification

@FunctionalInterface
fun interface NotificationCallback {
    fun onResult(config: BatchConfig)
}
