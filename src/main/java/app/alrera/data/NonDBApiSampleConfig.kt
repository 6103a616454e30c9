/*
 * Bundles the remote data source with an AnalyticsTracker for sample fetchers.
 */
package app.alrera.data

import app.tracking2.AnalyticsTracker

class NonDBApiSampleConfig(
    val remoteDataSource: NonDBApisTrackingRemoteDataSource,
    val cacheStore: AnalyticsTracker
)
