/*
 * Single-method fun interface, so a lambda can implement it; both arguments may be null.
 */
package app.deeplink

import org.json.JSONObject
import io.branch.referral.BranchError

fun interface ReferringParamsCallback {
    fun onResult(latestReferringParams: JSONObject?, error: BranchError?)
}
