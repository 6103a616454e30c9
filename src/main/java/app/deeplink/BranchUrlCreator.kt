/*
 * Sends params as the "url" field of a JSON object through apiClient.make_restful_post and returns the response's
 * "data" object. It throws when the status falls outside the accepted range.
 */
package app.deeplink

import android.content.Context
import android.webkit.URLUtil
import app.domain.usecase.SuspendUseCase
import io.branch.referral.Branch
import io.branch.referral.PrefHelper
import io.branch.referral.network.BranchRemoteInterface
import io.branch.referral.network.BranchRemoteInterfaceUrlConnection
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

internal class BranchUrlCreator(
    private val appContext: Context,
    private val branchKey: String,
    ioDispatcher: CoroutineDispatcher,
) : SuspendUseCase<String, JSONObject>(ioDispatcher) {

    /**
     * URLUtil.isHttpsUrl(null) is false, so the first argument always gets the hardcoded https
     * prefix before v1/url. A response without a "data" key makes getJSONObject throw
     * JSONException.
     */
    override suspend fun execute(params: String): JSONObject {
        // When the instance's remote interface is null, a new one is built from that same instance.
        val apiClient: BranchRemoteInterface = Branch.getAutoInstance(appContext).branchRemoteInterface ?: BranchRemoteInterfaceUrlConnection(Branch.getAutoInstance(appContext))

        PrefHelper.getInstance(appContext)

        // No custom server URL is set, so the default Branch endpoint is used
        return apiClient.make_restful_post(
            JSONObject().put("url", params),
            "${if (!URLUtil.isHttpsUrl(null)) "https://api2.branch.io/" else null}v1/url",
            "v1/url",
            branchKey
        )
            .let {
                // Codes 200 through 300 inclusive pass. For example, 201 returns it.getObject(), while 404
                // throws with the code and it.failReason in the message.
                if (it.statusCode in 200..300) {
                    it.getObject()
                } else {
                    throw Exception("statusCode: ${it.statusCode}, reason: ${it.failReason}")
                }
            }
            .getJSONObject("data")
    }
}
