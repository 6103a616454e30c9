/*
 * Reads the stored dark-mode value as an Int from the theme preferences reached through
 * AppThemeHolder, and only hands the dispatcher on to SuspendUseCase.
 */
package app.theme.usecase

import app.domain.usecase.SuspendUseCase
import apptheme.AppThemeHolder
import kotlinx.coroutines.CoroutineDispatcher

class GetDarkModeUseCase(
    appThemeRepository: AppThemeHolder,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Int>(
    dispatcher,
) {
    private val repository = appThemeRepository

    /**
     * Takes Unit because no input is needed, and returns the field exactly as stored.
     */
    override suspend fun execute(parameters: Unit): Int =
        repository.appThemeLocalDataSource.appThemeSharedPreferences.get().darkMode
}
