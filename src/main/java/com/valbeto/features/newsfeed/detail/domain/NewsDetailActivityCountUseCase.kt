/*
 * Turns a story's activity counts from the repository into a flow of results for the detail
 * screen, hiding them from signed-out users. For each emission, execute reads the login state and
 * then maps the first count record, or falls back to an empty ActivityCounts.
 */
package com.valbeto.features.newsfeed.detail.domain

import app.domain.usecase.FlowUseCase
import app.login3.LoginRepository
import app.network.result.Result
import app.network.result.Result.Success
import flowutils.transformAsResult
import com.valbeto.features.newsfeed.detail.data.repository.NewsDetailRepository
import com.valbeto.features.newsfeed.feed.repository.toActivitiesCount
import com.valbeto.libraries.newscommonmodels.feed.ui.model.ActivityCounts
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * The dispatcher is only handed to the FlowUseCase base class, which decides where execute's flow
 * runs.
 */
class NewsDetailActivityCountUseCase
    constructor(
        private val newsDetailRepository: NewsDetailRepository,
        private val loginRepository: LoginRepository,
        dispatcher: CoroutineDispatcher,
    ) : FlowUseCase<NewsDetailActivityCountUseCase.Params, ActivityCounts>(
            dispatcher,
        ) {
        data class Params(
            val storyId: Long,
        )

        override fun execute(parameters: Params): Flow<Result<ActivityCounts>> =
            newsDetailRepository
                .getActivityCount(listOf(parameters.storyId))
                .transformAsResult { activityCounts ->
                    val result =
                        loginRepository
                            .isLoggedIn()
                            .takeIf {
                                // Login is read again on each emission inside the transform, so a
                                // flow that outlives a sign-out yields hasActivities = false for
                                // later emissions.
                                it
                            }?.let {
                                // Only the first record is used, and an empty list also yields
                                // hasActivities = false. So a signed-in user with list [] and a
                                // signed-out user with [x] get the same result.
                                activityCounts.getOrNull(0)?.toActivitiesCount() ?: ActivityCounts(bookmark = false)
                            }
                            ?: ActivityCounts(bookmark = false)
                    Success(result)
                }
    }
