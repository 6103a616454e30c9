/*
 * Never-ask-again callback for EpaperDetailFragment; it sets permissionEvent to an Event wrapping
 * PermissionState(2), a different state from the denied callback's.
 */
package app.observers

import com.valbeto.epaper.epaperedition.ui.EpaperDetailFragment
import app.epaper.imagedownload.PermissionState
import event.Event

class StorageNeverAskAgainRef(
    private val fragment: EpaperDetailFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.getEpaperViewModel().navigationEventLiveData.value = Event(PermissionState(2))
    }
}
