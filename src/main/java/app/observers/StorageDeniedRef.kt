/*
 * Denied callback for EpaperDetailFragment; it sets the view model's permissionEvent to an Event
 * wrapping PermissionState(1).
 */
package app.observers

import com.valbeto.epaper.epaperedition.ui.EpaperDetailFragment
import app.epaper.imagedownload.PermissionState
import event.Event

class StorageDeniedRef(
    private val fragment: EpaperDetailFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.getEpaperViewModel().navigationEventLiveData.value = Event(PermissionState(1))
    }
}
