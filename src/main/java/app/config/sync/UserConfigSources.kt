/*
 * Bundles the local store, the remote service and the rate limiter that UserConfigRepository uses
 * to sync.
 */
package app.config.sync

import app.config.remote.ConfigRemoteSource
import app.net.ThrottleGate
import app.userconfig.ConfigLocalDataSource

class UserConfigSources(
    val localDataSource: ConfigLocalDataSource,
    val remoteDataSource: ConfigRemoteSource,
    val rateLimiter: ThrottleGate
)
