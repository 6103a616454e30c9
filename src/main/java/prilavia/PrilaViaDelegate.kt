/*
 * Wires up the device app-log use case and its dispatcher at construction. An API client wrapped
 * in AppListClient and an analytics tracker form the dependencies, which are passed to the use
 * case with a cache. Both lateinit fields are assigned in init, so they are ready once the
 * constructor returns.
 */
package prilavia

import android.content.Context
import app.analytics2.SdkUtils
import app.cache.policy.CacheExpiry
import app.prilavia.PrilaViaUsecase
import app.support2.AppListClient
import basecomponent.BaseApplication
import tracking.AnalyticsTracker
import prilavia.di.ApiModule
import prilavia.repository.PrilaViaDependencies
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class PrilaViaDelegate(mContext: Context) {


    lateinit var prilaViaUsecase: PrilaViaUsecase
    lateinit var defaultDispatcher: CoroutineDispatcher


    init {
        // The cast requires the application context to be a BaseApplication; any other type throws
        // ClassCastException.
        val app = mContext.applicationContext as BaseApplication

        val prilaViaParams = app.appComponent.let {
            val sdkUtils = SdkUtils(app)
            val api = ApiModule(it).provideApi(sdkUtils).let { apiService ->
                AppListClient(apiService)
            }

            PrilaViaDependencies(
                ListRepository = api,
                AnalyticsUsecase = AnalyticsTracker(it.analyticsAdapter),
            )
        }

        // Assigned before the use case is built because the same dispatcher is passed into it and
        // also used by callers to launch it.
        defaultDispatcher = Dispatchers.Default
        val cache = CacheExpiry(app)
        prilaViaUsecase = PrilaViaUsecase(defaultDispatcher, prilaViaParams, cache, gw.e0_2())
    }


}
