/*
 * Bundles a permission request's arguments into a no-argument function, so it can be stored and
 * fired later. Each invoke sends the same permissions and callbacks through the shared
 * PermissionRequester.
 */
package permissions

import androidx.fragment.app.FragmentActivity

class PermissionRequestAction(
    private val permissions: Array<String>,
    private val activity: FragmentActivity,
    private val onGranted: () -> Unit,
    private val onPermanentlyDenied: () -> Unit,
    private val onShowRationale: () -> Unit
) : () -> Unit {

    /**
     * We create the requester in the constructor
     * So that multiple invokes will use the same instance
     */
    private val requester: PermissionRequester = PermissionRequester.INSTANCE

    /**
     * Can be called repeatedly; each call reuses or re-adds the tagged fragment and sends a new
     * request.
     */
    override fun invoke() {
        requester.requestPermissions(
            permissions = permissions,
            target = activity,
            requiresPermission = onGranted,
            onPermanentlyDenied = onPermanentlyDenied,
            onShowRationale = onShowRationale
        )
    }
}
