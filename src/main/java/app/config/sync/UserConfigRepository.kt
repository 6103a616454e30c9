/*
 * Loads the user config (tweaks, headers and flags) through the NetworkBoundResource flow. Local
 * data is read as one combined flow, shouldFetch decides whether the network is called, and a
 * fetched response is merged into local storage unchanged. The force flag both bypasses the rate
 * limit and selects the endpoint.
 */
package app.config.sync

import app.userconfig.ConfigDataCombiner
import com.valbeto.libraries.core.userConfig.data.UserConfigResponseDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import network.datasources.NetworkBoundResource
import preferences.ConfigPreferences.ConfigKey
import java.util.concurrent.TimeUnit

class UserConfigRepository(
    private val dataSource: UserConfigSources,
    private val force: Boolean,
    private val mCacheDuration: Int
) : NetworkBoundResource<UserConfigResponseDTO, UserConfigResponseDTO>() {

    override suspend fun saveCallResult(item: UserConfigResponseDTO) {
        val localDataSource = dataSource.localDataSource
        localDataSource.mergeTweaks(item.tweaks)
        localDataSource.mergeHeaders(item.headers)
        localDataSource.saveFlags(item.flags)
    }

    override suspend fun fetchFromNetwork(): UserConfigResponseDTO {
        // When force is true the latest-config endpoint is called; otherwise the regular user
        // config endpoint is used.
        return when (force) {
            true -> dataSource.remoteDataSource.configAPIService.fetchUncachedConfig()
            else -> dataSource.remoteDataSource.configAPIService.fetchConfig()
        }
    }

    override fun loadFromDb(): Flow<UserConfigResponseDTO> {
        val localDataSource = dataSource.localDataSource

        return combine(
            localDataSource.getFlow(ConfigKey.TWEAK_DATA),
            localDataSource.getFlow(ConfigKey.HEADER_DATA),
            localDataSource.getFlow(ConfigKey.FLAGS_DATA),
            ConfigDataCombiner()::combine
        )
    }

    /**
     * A forced load always fetches. Otherwise the fetch depends on tryAcquire under the
     * "user_config" key, with a window of mCacheDuration minutes converted to milliseconds; for
     * example, 30 becomes 1,800,000.
     */
    override suspend fun shouldFetch(data: UserConfigResponseDTO?): Boolean {
        return force ||
                dataSource.rateLimiter.tryAcquire(
                    TimeUnit.MINUTES.toMillis(mCacheDuration.toLong()),
                    "user_config"
                )
    }

    override suspend fun processResponse(item: UserConfigResponseDTO): UserConfigResponseDTO =
        item
}
