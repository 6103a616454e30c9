/*
 * Sends one category's toggle choice to the server along with the device token, then mirrors it
 * locally. fetchFromNetwork builds the request from the category's id, status and type plus the
 * stored token. processResponse then runs saveSelectedCategory, which writes the category through
 * the DAO and marks the token as registered on the server.
 */
package notificationsettings2

import com.valbeto.features.notificationsettings.data.remotedatasource.ApiSaveNotificationCategoryRequestDTO
import com.valbeto.libraries.notificationsettingsdatabase.entity.NotificationCategory
import network.datasources.NetworkOnlyResource
import app.notification.prefs.NotificationPrefsRepository

class NotificationCategoryPoster(
    val repository: NotificationSettingsRepository,
    val category: NotificationCategory
) : NetworkOnlyResource<Unit, Unit>() {

    /**
     * Reached from processResponse after the save request call, so the local row and flag follow
     * the request.
     */
    suspend fun saveSelectedCategory() {
        repository.localDataSource.notificationCategoryDao.insertCategory(category)
        repository.notificationPrefDatasource.setTokenRegisteredOnServer(
            repository.context,
            isRegistered = true
        )
    }

    override suspend fun fetchFromNetwork() {
        // Read fresh on every call, so the request carries whatever token is stored at that
        // moment.
        val token = NotificationPrefsRepository.getToken(repository.context)
        val req = ApiSaveNotificationCategoryRequestDTO(
            category.id,
            category.toggleStatus,
            category.type,
            token = token
        )
        repository.remoteDataSource.api.saveNotificationCategory(req)
    }

    override suspend fun processResponse(response: Unit) {
        saveSelectedCategory()
    }
}
