/*
 * At construction, reads a day count from a config value and converts it to milliseconds; for
 * example, 2 days gives 172,800,000.
 */
package app.cache.policy

import android.content.Context
import app.core.NotificationHelper
import app.support.DeepLinks as AppBridge

class CacheExpiry(val context: Context) {

    val cacheDurationMillis: Long
    private val cacheDays: Long

    init {
        cacheDays = (NotificationHelper.getConfigValue(AppBridge.prilaViaIntervalInDaysKey) as Number).toLong()
        cacheDurationMillis = cacheDays * 1000 * 60 * 60 * 24
    }
}
