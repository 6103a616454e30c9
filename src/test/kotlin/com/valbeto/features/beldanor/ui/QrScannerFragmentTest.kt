/*
 * Opens the rewards QR scanner link and passes codes straight into its scan callback, then reads
 * the reward the view model gets back from the server. The first test checks that the camera
 * prompt shows until permission is granted. The same rewards code must win once and then be
 * reported as already scanned, and a non-rewards code must be refused and open the result sheet
 * with the server's words. The second test builds the scanner's decoder and feeds it drawn images:
 * a QR code must be read and a Code 128 barcode ignored.
 */
package com.valbeto.features.beldanor.ui

import android.Manifest
import android.view.View
import android.widget.TextView
import app.network.result.Result
import com.bhaskar.divyamarathi.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.RGBLuminanceSource
import com.journeyapps.barcodescanner.BarcodeResult
import com.valbeto.features.beldanor.domain.QrScanReward
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.awaitHome
import com.valbeto.launcher.awaitLinkStarted
import com.valbeto.launcher.openLink
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.shownFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rewards QR scanner as its link opens it: a code, handed over as the camera decodes it, is sent to the server and its reward comes back */
@RunWith(RobolectricTestRunner::class)
class QrScannerFragmentTest {
    @get:Rule
    val running = RunningApp()

    /**
     * Remembers the current value and waits for a different object holding a Success, so repeating
     * a scan never returns the previous answer.
     */
    private fun scan(scanner: QrScannerFragment, code: String): QrScanReward {
        val before = scanner.qrViewModel.scanResults.value
        scanner.beepManager.isBeepEnabled = false // the beep's sound file needs a device's media player
        // The callback gets a BarcodeResult holding only the code's text and the QR format; no
        // camera image is passed.
        scanner.scanCallback.barcodeResult(BarcodeResult(com.google.zxing.Result(code, null, null, BarcodeFormat.QR_CODE), null))
        runUntil { scanner.qrViewModel.scanResults.value.let { it !== before && it?.peekContent() is Result.Success } }
        return (scanner.qrViewModel.scanResults.value!!.peekContent() as Result.Success).data
    }

    @Test
    fun aScannedCodeIsRedeemedOnceAnUnknownOneIsRefusedInItsSheetAndTheCameraPromptShowsWithoutPermission() {
        val controller = launchMainActivity().awaitHome()
        val activity = controller.get()
        fun scanner() = activity.shownFragment<QrScannerFragment>()?.takeIf { it.view != null }
        controller.openLink("dbapp://rewards/qr/scan/?source=Home")
        runUntil { scanner() != null }
        // Without the camera permission the prompt button is shown in place of the scanner.
        runUntil { scanner()!!.requireView().findViewById<View>(R.id.btn_camera_perm).visibility == View.VISIBLE }

        // Granted only after the prompt has shown, so the tap on btn_camera_perm finds the
        // permission and brings up the scanner view.
        shadowOf(running.app).grantPermissions(Manifest.permission.CAMERA)
        scanner()!!.requireView().findViewById<View>(R.id.btn_camera_perm).performClick()
        runUntil { scanner()!!.requireView().findViewById<View>(R.id.zxing_barcode_scanner).visibility == View.VISIBLE }

        assertEquals("You won a scratch card", scan(scanner()!!, "https://dbapp.link/qr/PAPER-1218").title)
        // The same code a second time: the server answers with the already-scanned subtitle.
        assertEquals("You have already scanned this code", scan(scanner()!!, "https://dbapp.link/qr/PAPER-1218").subtitle)
        // Drains the intents the earlier scans started on both the activity and the app, so
        // awaitLinkStarted finds the refusal's result link and not an older one.
        while (shadowOf(activity).nextStartedActivity != null || shadowOf(running.app).nextStartedActivity != null) Unit
        assertEquals("This is not a rewards QR code", scan(scanner()!!, "https://example.com/menu").subtitle)
        // the refusal opens the result sheet, which shows the server's words
        controller.newIntent(controller.awaitLinkStarted("dbapp://rewards/qr/result/"))
        fun sheet() = activity.shownFragment<QrResultFragment>()?.view
        runUntil { sheet() != null }
        assertEquals("This is not a rewards QR code", sheet()!!.findViewById<TextView>(R.id.text_summary).text.toString())
    }

    @Test
    fun theScannerDecodesQrCodesAndNoOtherBarcode() {
        val controller = launchMainActivity().awaitHome()
        val activity = controller.get()
        controller.openLink("dbapp://rewards/qr/scan/?source=Home")
        runUntil { activity.shownFragment<QrScannerFragment>()?.view != null }
        val decoder = activity.shownFragment<QrScannerFragment>()!!.binding!!.scannerView.barcodeView
            .decoderFactory.createDecoder(emptyMap<DecodeHintType, Any>())
        // Encodes PAPER-1218 in the given format at 300 by 300 and paints each set cell black and
        // the rest white (-1). Pixel index it maps to column it % width and row it / width, so 301
        // is (1, 1). Then it decodes the image; the text is null when nothing is found.
        fun read(format: BarcodeFormat) = MultiFormatWriter().encode("PAPER-1218", format, 300, 300).let { m ->
            decoder.decode(RGBLuminanceSource(m.width, m.height, IntArray(m.width * m.height) { if (m[it % m.width, it / m.width]) 0xFF000000.toInt() else -1 }))?.text
        }
        assertEquals("PAPER-1218", read(BarcodeFormat.QR_CODE))
        // The same text as a Code 128 barcode must not be read.
        assertEquals(null, read(BarcodeFormat.CODE_128))
    }
}
