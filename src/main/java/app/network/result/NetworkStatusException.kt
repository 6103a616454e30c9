/*
 * Exception built from a message and a status; only the message reaches Exception.
 */
package app.network.result

class NetworkStatusException(message: String, status: Int) : Exception(message)
