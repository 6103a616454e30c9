/*
 * Holds the optional content id and source for OfferDataUseCase; both default to null.
 */
package app.subscription.usecase

data class OfferDataRequestParams(
    val contentId: String? = null,
    val source: String? = null,
)
