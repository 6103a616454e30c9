/*
 * Exposes the stored dark mode setting as a flow of results of the stored mode. The flow comes
 * from collecting a dark theme state collector built over the app theme local data source.
 */
package app.factory2

import app.settings2.ReaderSettings
import app.theme.data.DarkThemeStateCollector
import app.domain.usecase.FlowUseCase
import app.extensions.collectDarkTheme
import app.extensions.toFlow
import app.repo.HomeDataSources
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import app.network.result.Result

class DarkModeUseCase(
    val homeRepository: HomeDataSources,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, Int>(dispatcher) {

    /**
     * Inside run, appThemeLocalDataSource is read from homeRepository. It is passed twice to the
     * collector.
     */
    override fun execute(parameters: Unit): Flow<Result<Int>> = homeRepository.run {
        collectDarkTheme(
            DarkThemeStateCollector(
                appThemeLocalDataSource,
                ReaderSettings.Key.DARK_MODE,
                appThemeLocalDataSource
            )
        ).toFlow()
    }
}
