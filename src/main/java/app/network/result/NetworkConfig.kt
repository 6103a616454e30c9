/*
 * Wraps a single base URL string, and equality compares that URL.
 */
package app.network.result

data class NetworkConfig(@JvmField val baseUrl: String)
