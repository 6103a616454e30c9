/*
 * Sends the given login post through the remote data source with no caching and hands the returned
 * DTO on unchanged, so nothing from this step is stored locally.
 */
package app.factories

import com.valbeto.features.login.data.sources.remote.LoginDTO
import com.valbeto.features.login.data.sources.remote.LoginPost
import network.datasources.NetworkOnlyResource

class LoginNetworkResource(
    val repository: LoginDataRepository,
    val loginPost: LoginPost,
) : NetworkOnlyResource<LoginDTO, LoginDTO>() {
    override suspend fun fetchFromNetwork(): LoginDTO {
        return repository.remoteDataSource.loginUser(loginPost)
    }

    override suspend fun processResponse(response: LoginDTO): LoginDTO {
        return response
    }
}
