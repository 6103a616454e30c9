/*
 * Fetches a magazine edition listing from the magazine endpoint and maps it into the same
 * DbEdition shape that regular editions use. The fetch and the mapping follow the same steps as
 * the edition fetch. Any subscription status in the response is saved locally as a side effect,
 * and its expiry state is carried into the result.
 */
package app.epaper.imagerequest

import app.config.DbEdition
import app.extensions.toSubscriptionConfigEntity
import app.subscription.toSubscriptionStatusEntity
import com.valbeto.epaper.epaperedition.data.remotedatasource.EditionApiResponse
import network.datasources.NetworkOnlyResource

class MagazineEditionRemoteFetch(
    private val repository: EpaperRepository,
    private val editionId: Int,
    private val editionDate: String,
    private val useDefaultFilter: Boolean,
) : NetworkOnlyResource<EditionApiResponse, DbEdition>() {

    override suspend fun processResponse(response: EditionApiResponse): DbEdition {
        // Defaults to false, so a response without subscription data always reports not expired.
        var isSubscriptExpired = false
        if (response.subscriptionStatus != null) {
            isSubscriptExpired =
                response.subscriptionStatus!!.subsData.subscriptionStatus == "EXPIRED"
            repository.subscriptionCommonLocalDataSource.saveSubscriptionStatus(
                response.subscriptionStatus!!.subsData.toSubscriptionStatusEntity()
            )
        }
        // The config save depends on the same non-null status, so a response never leaves a status
        // without its config.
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
        // With useDefaultFilter true, null goes in the filter slot; otherwise the fixed filter
        // string is sent.
        return repository.epaperRemoteDataSource.epaperEditionApi.fetchMagazineEdition(
            editionId,
            editionDate,
            if (!useDefaultFilter) "idovh" else null
        )
    }
}
