/*
 * The screens' handler of a failed request that hands on a screen to open (login, an error page):
 * it opens it once, through the app's navigation.
 */
package app.ui.base

import androidx.fragment.app.Fragment
import app.deeplink6.Openable
import event.Event
import tracking.NavigationHelper

class ErrorHandler(private val fragment: Fragment) {
    fun handleNetworkError(error: Event<Openable>) {
        error.getContentIfNotHandled()?.let { NavigationHelper.open(it, fragment.requireContext()) }
    }
}

val Fragment.errorHandler: ErrorHandler get() = ErrorHandler(this)
