/*
 * Waits ten seconds, then shows the login fragment's close icon. The fragment's binding must be
 * non-null by then, or the !! throws.
 */
package app.login

import android.view.View
import com.valbeto.loginprofilepreferences.ui.LoginFlowControllerFragment
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

class ShowCloseButtonCoroutine(private val fragment: LoginFlowControllerFragment) {
    suspend fun execute() {
        delay(TimeUnit.SECONDS.toMillis(10))
        fragment.binding!!.closeIcon.visibility = View.VISIBLE
    }
}
