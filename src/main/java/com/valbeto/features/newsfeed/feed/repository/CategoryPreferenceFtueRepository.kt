/*
 * Exposes two category-preference FTUE states as Flow<Int> streams and records new states for
 * them. Both flows are built over the single FtueLocalDataSource held here, each tied to its own
 * FtueKey, and the two mark methods write into that same source's shared preferences.
 */
package com.valbeto.features.newsfeed.feed.repository

import kotlinx.coroutines.flow.Flow
import app.ftue.FtueState
import ftue.data.CategoryPreferenceProfileFtueFlow
import ftue.data.CategoryPreferenceTabFtueFlow
import ftue.data.FtueLocalDataSource
import ftue.data.FtueSharedPreferences.FtueKey

/**
 * Observes and updates FTUE states that belong to the category-preferenced feed flow.
 */
class CategoryPreferenceFtueRepository(
    private val ftueLocalDataSource: FtueLocalDataSource,
) {
    /**
     * The data source goes in twice, for the change listener and for the reads; the profile flow
     * reads CATEGORY_PREFERENCE_PROFILE_FTUE_STATE.
     */
    val categoryPreferenceProfileFtueStateFlow: Flow<Int> get() =
        CategoryPreferenceProfileFtueFlow(
                ftueLocalDataSource,
                FtueKey.CATEGORY_PREFERENCE_PROFILE_FTUE_STATE,
                ftueLocalDataSource,
            ).flow()

    /**
     * Same construction as the profile flow, but keyed by CATEGORY_PREFERENCE_TAB_FTUE_STATE.
     */
    val categoryPreferenceTabStateFlow: Flow<Int> get() =
        CategoryPreferenceTabFtueFlow(
                ftueLocalDataSource,
                FtueKey.CATEGORY_PREFERENCE_TAB_FTUE_STATE,
                ftueLocalDataSource,
            ).flow()

    /**
     * Stores the state's integer value, not the enum, so what is saved matches the Int values the
     * flows emit.
     */
    suspend fun markCategoryPreferenceProfileFtueState(state: FtueState) {
        ftueLocalDataSource.ftueSharedPreferences.categoryPreferenceProfileFtueState = state.value
    }

    suspend fun markCategoryPreferenceTabFtueState(state: FtueState) {
        ftueLocalDataSource.ftueSharedPreferences.catgeoryPreferenceTabFtueState = state.value
    }
}
