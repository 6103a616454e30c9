/*
 * Drives the QR scanner screen from a permission state machine held in a MutableStateFlow and
 * exposed as LiveData of one-shot events. Permission actions and visibility changes write
 * permissionState. The transform turns GRANTED and REFRESH into SHOW_SCANNER, and SHOW_SCANNER
 * emits the scanner view with the current resume state.
 */
package app.injection2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.analytics6.ScreenAnalyticsTracker
import app.network.result.Result
import app.rewards2.RewardsBannerLogger
import app.ui.base.ScreenInfo
import com.valbeto.features.beldanor.domain.QrScanReward
import event.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.transformLatest
import rewards2.RewardsBannerRefreshUseCase
import beldanor.QrScannerResultUseCase

class QrScannerViewModel(
    val screenInfo: ScreenInfo,
    val qrScannerResultUseCase: QrScannerResultUseCase,
    val rewardsBannerRefreshUseCase: RewardsBannerRefreshUseCase,
    val qrTelemetry: ScreenAnalyticsTracker,
    val rewardsBannerTelemetry: RewardsBannerLogger,
) : ViewModel() {
    var isScanHandled: Boolean = false

    val permissionState: MutableStateFlow<ScannerEvent> =
        MutableStateFlow(ScannerEvent.PERMISSION_REQUIRED)

    /**
     * transformLatest cancels the block for an earlier state when a new one arrives. asLiveData
     * collects only while the LiveData is observed.
     */
    val viewState: LiveData<Event<QrScannerViewState>> =
        permissionState.transformLatest<ScannerEvent, Event<QrScannerViewState>> {
            when (it) {
                ScannerEvent.PERMISSION_REQUIRED -> {
                    emit(Event(QrScannerViewState.IdleState))
                }

                // Granted or refreshed permission moves on to showing the scanner
                ScannerEvent.PERMISSION_GRANTED, ScannerEvent.REFRESH -> {
                    // Writing to the source re-runs this transform, so GRANTED and REFRESH emit
                    // nothing themselves. Trace: REFRESH becomes SHOW_SCANNER, which emits
                    // ShowData.
                    permissionState.value = ScannerEvent.SHOW_SCANNER
                }

                ScannerEvent.SHOW_SCANNER -> {
                    // scannerState is read when this runs, so the event carries the value it holds
                    // at that moment.
                    emit(Event(QrScannerViewState.ShowData(Event(scannerState))))
                }
            }
        }.asLiveData()

    val scanResults: MutableLiveData<Event<Result<QrScanReward>>> = MutableLiveData()
    val scanResultsLive: LiveData<Event<Result<QrScanReward>>> = scanResults

    var scanJob: Job? = null
    var scannerState: ResumeState = ResumeState.RESUMED

    fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            scannerState = ResumeState.RESUMED
            // The transform turns REFRESH into SHOW_SCANNER, so a later REFRESH is a new StateFlow
            // value and re-emits the scanner view.
            permissionState.value = ScannerEvent.REFRESH
            qrTelemetry.apply {
                trackEvent(
                    name = "Rewards QR Camera Opened",
                    params = buildSourceParams(source = screenInfo.current),
                )
            }
        }
    }

    /** The names the scanner screen reads these by */
    val scannerEvent: MutableStateFlow<ScannerEvent> get() = permissionState
    val analyticsTracker: ScreenAnalyticsTracker get() = qrTelemetry

    var isTorchOn: Boolean = false

    /** A decoded code, sent to the server; its answer comes on scanResults */
    suspend fun redeemQrCode(code: String) = OnScanSuccessJob(this, code).run()

    /** The permission prompt's button: with the camera allowed the scanner shows, else the prompt stays */
    fun handleScanButtonClick(hasCameraPermission: Boolean) {
        permissionState.value = if (hasCameraPermission) ScannerEvent.PERMISSION_GRANTED else ScannerEvent.PERMISSION_REQUIRED
    }

    /** Back on screen: scanning resumes where the camera is allowed, else the prompt shows */
    fun onResumeState(hasCameraPermission: Boolean) {
        if (hasCameraPermission) onVisibilityChanged(true) else permissionState.value = ScannerEvent.PERMISSION_REQUIRED
    }

    enum class ScannerEvent { PERMISSION_REQUIRED, PERMISSION_GRANTED, REFRESH, SHOW_SCANNER }

    enum class ResumeState { RESUMED, PAUSED }
}
