/*
 * Fetches the card for the deeplink's bottom tab and publishes it to mutableCard; a null result
 * leaves the current value unchanged.
 */
package bottomsheet3

import app.update.ResultUnwrapper
import com.valbeto.libraries.bottomsheetdelegate.GenericBottomSheetCard

internal suspend fun getBottomSheetCard(
    request: BottomSheetViewModel
) {
    val card = ResultUnwrapper.unwrap(
        request.fetchBottomSheetUseCase.invoke(
            request.bottomSheetDeeplinkData.bottomSheetId
        )
    ) as GenericBottomSheetCard?
    if (card != null) {
        request.mutableCard.value = card
    }
}
