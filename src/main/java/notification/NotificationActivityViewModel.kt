/*
 * Marks a notification story as read by inserting a NotificationReadStoryEntity through the
 * repository's datasource DAO.
 */
package notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valbeto.libraries.appcoredatabase.notificationcenter.NotificationReadStoryEntity
import kotlinx.coroutines.launch

/**
 * View model for NotificationActivity.
 *
 * @param notificationActivityRepository To access notification data.
 */
class NotificationActivityViewModel(
    val notificationActivityRepository: NotificationActivityRepository,
) : ViewModel() {
    fun readStory(storyId: String) {
        // readStory returns at once. The insert runs in viewModelScope and is cancelled if the
        // ViewModel is cleared first.
        viewModelScope.launch {
            notificationActivityRepository.notificationActivityLocalDatasource.newsFeedNotificationCenterDao
                .insertReadStory(NotificationReadStoryEntity(storyId))
        }
    }
}
