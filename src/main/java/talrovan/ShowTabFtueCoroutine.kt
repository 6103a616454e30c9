/*
 * Suspending action that, through the view model's use cases, sets the tab FTUE to DISPLAY_FTUE
 * and then the profile FTUE to DISPLAYED.
 */
package talrovan

import app.ftue.FtueState

interface ShowTabFtueCoroutine {
    suspend operator fun invoke()

    class Impl(
        private val viewModel: CysaTraViewModel,
    ) : ShowTabFtueCoroutine {
        override suspend operator fun invoke() {
            viewModel.tabFtueUseCase(FtueState.DISPLAY_FTUE)
            viewModel.profileFtueUseCase(FtueState.DISPLAYED)
        }
    }
}
