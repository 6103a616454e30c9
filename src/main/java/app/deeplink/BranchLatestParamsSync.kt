/*
 * Builds a ReferringParamsResult synchronously from Branch.getAutoInstance(context).getLatestReferringParamsSync(), passing null and false as
 * its other two arguments.
 */
package app.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import timber.log.Timber
import java.lang.ref.WeakReference
import io.branch.referral.Branch

internal class BranchLatestParamsSync(
    private val context: Context,
    private val activityRef: WeakReference<Activity>,
    private val intent: Intent?,
) {

    fun latestReferringParamsSync(): BranchSdkHelper.ReferringParamsResult {
        val sessionParams = Branch.getAutoInstance(context).getLatestReferringParamsSync()

        // This runs only when Timber.treeCount is positive. The message records whether the activity has
        // been cleared and whether intent is null.
        if (Timber.treeCount > 0) Timber.log(
            2,
            null as Throwable?,
            "latestReferringParamsSync  $sessionParams ${activityRef.get() == null} ${intent == null}"
        )

        return BranchSdkHelper.ReferringParamsResult(sessionParams, null, false)
    }
}
