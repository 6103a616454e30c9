/*
 * Handles the camera permission result using a flag shared with QrScannerPermissionRequestAction.
 * While the flag is false, it shows the permission prompt. Once the request action has set the
 * flag, it leaves the screen with navigateUp and logs a camera permission rejection, with the
 * current screen as the source.
 */
package app.injection2

import androidx.navigation.fragment.findNavController
import com.valbeto.features.beldanor.ui.QrScannerFragment
import kotlin.jvm.internal.Ref

class QrScannerPermissionResultAction(
    private val permissionGranted: Ref.BooleanRef,
    private val fragment: QrScannerFragment,
) : () -> Unit {
    override fun invoke() {
        if (!permissionGranted.element) {
            fragment.showCameraPermission()
        } else {
            fragment.findNavController().navigateUp()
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
}
