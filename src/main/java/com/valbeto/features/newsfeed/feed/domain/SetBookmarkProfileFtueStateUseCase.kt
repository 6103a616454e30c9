/*
 * Stores the bookmark-profile FTUE state through the repository on the given dispatcher. Any state
 * other than Completed is always written.
 */
package com.valbeto.features.newsfeed.feed.domain

import com.valbeto.features.newsfeed.feed.repository.NewsFeedViewPagerHostRepository
import app.ftue.FtueState
import kotlinx.coroutines.CoroutineDispatcher
import app.domain.usecase.SuspendUseCase

class SetBookmarkProfileFtueStateUseCase(
    private val newsFeedViewPagerHostRepository: NewsFeedViewPagerHostRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<FtueState, Unit>(coroutineDispatcher) {

    override suspend fun execute(input: FtueState) {
        when (input) {
            FtueState.Completed -> {
                // Completed is written only while the FTUE has not yet been shown. If
                // hasBookmarkProfileFtueDisplayed returns true, the Completed input is dropped and
                // the stored state stays unchanged.
                if (!newsFeedViewPagerHostRepository.hasBookmarkProfileFtueDisplayed()) {
                    newsFeedViewPagerHostRepository.setBookmarkProfileFtueState(input)
                }
            }

            else -> newsFeedViewPagerHostRepository.setBookmarkProfileFtueState(input)
        }
    }
}
