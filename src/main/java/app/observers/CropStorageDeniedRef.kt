/*
 * Denied callback for EpaperCropFragment; it sets the view model's permissionEvent to an Event
 * wrapping PermissionState(1).
 */
package app.observers

import com.valbeto.epaper.epaperedition.ui.EpaperCropFragment
import app.epaper.imagedownload.PermissionState
import event.Event

class CropStorageDeniedRef(
    private val fragment: EpaperCropFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.navigationEventLiveData.value = Event(PermissionState(1))
    }
}
