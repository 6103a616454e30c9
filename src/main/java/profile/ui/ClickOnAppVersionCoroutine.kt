/*
 * Emits the getClipboardDataUseCase result as an Event on appVersionEvents. A failed or null
 * result emits nothing.
 */
package profile.ui

import app.update.getOrNull
import event.Event

class ClickOnAppVersionCoroutine(private val viewModel: ProfileViewModel2) {
    suspend fun run() {
        val deviceId = viewModel.getClipboardDataUseCase(Unit).getOrNull()
        if (deviceId !=null){
            viewModel.appVersionEvents.value = Event(deviceId)
        }
    }
}
