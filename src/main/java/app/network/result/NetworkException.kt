/*
 * Exception that carries a message and an underlying cause, either of which may be null.
 */
package app.network.result

class NetworkException(message: String?, cause: Throwable?) : Exception(message, cause)
