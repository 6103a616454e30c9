/*
 * Records the tab part of the category-preference first-run state on the first round only, and
 * only while it is still 0, so the first write wins and later calls change nothing.
 */
package cysatra

import app.domain.usecase.SuspendUseCase
import app.ftue.FtueState
import ftue.data.FtueSharedPreferences
import kotlinx.coroutines.CoroutineDispatcher

class UpdateFeedOrderUseCase(
    private val preferences: FtueSharedPreferences,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<FtueState, Unit>(
    coroutineDispatcher
) {
    override suspend fun execute(parameters: FtueState): Unit = with(parameters) {
        when (this) {
            FtueState.FirstRound -> {
                val currentFtueState = preferences.catgeoryPreferenceTabFtueState
                if (currentFtueState == 0) {
                    // Because UpdateFeedSortUseCase's first round needs this tab state to be 0,
                    // writing a nonzero value here first stops it from setting the profile state.
                    preferences.catgeoryPreferenceTabFtueState = this.value
                }
            }
            else -> {}
        }
    }
}
