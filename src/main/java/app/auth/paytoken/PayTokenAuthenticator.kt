/*
 * Renews the pay token when a response to a request sent with a pt header is challenged. The
 * response chain is counted through ResponseFieldSelector, then, under this object's lock so
 * concurrent challenges take turns, a stored token differing from the sent one is reused,
 * otherwise a new one is fetched. retryWithToken rebuilds the request, or returns null once the
 * count passes 2.
 */
package app.auth.paytoken

import android.util.Log
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class PayTokenAuthenticator(
    val payTokenProvider: PayTokenProvider,
) : Authenticator {

    /**
     * retryCount includes the response being handled, so the first failure counts 1 and a retry's
     * failure counts 2, both retried; a third failure gives 3 and yields null.
     */
    fun retryWithToken(request: Request, token: String, retryCount: Int): Request? {
        if (retryCount <= 2) {
            val builder = request.newBuilder()
            builder.removeHeader("pt")
            builder.header("pt", token)
            return builder.build()
        } else {
            if (Timber.treeCount > 0) Timber.tag("PayTokenAuthenticator").log(Log.VERBOSE, null as Throwable?, "Retry count exceeded! Giving up. $retryCount Don't try to re-authenticate any more.")
            return null
        }
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        if (Timber.treeCount > 0) Timber.tag("PayTokenAuthenticator").log(Log.VERBOSE, null as Throwable?, "Request : ${response.request}")

        // Without a pt header there is no pay token to renew, so null is returned.
        if (response.request.headers.get("pt") == null) return null

        val retryCount = generateSequence(response, ResponseFieldSelector.instance).count()
        if (Timber.treeCount > 0) Timber.tag("PayTokenAuthenticator").log(Log.VERBOSE, null as Throwable?, "Retry count is $retryCount")
        val currentToken =
            response.request.headers.get(
                "pt",
            )
        if (Timber.treeCount > 0) Timber.tag("PayTokenAuthenticator").log(Log.VERBOSE, null as Throwable?, "Current/Old Access Token <redacted> with previousRetryCount $retryCount")

        synchronized(this) {
            val currentAccessToken = runBlocking { payTokenProvider.getStoredToken() }
            if (Timber.treeCount > 0) Timber.tag("TokenAuthenticator").log(Log.VERBOSE, null as Throwable?, "currentAccessToken in synchronized block <redacted>")
            val accessToken =
                if (currentAccessToken != null && currentAccessToken != currentToken) {
                    if (Timber.treeCount > 0) Timber.tag("PayTokenAuthenticator").log(Log.VERBOSE, null as Throwable?, "If the token has changed since the request was made, use the new token.")
                    // If the token has changed since the request was made, use the new token.
                    return retryWithToken(response.request, currentAccessToken, retryCount)
                } else {
                    // A null stored token, or one equal to the sent token, triggers a fetch; a
                    // null fetch result abandons the retry.
                    runBlocking { payTokenProvider.fetchUpdatedToken() } ?: return null
                }
            // Retry the request with the new token
            return retryWithToken(response.request, accessToken, retryCount)
        }
    }
}
