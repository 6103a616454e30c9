/*
 * Never-ask-again callback for EpaperCropFragment; it sets permissionEvent to an Event wrapping
 * PermissionState(2), a different state from the denied callback's.
 */
package app.observers

import com.valbeto.epaper.epaperedition.ui.EpaperCropFragment
import app.epaper.imagedownload.PermissionState
import event.Event

class CropStorageNeverAskAgainRef(
    private val fragment: EpaperCropFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.navigationEventLiveData.value = Event(PermissionState(2))
    }
}
