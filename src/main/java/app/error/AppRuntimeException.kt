/*
 * Unchecked exception that carries only a message and no cause.
 */
package app.error

class AppRuntimeException(message: String) : RuntimeException(message)
