/*
 * Turns a flow of profile DTO results into a flow of profile data results by handing the upstream
 * flow a UserProfileCollector that wraps the downstream collector.
 */
package app.login.domain

import app.network.result.Result
import com.valbeto.features.login.data.sources.remote.UserProfileDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import login.remote.UserProfileData

class UserProfileFlow(
    private val upstream: Flow<Result<UserProfileDTO>>,
    private val useCase: GetUserProfileUseCase,
) : Flow<Result<UserProfileData>> {

    override suspend fun collect(
        collector: FlowCollector<Result<UserProfileData>>
    ) {
        // Each collection of this flow collects the upstream once more, with a fresh collector.
        upstream.collect(UserProfileCollector(collector, useCase))
    }
}
