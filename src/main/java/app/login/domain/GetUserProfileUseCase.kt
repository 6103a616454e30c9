/*
 * Builds the user profile flow for a request. Each execute call creates a new
 * UserProfileRepository from the data sources and parameters, then wraps its flow in
 * UserProfileFlow, which maps DTOs and reports subscription telemetry.
 */
package app.login.domain

import app.di.service.SubscriptionTracker
import app.domain.usecase.FlowUseCase
import app.factories.UserProfileDataSources
import app.factories.UserProfileRepository
import app.network.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import login.remote.UserProfileData

class GetUserProfileUseCase(
    private val repository: UserProfileDataSources,
    internal val subscriptionTelemetry: SubscriptionTracker,
    coroutineDispatcher: CoroutineDispatcher,
) : FlowUseCase<UserProfileRequestParam, UserProfileData>(
    coroutineDispatcher,
) {
    override fun execute(
        parameters: UserProfileRequestParam,
    ): Flow<Result<UserProfileData>> {
        val upstreamFlow = UserProfileRepository(
            dataSources = repository,
            remoteSource = parameters,
        ).asFlow()
        return UserProfileFlow(upstreamFlow, this)
    }
}
