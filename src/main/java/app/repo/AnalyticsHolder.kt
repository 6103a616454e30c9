/*
 * Holds the analytics dependencies that supply stored preferences, such as the deeplink timestamp.
 */
package app.repo

import app.analytics5.GoogleAnalyticsDependencies

class AnalyticsHolder(
    val analyticsLocalDataSource: GoogleAnalyticsDependencies,
)
