/*
 * Exposes the bookmark and profile first-time-user state as a flow of Results, taken from the
 * view-pager host repository without any parameters or mapping.
 */
package com.valbeto.features.newsfeed.feed.domain

import com.valbeto.features.newsfeed.feed.repository.NewsFeedViewPagerHostRepository
import app.ftue.FtueState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import app.network.result.Result
import app.domain.usecase.FlowUseCase

class GetBookmarkProfileFtueStateUseCase(
    private val newsFeedViewPagerHostRepository: NewsFeedViewPagerHostRepository,
    private val dispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, FtueState>(dispatcher) {
    override fun execute(parameters: Unit): Flow<Result<FtueState>> {
        // Every Result, including errors, reaches the caller exactly as the repository emits it.
        return newsFeedViewPagerHostRepository.getBookmarkProfileFtueStateAsFlow()
    }
}
