/*
 * Fetches an edition listing from the epaper API and maps it into a DbEdition. fetchFromNetwork
 * builds the call from the constructor values, and its EditionApiResponse is the input type of
 * processResponse. processResponse also writes any subscription status and subscription config
 * into the local subscription store before returning.
 */
package app.epaper.imagerequest

import app.config.DbEdition
import app.extensions.toSubscriptionConfigEntity
import app.subscription.toSubscriptionStatusEntity
import com.valbeto.epaper.epaperedition.data.remotedatasource.EditionApiResponse
import network.datasources.NetworkOnlyResource

class EditionRemoteFetch(
    private val repository: EpaperRepository,
    private val editionId: Int,
    private val editionDate: String,
    private val useDefaultFilter: Boolean,
) : NetworkOnlyResource<EditionApiResponse, DbEdition>() {

    override suspend fun processResponse(response: EditionApiResponse): DbEdition {
        // Stays false when the response has no subscription status; only the exact upper-case
        // string EXPIRED sets it to true.
        var isSubscriptExpired = false
        if (response.subscriptionStatus != null) {
            isSubscriptExpired =
                response.subscriptionStatus!!.subsData.subscriptionStatus == "EXPIRED"
            repository.subscriptionCommonLocalDataSource.saveSubscriptionStatus(
                response.subscriptionStatus!!.subsData.toSubscriptionStatusEntity()
            )
        }
        // When a status is present, both saves run: the status entity first, then the config
        // entity.
        if (response.subscriptionStatus != null) {
            repository.subscriptionCommonLocalDataSource.saveSubscriptionConfig(
                response.subscriptionStatus!!.toSubscriptionConfigEntity()
            )
        }
        return DbEdition(
            response.statCode,
            response.displayMsg,
            response.editionList,
            isSubscriptExpired
        )
    }

    override suspend fun fetchFromNetwork(): EditionApiResponse {
        // The third argument is the fixed filter string when useDefaultFilter is false, and null
        // when it is true.
        return repository.epaperRemoteDataSource.epaperEditionApi.fetchEdition(
            editionId,
            editionDate,
            if (!useDefaultFilter) "idovh" else null
        )
    }
}
