/*
 * A back handler for the scanner that is always enabled.
 */
package app.injection2

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.bhaskar.divyamarathi.R
import com.valbeto.features.beldanor.ui.QrScannerFragment

class QrScannerBackPressCallback(private val fragment: QrScannerFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // An inclusive pop also removes fragment_qr_info, so back skips the QR info screen as
        // well.
        fragment.findNavController().popBackStack(R.id.qrInfoFragment, true)
    }
}
