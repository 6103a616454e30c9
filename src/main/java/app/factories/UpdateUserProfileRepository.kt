/*
 * Posts a profile update to the remote source with no cached read. The returned profile is stored
 * as the local user before it is passed on.
 */
package app.factories

import com.valbeto.features.login.data.sources.remote.UpdateProfilePost
import com.valbeto.features.login.data.sources.remote.UserProfileDTO
import network.datasources.NetworkOnlyResource

class UpdateUserProfileRepository
    (
    private val dataSources: UserProfileDataSources,
    private val updatePost: UpdateProfilePost
) : NetworkOnlyResource<UserProfileDTO, UserProfileDTO>() {

    override suspend fun processResponse(response: UserProfileDTO): UserProfileDTO {
        dataSources.localDataSource.setUser(response.toUser())
        return response
    }

    // The payload is fixed at construction, so every fetch posts the same body.
    override suspend fun fetchFromNetwork() =
        dataSources.remoteDataSource.updateProfile(updatePost)


}
