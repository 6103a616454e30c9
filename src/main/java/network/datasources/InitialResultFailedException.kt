/*
 * Exception wrapping a failure raised while emitting a resource's first result.
 */
package network.datasources

class InitialResultFailedException(cause: Throwable?) : Exception("initialResultFailed", cause)
