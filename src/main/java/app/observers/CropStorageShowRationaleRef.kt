/*
 * Rationale callback for EpaperCropFragment; it responds to each permission request only by
 * calling proceed on it.
 */
package app.observers

import com.valbeto.epaper.epaperedition.ui.EpaperCropFragment
import extensions.PermissionRequest

class CropStorageShowRationaleRef(
    private val fragment: EpaperCropFragment,
) : (PermissionRequest) -> Unit {
    override fun invoke(request: PermissionRequest) {
        request.proceed()
    }
}
