/*
 * Handles a tap on a category or sound row. A modifiable entry is copied with its toggle flipped
 * and saved in a fresh coroutine. A non-modifiable entry posts an error event carrying its name.
 */
package app.notificationsettings

import androidx.lifecycle.viewModelScope
import event.Event
import coroutine.cancelIfActive
import com.valbeto.features.notificationsettings.ui.view.NotificationSettingsFragment
import com.valbeto.libraries.notificationsettingsdatabase.entity.NotificationCategory
import kotlinx.coroutines.launch
import notificationsettings.viewmodel.notificationCategoryToggleCoroutine
import notificationsettings.viewmodel.notificationSoundToggleCoroutine

internal class CategoryToggleAction(
  private val fragment: NotificationSettingsFragment,
) : (NotificationCategory) -> Unit {
  private var pendingKey: Any? = null

  override operator fun invoke(info: NotificationCategory) {
    fragment.viewModel.run {
      if (info.modifiable) {
        // Copy with toggleStatus inverted, so a row showing true is sent as false; the passed-in
        // info object is left unchanged.
        val categoryItem = NotificationCategory(
          id = info.id,
          name = info.name,
          engName = info.engName,
          type = info.type,
          toggleStatus = !info.toggleStatus,
          modifiable = info.modifiable,
        )
        // Only the type strings "Category" and "Sound" act; any other type does nothing.
        when (info.type) {
          "Category" -> {
            // Cancels the previous toggle of the same row if it's still running, so rapid taps on one
            // row leave only its last toggle's coroutine active. Category and sound toggles share this one job.
            val key = info.type to info.id
            if (pendingKey == key) pendingJob.cancelIfActive()
            pendingKey = key
            pendingJob =
              viewModelScope.launch {
                notificationCategoryToggleCoroutine(categoryItem)
              }
          }

          "Sound" -> {
            val key = info.type to info.id
            if (pendingKey == key) pendingJob.cancelIfActive()
            pendingKey = key
            pendingJob =
              viewModelScope.launch {
                notificationSoundToggleCoroutine(categoryItem)
              }
          }
        }
      } else {
        errorEvent.postValue(Event(info.name))
      }
    }
  }
}
