/*
 * Branch's answer to a session start: the referring parameters are logged as a tech event with the
 * link that opened the activity, then handed to the caller's callback.
 */
package app.deeplink

import android.app.Activity
import android.content.Context
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject
import java.lang.ref.WeakReference

class SessionInitCallback(
    private val callback: ReferringParamsCallback,
    context: Context,
    private val activityReference: WeakReference<Activity>,
) : Branch.BranchReferralInitListener {
    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        BranchSdkHelper.logReferralEvent(referringParams, error, activityReference.get()?.intent?.data)
        callback.onResult(referringParams, error)
    }
}
