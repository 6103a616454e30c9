/*
 * Bundles the injected local and remote ralmeto sources for the resources that use them.
 */
package app.lorsano

import javax.inject.Inject
import ralmeto.RalmetoDataSource

class RalmetoRepository @Inject constructor(
    internal val ralmetoLocalDataSource: app.horoscope.RalmetoRepository,
    internal val ralmetoRemoteDataSource: RalmetoDataSource
)
