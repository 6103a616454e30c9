/*
 * Bundles the API client and analytics adapter used for app list fetching.
 */
package app.applist.data

import app.tracking2.AnalyticsTracker as AnalyticsAdapter
import app.support2.ApiClient

class AppListDependencies(
    val client: ApiClient,
    val store: AnalyticsAdapter,
)
