/*
 * Reads and renews the access token across two stores: a signed token in AuthTokenStore takes
 * precedence, and the plain token in AuthRepository is the fallback. refreshToken runs the auth
 * flow use case with the current token, refresh token and uid, then waits for its first final
 * result. It writes the new token back to the store chosen by the expired token, and saves the
 * uid, refresh token and country from the response.
 */
package auth3

import app.auth.models.AuthData
import app.auth.repository.AuthRepository
import com.github.ajalt.timberkt.Timber
import app.network.result.Result
import auth2.AuthFlowUseCase
import credentials.AuthTokenStore
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

class AuthTokenProviderImpl(
    private val uidProvider: AuthUidProvider,
    private val authTokenProviderUseCase: AuthFlowUseCase,
    private val authRepository: AuthRepository,
    private val credentialsLocalDataSource: AuthTokenStore
) : AuthTokenProvider {

    override fun getToken(): String? {
        val signedToken = credentialsLocalDataSource.getSignedAuthToken()
        val signedTokenValue = credentialsLocalDataSource.getSignedAuthToken()
        // A null, empty or blank signed token falls through, and a missing plain token then yields
        // an empty string, never null.
        if (signedTokenValue?.isNotBlank() == true) {
            Timber.v { "returning signed token" }
            return signedToken // return signed token
        }

        return authRepository.getAuthToken().orEmpty() // return simple token
    }

    override suspend fun refreshToken(oldToken: String?): String? {
        val response = authTokenProviderUseCase.invoke(
            AuthData(
                authToken = getToken(),
                refreshToken = authRepository.getRefreshToken().orEmpty(),
                userId = uidProvider.getUid(),
                country = null
            )
        ).filter { result ->
            result is Result.Success || result is Result.Error
        }.first()

        when (response) {
            is Result.Success -> {
                val authResponse = response.data
                // storing new authToken
                if (oldToken == credentialsLocalDataSource.getSignedAuthToken()) {
                    val newToken = authResponse.authToken
                    if (!newToken.isNullOrBlank()) {
                        credentialsLocalDataSource.saveEncryptedAuthToken(newToken)
                    }
                } else {
                    authRepository.saveAuthToken(authResponse.authToken)
                }
                // storing new uid, refresh token and country
                authRepository.saveUid(authResponse.userId)
                authRepository.saveRefreshToken(authResponse.refreshToken)
                authRepository.saveCountryData(authResponse.country)

                Timber.v {
                    "AuthTokenProviderImpl " +
                        "${authResponse.userId}  " +
                        "${authResponse.country}"
                }
                return authResponse.authToken
            }

            is Result.Error -> {
                Timber.v { "AuthTokenProviderImpl : other cases $response" }
                // On Error nothing is saved, and callers receive null.
                return null
            }

            else -> throw IllegalAccessException("Result should be Success or Error for AuthTokenProviderImpl")
        }
    }
}
