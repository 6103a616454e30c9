/*
 * The installed-app list check: once the interval of CacheExpiry has passed since the last
 * submission, fetches the server's app list, reports which of its apps are installed on the
 * device, and records the submission time. A failed fetch records nothing, so the next start
 * tries again.
 */
package app.prilavia

import android.app.Application
import app.applist.data.AppListDependencies
import app.applist.data.AppListFetcher
import app.cache.policy.CacheExpiry
import app.network.result.Result
import gw.e0_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import network.datasources.asSuspended
import preferences.AppPreferences
import prilavia.repository.PrilaViaDependencies

class PrilaViaUsecase(
    private val dispatcher: CoroutineDispatcher,
    private val dependencies: PrilaViaDependencies,
    private val cacheExpiry: CacheExpiry,
    private val module: e0_2,
) {
    suspend operator fun invoke(params: Unit) = withContext(dispatcher) {
        val context = cacheExpiry.context.applicationContext
        val preferences = AppPreferences(context as Application)
        val now = System.currentTimeMillis()
        if (now - preferences.prilaViaSubmittedTime < cacheExpiry.cacheDurationMillis) return@withContext
        val tracker = dependencies.AnalyticsUsecase
        val result = AppListFetcher(AppListDependencies(dependencies.ListRepository, tracker.analyticsAdapter)).asSuspended()
        if (result !is Result.Success) return@withContext
        val installed = result.data.filter { runCatching { context.packageManager.getPackageInfo(it.packageName, 0) }.isSuccess }
        tracker.trackInstalledApps(installed)
        preferences.prilaViaSubmittedTime = now
    }
}
