/*
 * Holds the config API service used for remote config fetches.
 */
package app.config.remote

class ConfigRemoteSource(val configAPIService: ConfigApiService)
