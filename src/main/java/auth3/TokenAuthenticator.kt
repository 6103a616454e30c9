/*
 * Answers OkHttp authentication challenges by retrying the failed request with a fresh "at"
 * header, or gives up by returning null. Under a lock it first reuses a stored token that differs
 * from the one the request carried, so a failure waiting behind another thread's refresh reuses
 * that result. Otherwise it refreshes through the provider, passing the failed token.
 */
package auth3

import androidx.annotation.RestrictTo
import com.github.ajalt.timberkt.Timber
import com.github.ajalt.timberkt.v
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

private const val AT = "at"

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class TokenAuthenticator(
    private val tokenProvider: AuthTokenProvider
) : Authenticator {

    private fun retryWithToken(
        request: Request,
        token: String,
        retryCount: Int,
    ): Request? {
        // retryCount counts the failed response plus its prior responses. The first failure gives
        // 1 and the second gives 2, and both are retried. The third gives 3 and returns null, so
        // there are at most two retries.
        if (retryCount > 2) {
            Timber.tag("TokenAuthenticator").v {
                "Retry count exceeded! Giving up. $retryCount " +
                        "Don't try to re-authenticate any more."
            }
            return null
        }
        // Removing the header before adding it keeps exactly one "at" header on the retry.
        return request.newBuilder()
            .removeHeader(AT)
            .addHeader(AT, token)
            .build()
    }

    override fun authenticate(route: Route?, response: Response): Request? {

        Timber.tag("TokenAuthenticator").v { "Request : ${response.request.url}" }

        // Requests sent without an "at" header, such as those tagged AuthRequirement.NONE, are not
        // re-authenticated.
        if (response.request.header(AT) == null) {
            return null
        }

        val previousRetryCount = generateSequence(response) { it.priorResponse }.count()// retryCount counting
        Timber.tag("TokenAuthenticator").v { "Retry count is $previousRetryCount" }

        val currentToken = response.request.header(AT) // old AT

        Timber.tag("TokenAuthenticator").v { "Current/Old Access Token with previousRetryCount $previousRetryCount" }

        // get refresh token and get new AT
        // proceed the request with new AT
        // or if no new AT came back then terminates here with return null
        synchronized(this) {
            val currentAccessToken = tokenProvider.getToken()
            Timber.tag("TokenAuthenticator").v { "currentAccessToken in synchronized block" }

            // If the token has changed since the request was made, use the new token.
            if (currentAccessToken != null && currentAccessToken != currentToken) {
                //Access token is correct now not need to get checked again
                Timber.tag("TokenAuthenticator").v { "If the token has changed since the request was made, use the new token." }
                return retryWithToken(response.request, currentAccessToken, previousRetryCount)
            }

            // Refresh cases handling here now
            val newAccessToken = runBlocking {
                tokenProvider.refreshToken(currentToken)
            }

            // A null refresh result leaves the lock and falls through to the final null, which
            // ends the retries.
            newAccessToken?.let {
                return retryWithToken(response.request, it, previousRetryCount)
            }
        }
        return null
    }
}
