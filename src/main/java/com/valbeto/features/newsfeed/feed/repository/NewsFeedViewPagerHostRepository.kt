/*
 * Wraps the FTUE local data source for the bookmark/profile prompt: it observes that prompt's
 * state as a flow, checks whether it was displayed, and stores a new state.
 */
package com.valbeto.features.newsfeed.feed.repository

import ftue.data.FtueLocalDataSource
import ftue.data.BookmarkProfileFtueFlow
import ftue.data.FtueSharedPreferences.FtueKey
import ftue.data.SetBookmarkProfileFtueAction
import app.ftue.FtueState
import kotlinx.coroutines.flow.Flow
import app.network.result.Result

class NewsFeedViewPagerHostRepository(
    private val ftueLocalDataSource: FtueLocalDataSource,
) {
    fun getBookmarkProfileFtueStateAsFlow(): Flow<Result<FtueState>> =
        BookmarkProfileFtueFlow(ftueLocalDataSource.ftueSharedPreferences, FtueKey.BOOKMARK_PROFILE_FTUE, ftueLocalDataSource).flow()

    /**
     * Whether the profile/bookmarks FTUE has already been displayed (stored state value 2).
     */
    fun hasBookmarkProfileFtueDisplayed(): Boolean =
        ftueLocalDataSource.ftueSharedPreferences.bookmarkProfileFtueState == 2

    /**
     * Suspends until the data source has stored the new state.
     */
    suspend fun setBookmarkProfileFtueState(state: FtueState) {
        SetBookmarkProfileFtueAction(ftueLocalDataSource, state)()
    }
}
