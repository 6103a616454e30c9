/*
 * States of the offer screen; OfferDataCollector posts Loading, then OfferData or OfferError,
 * wrapped in an Event to the view model's paymentState, and errorCode is null unless the failure
 * carries one.
 */
package app.offer.ui

import com.valbeto.features.subscription.data.repository.SubscriptionOfferData

sealed class OfferState {
    data class OfferData(
        val offerData: SubscriptionOfferData,
    ) : OfferState()

    data class OfferError(
        val errorCode: Int?,
        val message: String,
    ) : OfferState()

    object Loading : OfferState()

    data class CreateOrderSuccess(
        val status: Boolean,
        val msg: String,
    ) : OfferState()

    data class CreateOrderError(
        val message: String,
        val throwable: Throwable,
    ) : OfferState()

    object Initial : OfferState()
}
