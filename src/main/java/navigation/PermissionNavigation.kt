/*
 * The navigation helpers the headless notification permission screen calls: the permission request
 * with its outcomes (rationale, cancel, settings for a permanent denial, allowed), the name of the
 * screen it came from, and a result handed back to that screen.
 */
package navigation

import androidx.fragment.app.Fragment
import extensions.PermissionRequest
import extensions.previousScreenName
import extensions.requestPermission
import extensions.setNavigationResult

fun Fragment.onAskPostNotificationPermission(
    permissions: Array<String>,
    onResult: (PermissionRequest) -> Unit,
    onCancel: () -> Unit,
    onGoToSettings: () -> Unit,
    onPermissionAllowed: () -> Unit,
) = requestPermission(permissions, onResult, onCancel, onGoToSettings, onPermissionAllowed)

fun Fragment.resultFlowPreviousDestination(): String = previousScreenName()

fun <T> Fragment.setNavResult(result: T, key: String) = setNavigationResult(result, key)
