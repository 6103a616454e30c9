/*
 * Writes the given Int into the dark-mode field of the theme preferences reached through
 * AppThemeHolder, which GetDarkModeUseCase reads back.
 */
package app.theme.usecase

import app.domain.usecase.SuspendUseCase
import apptheme.AppThemeHolder
import kotlinx.coroutines.CoroutineDispatcher

class SaveDarkModeUseCase(
    appThemeRepository: AppThemeHolder,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Int, Unit>(
    dispatcher,
) {
    private val repository = appThemeRepository

    /**
     * Any Int is stored as given, with no range check here.
     */
    override suspend fun execute(parameters: Int) {
        repository.appThemeLocalDataSource.appThemeSharedPreferences.get().darkMode = parameters
    }
}
