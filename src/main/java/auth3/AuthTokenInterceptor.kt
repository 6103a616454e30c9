/*
 * Adds the access token as the "at" header on outgoing requests unless the request is tagged
 * AuthRequirement.NONE. When no token is stored, it refreshes one on the calling network thread
 * and blocks that thread until the refresh ends.
 */
package auth3

import androidx.annotation.RestrictTo
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class AuthTokenInterceptor(
    private val tokenProvider: AuthTokenProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val originalRequest = chain.request()

        val updatedRequest =
            when (AuthRequirement.fromRequest(originalRequest)) {
                AuthRequirement.ACCESS_TOKEN -> {
                    // fetch AT and add to the header
                    var token = tokenProvider.getToken()

                    // Only one thread at a time per interceptor instance reaches the refresh. A
                    // token that is still null or empty after a second read triggers refreshToken
                    // with no expired token.
                    if (token.isNullOrEmpty()) {
                        synchronized(this) {
                            if (token.isNullOrEmpty()) {
                                token = tokenProvider.getToken()
                            }
                            if (token.isNullOrEmpty()) {
                                token = runBlocking {
                                    tokenProvider.refreshToken(null)
                                }
                            }
                        }
                    }
                    // If the refresh also returns null, the header is still added with an empty
                    // value.
                    originalRequest.newBuilder()
                        .addHeader("at", token.orEmpty())
                        .build()
                }

                AuthRequirement.NONE -> {
                    originalRequest
                }
            }
        return chain.proceed(updatedRequest)
    }
}
