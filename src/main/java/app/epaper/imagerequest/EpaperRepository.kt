/*
 * Bundles the epaper API service with the subscription and first-run local stores, which the fetch
 * classes read directly.
 */
package app.epaper.imagerequest

import epaper.api.EpaperEditionService
import ftue.data.FtueLocalDataSource
import subscription.SubscriptionCommonLocalDataSource

class EpaperRepository(
    val epaperRemoteDataSource: EpaperEditionService,
    val subscriptionCommonLocalDataSource: SubscriptionCommonLocalDataSource,
    val ftueLocalDataSource: FtueLocalDataSource,
)
