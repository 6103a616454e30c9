/*
 * Wraps one remote data source so it can be passed as a dependency.
 */
package app.deeplink3

import app.datasource.DeepLinkResolutionRemoteDataSource

class DeepLinkServiceHolder(
    val service: DeepLinkResolutionRemoteDataSource
)
