/*
 * Starts a runtime permission request through a headless fragment attached to the activity, and
 * routes the outcome to one of three callbacks. The fragment is looked up by tag and reused, or
 * added if absent. It is then given the callbacks and asked to request the permissions with its
 * own request code.
 */
package permissions

import androidx.fragment.app.FragmentActivity

/**
 * Requests a list of permissions
 *
 * Will add a [PermissionFragment] to manage changes when the Activity is destroyed and recreated
 *
 * This [Fragment] will be removed once it gets the permission result
 */

abstract class PermissionRequester {
    companion object {
        /**
         * Holds no state, so every caller can share this one instance.
         */
        val INSTANCE: PermissionRequester = object : PermissionRequester() {}
    }

    @Suppress("FunctionName")
    fun requestPermissions(
        permissions: Array<String>,
        target: FragmentActivity,
        requiresPermission: () -> Unit,
        onPermanentlyDenied: (() -> Unit)?,
        onShowRationale: (() -> Unit)?
    ) {
        // The add is committed now rather than queued, so the fragment is attached before
        // requestPermissions is called on it.
        val permissionFragment = target.supportFragmentManager.findFragmentByTag(PermissionFragment.TAG)
            as? PermissionFragment
            ?: PermissionFragment().also { fragment ->
                target.supportFragmentManager.beginTransaction()
                    .add(fragment, PermissionFragment.TAG)
                    .commitNowAllowingStateLoss()
            }
        // Each call overwrites the callbacks, so if a request is already pending on the reused
        // fragment, the latest caller's callbacks receive its result.
        permissionFragment.onGranted = requiresPermission
        permissionFragment.onPermanentlyDenied = onPermanentlyDenied
        permissionFragment.onShowRationale = onShowRationale

        permissionFragment.requestPermissions(permissions, permissionFragment.requestCode)
    }


}
