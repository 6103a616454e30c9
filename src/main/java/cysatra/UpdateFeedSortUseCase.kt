/*
 * Advances the profile part of the category-preference first-run state stored in
 * FtueSharedPreferences, depending on which round is passed in. States other than FirstRound and
 * SecondRound leave preferences unchanged.
 */
package cysatra

import app.domain.usecase.SuspendUseCase
import app.ftue.FtueState
import ftue.data.FtueSharedPreferences
import kotlinx.coroutines.CoroutineDispatcher

class UpdateFeedSortUseCase(
    private val preferences: FtueSharedPreferences,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<FtueState, Unit>(
    coroutineDispatcher
) {
    override suspend fun execute(parameters: FtueState): Unit = with(parameters) {
        when (this) {
            FtueState.FirstRound -> {
                val currentProfileState = preferences.categoryPreferenceProfileFtueState
                val currentTabState = preferences.catgeoryPreferenceTabFtueState
                // Only moves profile from 0 to 1 when the tab state is also 0: tab 0 and profile 0
                // gives profile 1, while tab 1 or profile 1 leaves everything as is, so running
                // UpdateFeedOrderUseCase first with a nonzero value blocks this step.
                if (currentTabState == 0 &&
                    currentProfileState == 0
                ) {
                    preferences.categoryPreferenceProfileFtueState = 1
                }
            }
            FtueState.SecondRound -> {
                // Unconditionally overwrites the profile state with the round's value, whatever it
                // held before.
                preferences.categoryPreferenceProfileFtueState = this.value
            }
            else -> {}
        }
    }
}
