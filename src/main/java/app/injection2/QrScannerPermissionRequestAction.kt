/*
 * Sets the shared flag when a permission request goes ahead, then lets the request proceed.
 */
package app.injection2

import kotlin.jvm.internal.Ref
import extensions.PermissionRequest

class QrScannerPermissionRequestAction(private val permissionGranted: Ref.BooleanRef) : (PermissionRequest) -> Unit {
    override fun invoke(request: PermissionRequest) {
        permissionGranted.element = true
        request.proceed()
    }
}
