/*
 * Builds the navigation action from the login screen to OTP verification and packs the phone
 * details and UI flags into a Bundle for that destination.
 */
package app.login2

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The constructor is private, so callers use only the companion factory, which returns the
 * NavDirections interface and keeps the data class hidden.
 */
class LoginFragmentDirections private constructor() {
    private data class ActionVerifyOtp(
        public val source: String = "Login Screen",
        public val countryCode: String,
        public val mobile: String,
        public val loginSource: String,
        public val showBottomBar: Boolean,
        public val allowEditProfile: Boolean,
    ) : NavDirections {
        public override val actionId: Int = com.bhaskar.divyamarathi.R.id.action_verify_otp

        /**
         * A new Bundle is built on every read. The key strings must match the destination's
         * declared argument names, or the values go missing there.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("showBottomBar", this.showBottomBar)
                result.putString("source", this.source)
                result.putString("countryCode", this.countryCode)
                result.putString("mobile", this.mobile)
                result.putString("loginSource", this.loginSource)
                result.putBoolean("allowEditProfile", this.allowEditProfile)
                return result
            }
    }

    public companion object {
        /**
         * source is not a parameter, so every action made here carries the default "Login Screen".
         */
        public fun actionVerifyOtp(
            countryCode: String,
            mobile: String,
            loginSource: String,
            showBottomBar: Boolean,
            allowEditProfile: Boolean,
        ): NavDirections = ActionVerifyOtp(countryCode = countryCode, mobile = mobile,
                loginSource = loginSource, showBottomBar = showBottomBar,
                allowEditProfile = allowEditProfile)
    }
}
