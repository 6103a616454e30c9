/*
 * Exposes the repository's notification count as a parameterless use case that emits
 * Result-wrapped strings as a flow.
 */
package com.valbeto.features.newsfeed.activityfeed.domain

import app.domain.usecase.FlowUseCase
import app.network.result.Result
import com.valbeto.features.newsfeed.activityfeed.data.ActivityBadgeCountRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class ActivityBadgeCountUseCase(
    private val activityBadgeCountRepository: ActivityBadgeCountRepository,
    dispatcher: CoroutineDispatcher
) :
    FlowUseCase<Unit, String>(dispatcher) {

    /**
     * The Unit parameter is ignored and the repository flow is returned as is, with no mapping.
     */
    override fun execute(parameters: Unit): Flow<Result<String>> {
        return activityBadgeCountRepository.getNotificationCount()
    }
}
