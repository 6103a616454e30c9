package auth3

import androidx.annotation.RestrictTo

/**
 * Interface for providing authentication tokens.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface AuthTokenProvider {

    /**
     * Get the current access token.
     *
     * @return The current access token.
     */
    fun getToken(): String?

    /**
     * @param expiredToken The token that is being refreshed.
     */
    suspend fun refreshToken(expiredToken: String?): String?
}
