/*
 * Stores the dark mode chosen in the dialog (2 on, 3 off, 1 follow the system) through the view
 * model's save use case, launched in the view model's scope, and tracks the choice.
 */
package app.darkmode.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SaveDarkModeCoroutine(
    private val viewModel: DarkModeViewModel,
    private val darkMode: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveDarkModeUseCase.invoke(darkMode)
        viewModel.darkModeTelemetry.track(
            "Dark Mode Toggled",
            mapOf(
                "Dark Mode" to when (darkMode) {
                    2 -> "On"
                    3 -> "Off"
                    else -> "System Default"
                },
            ),
        )
    }
}
