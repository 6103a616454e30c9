/*
 * Registers a user as a network-only resource. fetchFromNetwork calls the repository's register
 * endpoint with AuthRequirement.NONE and no body, and processResponse maps the reply the same way
 * as the token refresh.
 */
package app.auth.repository

import app.auth.models.AuthData
import auth3.AuthRequirement
import com.valbeto.libraries.core.network.authentication.data.remotedatasource.AuthApiDTO
import network.datasources.NetworkOnlyResource
import tracking.NavigationHelper

class RegisterFetcher(private val repository: AuthRepository) : NetworkOnlyResource<AuthApiDTO, AuthData>() {
    override suspend fun processResponse(response: AuthApiDTO) = NavigationHelper.mapAuthResponse(response)

    override suspend fun fetchFromNetwork(): AuthApiDTO {
        return repository.authRemoteDataSource.authAPIService.register(AuthRequirement.NONE)
    }
}
