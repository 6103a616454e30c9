/*
 * Builds a DarkThemeStateFlow over the web repository's local data source for the DARK_MODE
 * reader-settings key and returns its Flow of the dark-mode value.
 */
package app.preferences

import app.domain.usecase.FlowUseCase
import app.network.result.Result
import app.settings2.ReaderSettings
import app.theme.DarkThemeStateFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import webdata.WebRepository

class DarkModeConfigUseCase(
    private val webRepository: WebRepository,
    dispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, Int>(dispatcher) {
    override fun execute(parameters: Unit): Flow<Result<Int>> {
        webRepository.webLocalDataSource.run {
            // The local data source is passed twice, as the source and as prefs.
            return DarkThemeStateFlow(this, ReaderSettings.Key.DARK_MODE, prefsHolder = this).darkThemeStateAsFlow()
        }
    }
}
