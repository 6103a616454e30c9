/*
 * The API endpoint: its base URL.
 */
package endpoint

typealias EndpointConfig = app.network.result.NetworkConfig
