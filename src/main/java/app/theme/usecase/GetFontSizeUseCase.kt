/*
 * Reads the article font size as an Int from the theme preferences reached through AppThemeHolder,
 * and only hands the dispatcher on to SuspendUseCase.
 */
package app.theme.usecase

import app.domain.usecase.SuspendUseCase
import apptheme.AppThemeHolder
import kotlinx.coroutines.CoroutineDispatcher

class GetFontSizeUseCase(
    appThemeRepository: AppThemeHolder,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Int>(
    dispatcher,
) {
    private val repository = appThemeRepository

    /**
     * No input is needed, so the parameter is Unit.
     */
    override suspend fun execute(parameters: Unit): Int =
        repository.appThemeLocalDataSource.appThemeSharedPreferences.get().articleFontSize
}
