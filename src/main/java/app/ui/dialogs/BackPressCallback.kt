/*
 * Pressing back on the OTP screen opens the change-number dialog instead of leaving; the callback
 * starts enabled.
 */
package app.ui.dialogs

import androidx.activity.OnBackPressedCallback
import com.valbeto.features.login.ui.otp.OtpVerificationFragment

class BackPressCallback(private val fragment: OtpVerificationFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.showChangeNumberDialog()
    }
}
