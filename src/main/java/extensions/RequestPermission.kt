/*
 * Asks for runtime permissions from a screen through the app's permission fragment
 * (permissions.PermissionRequester). Already granted, requiresPermission runs at once. Where the
 * system would show a rationale first, onShowRationale gets the request and proceeds or cancels
 * it. A denial that may be asked again goes to onPermissionDenied, a permanent one to
 * onNeverAskAgain.
 */
package extensions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import permissions.PermissionRequester

class PermissionRequest(private val onProceed: () -> Unit, private val onCancel: () -> Unit) {
    fun proceed() = onProceed()

    fun cancel() = onCancel()
}

fun Fragment.requestPermission(
    permissions: Array<String>,
    onShowRationale: (PermissionRequest) -> Unit,
    onPermissionDenied: () -> Unit,
    onNeverAskAgain: () -> Unit,
    requiresPermission: () -> Unit,
) {
    if (permissions.all { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED }) {
        requiresPermission()
        return
    }
    val request = {
        PermissionRequester.INSTANCE.requestPermissions(
            permissions, requireActivity(), requiresPermission, onNeverAskAgain, onPermissionDenied,
        )
    }
    if (permissions.any { shouldShowRequestPermissionRationale(it) }) {
        onShowRationale(PermissionRequest(request, onPermissionDenied))
    } else {
        request()
    }
}

/** The same request under the name and callback names the notification permission prompt gives it */
fun Fragment.requestRuntimePermissions(
    permissions: Array<String>,
    onShowRationale: (PermissionRequest) -> Unit,
    onPermissionDenied: () -> Unit,
    onNeverAskAgain: () -> Unit,
    onPermissionGranted: () -> Unit,
) = requestPermission(permissions, onShowRationale, onPermissionDenied, onNeverAskAgain, onPermissionGranted)
