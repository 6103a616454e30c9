/*
 * Refreshes an access token as a network-only resource. fetchFromNetwork copies uid, access token
 * and refresh token from the held AuthData into an AuthApiDTO and posts it through the
 * repository's auth service with AuthRequirement.NONE. processResponse passes the reply to
 * NavigationHelper.mapAuthResponse.
 */
package app.auth.repository

import app.auth.models.AuthData
import auth3.AuthRequirement
import com.valbeto.libraries.core.network.authentication.data.remotedatasource.AuthApiDTO
import network.datasources.NetworkOnlyResource
import tracking.NavigationHelper

class AccessTokenFetcher(private val repository: AuthRepository, private val request: AuthData) :
    NetworkOnlyResource<AuthApiDTO, AuthData>() {
    override suspend fun processResponse(response: AuthApiDTO) = NavigationHelper.mapAuthResponse(response)

    override suspend fun fetchFromNetwork(): AuthApiDTO {
        return repository.authRemoteDataSource.authAPIService.refreshAccessToken(
            AuthApiDTO(userId = request.userId, authToken = request.authToken, refreshToken = request.refreshToken),
            AuthRequirement.NONE,
        )
    }
}
