/*
 * Sends params as the "url" field of a JSON object through apiClient.c and returns the response's
 * "data" object. It throws when the status falls outside the accepted range.
 */
package app.deeplink

import android.content.Context
import android.webkit.URLUtil
import app.domain.usecase.SuspendUseCase
import av.a_2
import av.b_2
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject
import zu.a0_2
import zu.d_2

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
        // When the b of the d_2 instance is null, a new b_2 is built from that same instance.
        val apiClient: a_2 = d_2.g(appContext).b ?: b_2(d_2.g(appContext))

        a0_2.h(appContext)

        // No custom server URL is set, so the default Branch endpoint is used
        return apiClient.c(
            "${if (!URLUtil.isHttpsUrl(null)) "https://api2.branch.io/" else null}v1/url",
            "v1/url",
            branchKey,
            JSONObject().put("url", params)
        )
            .let {
                // Codes 200 through 300 inclusive pass. For example, 201 returns it.b(), while 404
                // throws with the code and it.a() in the message.
                if (it.a in 200..300) {
                    it.b()
                } else {
                    throw Exception("statusCode: ${it.a}, reason: ${it.a()}")
                }
            }
            .getJSONObject("data")
    }
}
