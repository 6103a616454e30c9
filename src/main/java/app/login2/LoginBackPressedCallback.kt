/*
 * Handles back presses on LoginFragment and is enabled from construction. It sends a bundle
 * mapping navigation_result_key to login_closed, then navigates up one destination.
 */
package app.login2

import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.update.sendResult
import com.valbeto.features.login.ui.mobile.LoginFragment
import timber.log.Timber

class LoginBackPressedCallback(private val fragment: LoginFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Building and writing the log message is skipped when no logger is registered.
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "LoginFragment handleOnBackPressed")
        }
        fragment.sendResult(bundleOf("navigation_result_key" to "login_closed"))
        fragment.findNavController().navigateUp()
    }
}
