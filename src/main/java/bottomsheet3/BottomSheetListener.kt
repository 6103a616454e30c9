/*
 * Connects the card adapter's events to a BottomSheetFragment. Action clicks and dismissals each
 * log an analytics event through the fragment's view model and then close the sheet. The
 * card-shown event goes to the view model's bottomSheetShown instead. Tracking is launched in
 * viewModelScope and is not awaited before the sheet is dismissed.
 */
package bottomsheet3

import androidx.lifecycle.viewModelScope
import app.util.AppUtils
import app.util.CardAction
import com.valbeto.features.bottomsheet.ui.BottomSheetFragment
import com.valbeto.libraries.bottomsheetdelegate.GenericBottomSheetCard
import com.valbeto.libraries.velsavex.model.cardtype.DefaultVelsaVex
import com.valbeto.libraries.velsavex.model.cardtype.VelsaVexType1
import com.valbeto.libraries.velsavex.model.cardtype.VelsaVexType2
import com.valbeto.libraries.velsavex.viewholder.ActionProp
import kotlinx.coroutines.launch

class BottomSheetListener internal constructor(
    private val fragment: BottomSheetFragment
) : VelsaVexAdapter.Listener {
    override fun onRetry() {
    }

    override fun onActionClicked(
        data: GenericBottomSheetCard,
        cardAction: CardAction,
        actionProp: ActionProp?
    ) {
        // The card action is handled before tracking and dismissal; fragment.screenInfo must be
        // set, or the !! throws before anything else runs.
        AppUtils.handleCardAction(
            fragment.requireContext(),
            fragment.screenInfo!!.previous,
            cardAction
        )
        val viewModel: BottomSheetViewModel = fragment.viewModel.value
        val cardId = data.id
        // Both are null when the message carried no ActionProp; the CTA entry is still added to
        // the properties, with a null value.
        val cardType = actionProp?.title
        val ctaText = actionProp?.cta

        viewModel.viewModelScope.launch {
            val tracker = viewModel.analyticsTracker
            tracker.track(
                "In-App Prompt Clicked",
                tracker.cardProperties(cardId, cardType) + mapOf("CTA" to ctaText)
            )
        }

        fragment.dismissAllowingStateLoss()
    }

    override fun onDismissed(data: GenericBottomSheetCard) {
        // Reports the card currently held by the fragment
        fragment.bottomSheetCard?.let { card ->
            val viewModel: BottomSheetViewModel = fragment.viewModel.value
            val cardId = card.id
            // Only the three known layout types yield a title; any other layout is tracked with a
            // null title.
            val title = when (val layout = card.layout) {
                is VelsaVexType1 -> layout.title
                is VelsaVexType2 -> layout.title
                is DefaultVelsaVex -> layout.fallbackData.title
                else -> null
            }
            viewModel.viewModelScope.launch {
                val tracker = viewModel.analyticsTracker
                tracker.track("In-App Prompt Dismissed", tracker.cardProperties(cardId, title))
            }
        }

        // Dismisses even when the fragment holds no card and nothing was tracked.
        fragment.dismissAllowingStateLoss()
    }

    override fun onCardClicked(data: GenericBottomSheetCard) {
        val viewModel: BottomSheetViewModel = fragment.viewModel.value
        val cardId = data.id
        // Same title rule as onDismissed, but applied to the card passed in.
        val title = when (val layout = data.layout) {
            is VelsaVexType1 -> layout.title
            is VelsaVexType2 -> layout.title
            is DefaultVelsaVex -> layout.fallbackData.title
            else -> null
        }
        viewModel.bottomSheetShown(cardId, title)
    }
}
