/*
 * Headless fragment that issues a permission request for its activity and turns the system result
 * into a single callback. PermissionRequester sets the three nullable callbacks before requesting.
 * The result handlers check the request code, pick granted, permanently denied or rationale, then
 * remove the fragment. While attached it is retained and pins the screen orientation; onDestroy
 * releases the orientation and drops the callbacks.
 */
package permissions

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment
import java.util.Random

class PermissionFragment : Fragment() {
    /**
     * Picked once per instance in 0..999; results carrying any other code are ignored, though the
     * fragment still removes itself.
     */
    val requestCode: Int = Random().nextInt(1000)
    internal var onGranted: (() -> Unit)? = null
    internal var onPermanentlyDenied: (() -> Unit)? = null
    internal var onShowRationale: (() -> Unit)? = null

    companion object {
        val TAG: String? = PermissionFragment::class.java.canonicalName
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        retainInstance = true
        // Locks the activity to its current orientation, portrait or landscape, so a rotation
        // cannot recreate it while the request is open.
        activity?.requestedOrientation = if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the callbacks so the finished fragment keeps no reference to the caller's
        // lambdas.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        onGranted = null
        onPermanentlyDenied = null
        onShowRationale = null
    }


    @TargetApi(23)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == this.requestCode) {
            // An empty result array, which the system can deliver when the request is interrupted,
            // falls to the denial branch. Example: two permissions with results granted and denied
            // also go to the else branch.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                onGranted?.invoke()
            } else {
                // If the system would show a rationale for none of the requested permissions, the
                // denial is treated as permanent; if it would for any of them, onShowRationale
                // runs.
                val shouldShowAnyRequestPermission = permissions.any { shouldShowRequestPermissionRationale(it) }
                if (!shouldShowAnyRequestPermission) {
                    onPermanentlyDenied?.invoke()
                } else {
                    onShowRationale?.invoke()
                }
            }
        }
        // Removal runs for every result, matching or not, so each fragment serves a single
        // request.
        fragmentManager?.beginTransaction()?.remove(this)?.commitNowAllowingStateLoss()
    }


    @TargetApi(23)
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        if (requestCode == this.requestCode) {
            // Treats a returning activity result as an overlay check: granted only on API 23 or
            // later when Settings.canDrawOverlays now reports true, otherwise the rationale
            // callback runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(activity)) {
                onGranted?.invoke()
            } else {
                onShowRationale?.invoke()
            }
        }
        fragmentManager?.beginTransaction()?.remove(this)?.commitNowAllowingStateLoss()
    }
}
