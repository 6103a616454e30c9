/*
 * Rationale callback for EpaperDetailFragment; it responds to each permission request only by
 * calling proceed on it.
 */
package app.observers

import com.valbeto.epaper.epaperedition.ui.EpaperDetailFragment
import extensions.PermissionRequest

class StorageShowRationaleRef(
    private val fragment: EpaperDetailFragment,
) : (PermissionRequest) -> Unit {
    override fun invoke(request: PermissionRequest) {
        request.proceed()
    }
}
