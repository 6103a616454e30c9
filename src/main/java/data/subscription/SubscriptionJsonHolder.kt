/*
 * Shares one lenient Json instance that skips unknown keys.
 */
package data.subscription

import kotlinx.serialization.json.Json

class SubscriptionJsonHolder {
    @JvmField
    val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }
}
