/*
 * The listeners that BranchSdkHelper.initSession hands to Branch's session builder: when the
 * session starts (or, for a forced new session, restarts) they log the referring params as a tech
 * event, with the activity's referrer, and pass the params and error on to the caller.
 */
package app.deeplink

import android.app.Activity
import android.content.Context
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject
import java.lang.ref.WeakReference

internal open class SessionInitCallback(
    private val callback: ReferringParamsCallback,
    private val context: Context,
    private val activityReference: WeakReference<Activity>,
) : Branch.BranchReferralInitListener {
    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        BranchSdkHelper.logReferralEvent(referringParams, error, activityReference.get()?.referrer)
        callback.onResult(referringParams, error)
    }
}

internal class ForceNewSessionCallback(
    callback: ReferringParamsCallback,
    context: Context,
    activityReference: WeakReference<Activity>,
) : SessionInitCallback(callback, context, activityReference)
