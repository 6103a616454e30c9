/*
 * Stores the given Int as the article font size in the theme preferences reached through
 * AppThemeHolder, which GetFontSizeUseCase reads back.
 */
package app.theme.usecase

import app.domain.usecase.SuspendUseCase
import apptheme.AppThemeHolder
import kotlinx.coroutines.CoroutineDispatcher

class SaveFontSizeUseCase(
    appThemeRepository: AppThemeHolder,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Int, Unit>(
    dispatcher,
) {
    private val repository = appThemeRepository

    /**
     * The value is written as given, with no range check.
     */
    override suspend fun execute(parameters: Int) {
        repository.appThemeLocalDataSource.appThemeSharedPreferences.get().articleFontSize = parameters
    }
}
