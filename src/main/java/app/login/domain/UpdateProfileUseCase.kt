/*
 * Sends a profile update. The name, picture, date of birth and gender are copied into an
 * UpdateProfilePost, and the flow of an UpdateUserProfileRepository built from it is returned.
 */
package app.login.domain

import app.domain.usecase.FlowUseCase
import app.factories.UpdateUserProfileRepository
import app.factories.UserProfileDataSources
import app.network.result.Result
import com.valbeto.features.login.data.sources.remote.UpdateProfilePost
import com.valbeto.features.login.data.sources.remote.UserProfileDTO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import login.remote.UserProfileData

class UpdateProfileUseCase(
    private val repository: UserProfileDataSources,
    coroutineDispatcher: CoroutineDispatcher
) : FlowUseCase<UserProfileData, UserProfileDTO>(
    coroutineDispatcher
) {
    override fun execute(parameters: UserProfileData): Flow<Result<UserProfileDTO>> {
        // pic goes into picUrl, the reverse of the mapping UserProfileCollector applies when
        // reading the profile.
        val updateProfilePost = UpdateProfilePost(
            name = parameters.name,
            picUrl = parameters.pic,
            dob = parameters.dob,
            gender = parameters.gender,
        )
        return UpdateUserProfileRepository(
            dataSources = repository,
            updatePost = updateProfilePost
        ).asFlow()
    }
}
