/*
 * Scanner screen states: idle, or showing the scanner with a one-shot resume state.
 */
package app.injection2

import event.Event

sealed class QrScannerViewState {
    data class ShowData(
        @JvmField val scannerStateEvent: Event<QrScannerViewModel.ResumeState>,
    ) : QrScannerViewState()

    object IdleState : QrScannerViewState()
}
