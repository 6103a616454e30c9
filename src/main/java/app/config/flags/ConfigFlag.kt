/*
 * Common shape of config flags: a string key and a typed value.
 */
package app.config.flags

sealed interface ConfigFlag<T> {
    val key: String
    val value: T
}
