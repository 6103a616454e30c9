/*
 * Resolves referring params for a URL by running BranchUrlCreator with the shared branchKey on the
 * given dispatcher. The outcome is wrapped in a ReferringParamsResult whose isBranchFirstCallback
 * is always false. A success carries the data; an error is logged and yields a result with neither
 * params nor error.
 */
package app.deeplink

import android.content.Context
import app.core.logging.ExceptionLogger
import app.network.result.Result
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Fetches the Branch referring params for the given URL
 */
suspend fun fetchBranchData(
    context: Context,
    url: String,
    dispatcher: CoroutineDispatcher
): BranchSdkHelper.ReferringParamsResult {


    val result = BranchUrlCreator(
        context,
        BranchSdkHelper.branchKey,
        dispatcher
    ).invoke(url)

    // Any result that is neither success nor error throws IllegalStateException.
    return when (result) {
        is Result.Success -> {
            BranchSdkHelper.ReferringParamsResult(
                referringParam = result.data,
                error = null,
                isBranchFirstCallback = false
            )
        }
        is Result.Error -> {
            ExceptionLogger.logNormal(
                "deeplink_exception",
                result.message,
                result.exception
            )
            BranchSdkHelper.ReferringParamsResult(
                referringParam = null,
                error = null,
                isBranchFirstCallback = false
            )
        }
        else -> throw IllegalStateException()
    }

}
