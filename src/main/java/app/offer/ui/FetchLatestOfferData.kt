/*
 * Suspends while collecting the offer use case's flow for one content id and source, passing each
 * result to an OfferDataCollector that updates this view model's state.
 */
package app.offer.ui

import app.subscription.usecase.OfferDataRequestParams
import com.valbeto.features.subscription.ui.offer.OfferViewModel

internal suspend fun OfferViewModel.fetchLatestOfferData(
    contentId: String,
    source: String?,
) {
    val offerDataRequest = OfferDataRequestParams(contentId = contentId, source = source)
    offerDataUseCase(offerDataRequest).collect(
        OfferDataCollector(
            model = this,
            contentId = contentId,
            source = source,
        ),
    )
}
