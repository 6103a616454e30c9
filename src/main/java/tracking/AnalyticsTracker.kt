/*
 * The installed-app list check's analytics: reports which of the server's listed apps are installed.
 */
package tracking

import com.valbeto.libraries.prilavia.data.model.AppInfo

class AnalyticsTracker(val analyticsAdapter: app.tracking2.AnalyticsTracker) {
    fun trackInstalledApps(apps: List<AppInfo>) = analyticsAdapter.trackEvent(
        "Installed Apps",
        mapOf("App Names" to apps.joinToString(",") { it.appName }, "App Packages" to apps.joinToString(",") { it.packageName }),
    )
}
