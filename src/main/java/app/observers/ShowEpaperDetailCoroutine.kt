/*
 * Routes the e-paper detail screen: unlocked content goes straight to the subscription check,
 * while locked content queries login status and posts a LoginRequired navigation event, stopping
 * there, unless ResultUnwrapper() returns true.
 */
package app.observers

import epaper.EpaperDetailEvent
import app.update.ResultUnwrapper

suspend fun ShowEpaperDetailCoroutine(
    isLocked: Boolean,
    epaperDetailControllerViewModel: EpaperDetailControllerViewModel,
) {
    if (!isLocked) {
        epaperDetailControllerViewModel.checkForSubscriptionCase()
        return
    }
    val userLoginStatus =
        epaperDetailControllerViewModel.userLoginStatusUseCase(Unit)
    if (ResultUnwrapper.unwrap(userLoginStatus) != true) {
        epaperDetailControllerViewModel.postNavigationEvent(EpaperDetailEvent.LoginRequired)
        return
    }

    epaperDetailControllerViewModel.checkForSubscriptionCase()
}
