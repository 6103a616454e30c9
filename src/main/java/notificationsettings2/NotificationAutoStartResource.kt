/*
 * Supplies auto-start guidance entries for a device brand by filling in the NetworkBoundResource
 * steps. It reads cached rows through the DAO by brand and fetches DTOs from the API filtered by
 * code. It then maps each DTO to an entity and inserts the list. The base class decides when each
 * step runs; this class only supplies them.
 */
package notificationsettings2

import com.valbeto.features.notificationsettings.data.model.NotificationAutoStartDTO
import com.valbeto.libraries.appcoredatabase.notificationsettings.NotificationAutoStartEntity
import kotlinx.coroutines.flow.Flow
import network.datasources.NetworkBoundResource

class NotificationAutoStartResource(
    val repository: NotificationSettingsRepository,
    val code: String,
    val brand: String
) : NetworkBoundResource<List<NotificationAutoStartDTO>, List<NotificationAutoStartEntity>>() {

    override suspend fun fetchFromNetwork(): List<NotificationAutoStartDTO> {
        // The network side filters by code while loadFromDb filters by brand, so both constructor
        // values must describe the same device for fetched rows to show up.
        val response = repository.remoteDataSource.api
            .getAutoStartConfigs("5483", fileName = code)
        return response
    }

    override fun loadFromDb(): Flow<List<NotificationAutoStartEntity>> {
        return repository.localDataSource.notificationAutoStartDao.getAutoStartItems(brand)
    }

    override suspend fun processResponse(response: List<NotificationAutoStartDTO>): List<NotificationAutoStartEntity> {
        // Copies four fields one to one; an empty response yields an empty list and inserts
        // nothing.
        return response.map {
            NotificationAutoStartEntity(
                brandName = it.brandName,
                msg = it.msg,
                imgUrl = it.imgUrl,
                title = it.title
            )
        }
    }

    override suspend fun saveCallResult(list: List<NotificationAutoStartEntity>) {
        repository.localDataSource.notificationAutoStartDao.insertAll(list)
    }

    /**
     * Answers true whatever the cached list holds, so cached data never rules out a fetch.
     */
    override suspend fun shouldFetch(data: List<NotificationAutoStartEntity>?): Boolean {
        return true
    }
}
