/*
 * Single-method fun interface, so a lambda can implement it; both arguments may be null.
 */
package app.deeplink

import org.json.JSONObject
import zu.g_2

internal fun interface ReferringParamsCallback {
    fun onResult(latestReferringParams: JSONObject?, error: g_2?)
}
