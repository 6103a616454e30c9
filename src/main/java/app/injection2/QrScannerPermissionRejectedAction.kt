/*
 * On rejection, shows the camera permission prompt again and logs the rejection with the current
 * screen as the source.
 */
package app.injection2

import com.valbeto.features.beldanor.ui.QrScannerFragment

class QrScannerPermissionRejectedAction(private val fragment: QrScannerFragment) : () -> Unit {
    override fun invoke() {
        fragment.showCameraPermission()
        with(fragment.qrViewModel) {
            qrTelemetry.apply {
                trackEvent(
                    name = "Camera Permission Rejected",
                    params = buildSourceParams(source = screenInfo.current),
                )
            }
        }
    }
}
