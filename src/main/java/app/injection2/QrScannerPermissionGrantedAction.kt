/*
 * Runs once camera permission is granted. It starts the barcode view, swaps the permission group
 * for the scanner group and pushes PERMISSION_GRANTED into the scanner view model. It then logs
 * the acceptance, with the current screen as the source.
 */
package app.injection2

import android.view.View
import com.valbeto.features.beldanor.ui.QrScannerFragment

class QrScannerPermissionGrantedAction(private val fragment: QrScannerFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            setupBarcodeView()
            binding!!.groupCameraPerm.visibility = View.GONE
            binding!!.groupQrScanner.visibility = View.VISIBLE
            qrViewModel.permissionState.value = QrScannerViewModel.ScannerEvent.PERMISSION_GRANTED
            with(qrViewModel) {
                qrTelemetry.apply {
                    trackEvent(
                        name = "Camera Permission Accepted",
                        params = buildSourceParams(source = screenInfo.current),
                    )
                }
            }
        }
    }
}
