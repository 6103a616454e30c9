/*
 * Sealed set of outcomes the onboarding controller view model publishes to the UI: one state at
 * start-up and a close state later.
 */
package app.onboard.ui

sealed class OnBoardControllerState {
    object NoGdprConsent : OnBoardControllerState()
    data class RajyaSelection(val showGdprConsent: Boolean) : OnBoardControllerState()
    data class CloseController(
        val isBoardCompleted: Boolean,
        val shouldOpenRajyaTab: Boolean,
    ) : OnBoardControllerState()

    /**
     * isBoardCompleted defaults to true, so callers only have to supply shouldOpenRajyaTab.
     */
    data class NotificationPermission(
        val isBoardCompleted: Boolean = true,
        val shouldOpenRajyaTab: Boolean,
    ) : OnBoardControllerState()
}
