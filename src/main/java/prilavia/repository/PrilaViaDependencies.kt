/*
 * The installed-app list check's dependencies: the list's API client and its analytics.
 */
package prilavia.repository

import app.support2.AppListClient
import tracking.AnalyticsTracker

class PrilaViaDependencies(val ListRepository: AppListClient, val AnalyticsUsecase: AnalyticsTracker)
