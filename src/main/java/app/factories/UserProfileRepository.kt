/*
 * Keeps the user profile in step between the remote profile API and local storage, as a
 * NetworkBoundResource. The cached profile is read as a flow from the stored user. Flags on the
 * request parameter decide whether to fetch and whether subscription data is requested. A fetched
 * profile is written back as the user. When present, its subscription status, subscription config
 * and user config are saved to their own local sources, all reached through the shared
 * UserProfileDataSources bundle.
 */
package app.factories

import com.valbeto.features.login.data.sources.remote.UserProfileDTO
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionConfigEntity
import com.valbeto.libraries.core.login.User
import app.login.domain.UserProfileRequestParam
import app.subscription.toExpiryInfoConfigEntity
import app.subscription.toNudgeEntity
import app.subscription.toSubsIntroConfigEntity
import app.subscription.toSubscribedUserConfigEntity
import app.subscription.toSubscriptionStatusEntity
import network.datasources.NetworkBoundResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserProfileRepository
internal constructor(
    private val dataSources: UserProfileDataSources,
    private val remoteSource: UserProfileRequestParam,
) : NetworkBoundResource<UserProfileDTO, UserProfileDTO>() {

    override suspend fun fetchFromNetwork() =
        dataSources.remoteDataSource.api.getProfile(
            remoteSource.shouldFetchSubsData
        )

    // Ignores the cached dto: whether to hit the network depends only on the request parameter's
    // shouldFetch flag.
    override suspend fun shouldFetch(dto: UserProfileDTO?): Boolean = remoteSource.shouldFetch

    // Maps the stored user to a profile DTO; emits null while no user is stored.
    override fun loadFromDb(): Flow<UserProfileDTO?> =
        dataSources.localDataSource.userDataAsFlow.map { user: User? ->
            user?.run {
                UserProfileDTO(
                    name, pic, dob, gender
                )
            }
        }


    override suspend fun processResponse(response: UserProfileDTO): UserProfileDTO {
        dataSources.localDataSource.setUser(response.toUser())
        return response
    }

    override suspend fun saveCallResult(userProfile: UserProfileDTO) {
        dataSources.localDataSource.setUser(userProfile.toUser())

        // Subscription data is stored only when subscriptionStatus exists and reports success, so
        // a failed or absent status leaves the stored subscription data untouched.
        userProfile.subscriptionStatus?.takeIf { it.success }?.run {
            val subscriptionLocalDataSource = dataSources.subscriptionCommonLocalDataSource

            subsData?.let {
                subscriptionLocalDataSource.saveSubscriptionStatus(
                    it.toSubscriptionStatusEntity()
                )
            }
            // The config entity is saved even when every section is null; each missing section
            // becomes a null field.
            subscriptionLocalDataSource.saveSubscriptionConfig(
                SubscriptionConfigEntity(
                    subsIntroConfig = subsIntroConfig?.toSubsIntroConfigEntity(),
                    nudge = nudge?.toNudgeEntity(),
                    expiryInfoConfig = expiryInfoConfig?.toExpiryInfoConfigEntity(),
                    subscribedUserConfig = subscribedUserConfig?.toSubscribedUserConfigEntity()
                )
            )
        }

        // Headers and tweaks are merged into the existing values, while flags go through
        // saveFlags.
        userProfile.userConfig?.let {
            dataSources.configLocalDataSource.run {
                mergeHeaders(it.headers)
                mergeTweaks(it.tweaks)
                saveFlags(it.flags)
            }
        }
    }

}
